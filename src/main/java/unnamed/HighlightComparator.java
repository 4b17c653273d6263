package unnamed;

import com.beltenor.brigade.data.models.ProjectHighlights;

import java.util.Comparator;

/** Orders a project's additional highlights by id, the order they were created in. */
public final class HighlightComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Integer.compare(((ProjectHighlights) first).getId(), ((ProjectHighlights) second).getId());
    }
}

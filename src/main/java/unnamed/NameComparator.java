package unnamed;

import java.util.Comparator;

/**
 * Orders Named values by name, as DrawableResourceLoader.compareNames decides.
 */
public final class NameComparator<T> implements Comparator<Named> {
    @Override
    public final int compare(Named o1, Named o2) {
        return DrawableResourceLoader.compareNames(o1.getName(), o2.getName());
    }
}

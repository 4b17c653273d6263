/*
 * Passes its list and the value 1 to ListOperator, and creates each keyframe as a ListMapperImpl
 * over those same items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper extends ListOperator {

    public ListMapper(ArrayList list) {
        super(1, list);
    }

    @Override
    public final Keyframe<Item, Item> createKeyframe() {
        return new ListMapperImpl((List) this.items);
    }
}

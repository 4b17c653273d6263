package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSupplier extends ay1 implements z91 {
    public final List<ListItem> items;

    public ListSupplier(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final Object b() {
        return this.items;
    }
}

/*
 * A Kotlin zero-argument lambda that returns, on every invoke, the same list object it was given
 * at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

public final class ListSupplier extends Lambda implements Function0 {
    public final List<ListItem> items;

    public ListSupplier(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.items;
    }
}

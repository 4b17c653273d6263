/*
 * Stateless single-instance function applied to an InvoiceViewContract receiver. It combines the
 * receiver's selected items with the fully qualified names for extension function types and for
 * context function type parameters through SetsKt.plus. It then stores the result with setItems
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class OptionsConfigurator extends Lambda implements Function1 {

    public static final OptionsConfigurator INSTANCE = new OptionsConfigurator();

    public OptionsConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        InvoiceViewContract options = (InvoiceViewContract) receiver;
        Intrinsics.checkNotNullParameter(options, "$this$withOptions");
        Set selectedItems = options.getSelectedItems();
        FqName[] elements = {StandardNames.FqNames.extensionFunctionType, StandardNames.FqNames.contextFunctionTypeParams};
        options.setItems(SetsKt.plus(selectedItems, (Iterable) CollectionsKt.listOf(elements)));
        return Unit.INSTANCE;
    }
}

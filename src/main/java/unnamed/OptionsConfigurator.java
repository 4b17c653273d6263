package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class OptionsConfigurator extends Lambda implements Function1 {

    public static final OptionsConfigurator INSTANCE = new OptionsConfigurator();

    public OptionsConfigurator() {
        super(1);
    }

    /**
     * Stateless singleton. It replaces the receiver's items with SetsKt.A0 applied to its selected
     * items and the two excluded names.
     */
    @Override
    public final Object invoke(Object receiver) {
        InvoiceViewContract options = (InvoiceViewContract) receiver;
        Intrinsics.checkNotNullParameter(options, "$this$withOptions");
        Set selectedItems = options.getSelectedItems();
        FqName[] elements = {BuiltInNames.FqNames.firstExcludedName, BuiltInNames.FqNames.secondExcludedName};
        options.setItems(SetsKt.A0(selectedItems, (Iterable) CollectionUtils2.listOf(elements)));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public class ReflectionFunctionAdapter extends FunctionReferenceBase {

    /**
     * Bound form with no arguments; the no-argument constructor is unbound and takes the
     * ItemSequence as its one argument.
     */
    public ReflectionFunctionAdapter(Object receiver) {
        super(0, receiver, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V");
    }

    public ReflectionFunctionAdapter() {
        super(1, CallableReferenceBase.NoReceiver.INSTANCE, ItemSequence.class, "iterator", "iterator()Ljava/util/Iterator;");
    }
}

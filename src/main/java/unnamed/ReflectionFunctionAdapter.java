/*
 * Defines two Kotlin function references. One takes a receiver and names
 * OnBackPressedDispatcher.updateEnabledCallbacks with arity 0; the other has no receiver and names
 * Sequence.iterator with arity 1.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.sequences.Sequence;

public class ReflectionFunctionAdapter extends FunctionReferenceImpl {

    public ReflectionFunctionAdapter(Object receiver) {
        super(0, receiver, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    public ReflectionFunctionAdapter() {
        super(1, CallableReference.NO_RECEIVER, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }
}

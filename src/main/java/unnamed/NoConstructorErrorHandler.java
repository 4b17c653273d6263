package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class NoConstructorErrorHandler extends kd0 {
    public NoConstructorErrorHandler(xu1 container) {
        super(container);
    }

    /**
     * This method never returns. Null arguments fail the parameter checks, and everything else
     * throws IllegalStateException naming the descriptor.
     */
    @Override
    public final Object b(w80 descriptor, Object data) {
        q44 typedData = (q44) data;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(typedData, "data");
        throw new IllegalStateException("No constructors should appear here: " + descriptor);
    }
}

package unnamed;

public class SuppressedExceptionStrategy extends PlatformImplementations {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.f(cause, "cause");
        Intrinsics.f(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when both arguments are the same
        // object.
        cause.addSuppressed(exception);
    }
}

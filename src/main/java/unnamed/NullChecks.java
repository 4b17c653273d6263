/*
 * Static wrappers that forward to Kotlin's Intrinsics null checks and equality, so Java code can
 * raise the same exceptions Kotlin code does. Several names map to the same check.
 * sanitizeStackTrace is the only method with logic of its own: it trims a throwable's stack trace.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the names the decompiled callers use. */
public final class NullChecks {
    /**
     * Not instantiable; all members are static.
     */
    private NullChecks() {
    }

    /**
     * checkParameter, checkParameterNotNull and checkNotNullParameter behave the same: when value
     * is null, they throw with the parameter name in the message.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * The expression variants put the expression text in the exception message when value is null.
     */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * Always throws, naming the lateinit property that was read before it was set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-safe equality: two nulls are equal, a single null is not, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Drops the stack frames of the checking class itself, as Kotlin's own checks do. */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        // Example: for the trace [A, Checks, Checks, Caller] and className Checks, last ends at 2
        // and the kept trace is [Caller].
        StackTraceElement[] trace = throwable.getStackTrace();
        // If no frame matches, last stays -1, so the copy starts at 0 and the whole trace is kept.
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // The throwable is changed in place and also returned, so the caller can throw it
        // directly.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}

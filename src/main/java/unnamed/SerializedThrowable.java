/*
 * Holds a throwable's message, class name and formatted stack trace, with causes chained as nested
 * instances; two other constructors fill the same four fields with other values.
 */
package unnamed;

public final class SerializedThrowable {
    public Object cause;
    public final Object className;
    public final Object message;
    public final Object stackTrace;

    public SerializedThrowable(Throwable th, StackTraceFormatter formatter) {
        this.message = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stackTrace = formatter.format(th.getStackTrace());
        Throwable innerCause = th.getCause();
        // Recurses down the cause chain, creating one nested instance per cause, and ends with
        // null for the last one.
        this.cause = innerCause == null ? null : new SerializedThrowable(innerCause, formatter);
    }

    public SerializedThrowable() {
        this.message = new ObjectMap();
        this.className = new ObjectMap();
        this.stackTrace = new ObjectMap();
        this.cause = new PoolSlot[32];
    }

    public SerializedThrowable(Object obj, Object obj2, Object obj3, Object obj4) {
        this.message = obj;
        this.className = obj2;
        this.stackTrace = obj3;
        this.cause = obj4;
    }
}

package unnamed;

/** Stand-in for Play services' phenotype error hook: where flag errors are reported (null until one is set). */
public final class FlagErrors {
    public static volatile ErrorReporter reporter;

    private FlagErrors() {
    }

    /** Receives a flag error. */
    public interface ErrorReporter {
        void report(Throwable error);
    }
}

package unnamed;

/** An operation run on behalf of a caller, whose result is handed back unchanged. */
public interface GuardedOperation {
    Object perform();
}

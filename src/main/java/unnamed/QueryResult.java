package unnamed;

/** One result of a class lookup. */
public interface QueryResult {
}

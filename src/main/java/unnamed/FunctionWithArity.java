package unnamed;

/**
 * Function type that reports how many arguments it takes.
 */
public interface FunctionWithArity<R> {
  /**
   * Returns the arity of the function.
   */
  int getArity();
}

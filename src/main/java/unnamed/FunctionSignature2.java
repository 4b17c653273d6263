/*
 * Describes a function by name and arity and resolves it against argument signatures.
 */
package unnamed;

import java.util.List;

public interface FunctionSignature2 {
    String getName();

    int getArity();

    ResolvedSignature resolve(List<? extends FunctionSignature2> args);
}

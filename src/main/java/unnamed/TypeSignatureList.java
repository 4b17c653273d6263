/*
 * Abstract holder whose subclasses supply an ordered list of name and type pairs as parameters.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;

public abstract class TypeSignatureList<Type extends SheetContract> {
    public abstract List<Pair<Name, Type>> getParameters();
}

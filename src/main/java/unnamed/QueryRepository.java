/*
 * Contract for looking up results by class type name and for selecting class type names through a
 * caller-supplied Name predicate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public interface QueryRepository {
    List<QueryResult> fetchItems(ClassTypeName className);
    Collection<ClassTypeName> filterItems(ClassTypeName className, Function1<? super Name, Boolean> filterFunction);
}

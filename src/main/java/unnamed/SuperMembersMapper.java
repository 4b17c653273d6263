/*
 * One-argument Kotlin function object that, given a HasReferences scope, returns the functions it
 * contributes under the captured Name, looked up with WHEN_GET_SUPER_MEMBERS.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SuperMembersMapper extends Lambda implements Function1 {
    public final Name owner;

    public SuperMembersMapper(Name owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument passes the cast and is then rejected by the null check.
        HasReferences scope = (HasReferences) value;
        Intrinsics.checkNotNullParameter(scope, "it");
        return scope.getContributedFunctions(this.owner, NoLookupLocation.WHEN_GET_SUPER_MEMBERS);
    }
}

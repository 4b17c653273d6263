/*
 * Singleton function reference to Member.isSynthetic. Invoking it with a reflective Member returns
 * whether that member is synthetic, boxed as a Boolean. getOwner, getName and getSignature
 * describe the referenced method for Kotlin reflection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Member;

public final class MemberIsSyntheticFunction extends FunctionReference implements Function1 {
    public static final MemberIsSyntheticFunction INSTANCE = new MemberIsSyntheticFunction();

    public MemberIsSyntheticFunction() {
        // Arity 1: the function takes one Member argument.
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        // Throws when passed null; an argument that is not a Member fails the cast above.
        Intrinsics.checkNotNullParameter(member, "p0");
        return Boolean.valueOf(member.isSynthetic());
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }
}

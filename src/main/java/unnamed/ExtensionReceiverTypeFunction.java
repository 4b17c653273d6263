/*
 * A singleton one-argument Kotlin function that maps a callable member to the type of its
 * extension receiver parameter. It casts its argument and throws if the argument is null or the
 * member has no extension receiver, so callers must pass only extension members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionReceiverTypeFunction extends Lambda implements Function1 {
    public static final ExtensionReceiverTypeFunction INSTANCE = new ExtensionReceiverTypeFunction();

    public ExtensionReceiverTypeFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiverHolder receiverHolder = (CallableMember) obj;
        Intrinsics.checkNotNullParameter(receiverHolder, "it");
        ReceiverParameter receiverParameter = receiverHolder.getExtensionReceiverParameter();
        Intrinsics.checkNotNull(receiverParameter);
        TypeRef type = receiverParameter.getType();
        Intrinsics.checkNotNullExpressionValue(type, "it.extensionReceiverParameter!!.type");
        return type;
    }
}

/*
 * Describes a function by an optional receiver type and a list of parameter types. The no-argument
 * constructor gives no receiver and an empty parameter list.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class FunctionSignature {
    public final List<TypeInfo> parametersInfo;
    public final TypeInfo receiverInfo;

    public FunctionSignature(TypeInfo receiverInfo, List<TypeInfo> parametersInfo) {
        // Only the parameter list must be non-null; the receiver may be null.
        Intrinsics.checkNotNullParameter(parametersInfo, "parametersInfo");
        this.receiverInfo = receiverInfo;
        this.parametersInfo = parametersInfo;
    }

    public FunctionSignature() {
        this(null, EmptyList.INSTANCE);
    }
}

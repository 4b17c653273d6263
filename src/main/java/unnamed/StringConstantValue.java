/*
 * Constant that wraps a non-null String. Its type comes from the module's built-in String type,
 * and it prints wrapped in double quotes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class StringConstantValue extends ConstantTypeProvider<String> {
    public StringConstantValue(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "value");
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        return moduleDescriptor.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        // A value abc prints as "abc"; quotes inside the value are not escaped.
        StringBuilder builder = new StringBuilder();
        builder.append('\"');
        return builder.append(this.value).append('\"').toString();
    }
}

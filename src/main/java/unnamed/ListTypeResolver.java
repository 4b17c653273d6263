package unnamed;

import java.util.List;

/**
 * A list constant whose type is computed per module by the supplied function rather than fixed at
 * construction.
 */
public class ListTypeResolver extends ConstantTypeProvider<List<? extends ConstantTypeProvider<?>>> {
    public final UnaryFunction<ModuleInfo, ResolvedType> typeComputer;

    public ListTypeResolver(List<? extends ConstantTypeProvider<?>> value, UnaryFunction<? super ModuleInfo, ? extends ResolvedType> computeType) {
        super(value);
        NullChecks.checkParameter(computeType, "computeType");
        this.typeComputer = (UnaryFunction<ModuleInfo, ResolvedType>) computeType;
    }

    @Override
    public final ResolvedType resolveType(ModuleInfo module) {
        NullChecks.checkParameter(module, "module");
        ResolvedType type = this.typeComputer.invoke(module);
        // array-type check whose result is not used
        if (!BuiltInTypes.isArray(type) && !BuiltInTypes.isPrimitiveArray(type)
                && !BuiltInTypes.isConstructedFrom(type, ((StandardTypeNames.Names) null).ubyteArray.toUnsafe())
                && !BuiltInTypes.isConstructedFrom(type, ((StandardTypeNames.Names) null).ushortArray.toUnsafe())
                && !BuiltInTypes.isConstructedFrom(type, ((StandardTypeNames.Names) null).uintArray.toUnsafe())) {
            BuiltInTypes.isConstructedFrom(type, ((StandardTypeNames.Names) null).ulongArray.toUnsafe());
        }
        // The computed type is returned unchanged; nothing is cached, so every call invokes the
        // function again.
        return type;
    }
}

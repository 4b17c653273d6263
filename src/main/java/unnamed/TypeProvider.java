package unnamed;

import java.lang.reflect.Type;

public final class TypeProvider extends FunctionBase implements NoArgFunction {
    public final TypeHolder typeHolder;

    public TypeProvider(TypeHolder holder) {
        super(0);
        this.typeHolder = holder;
    }

    @Override
    public final Object getType() {
        Type type;
        LazyValues.Cached<Type> cached = this.typeHolder.lazyType;
        if (cached == null) {
            type = null;
        } else {
            type = cached.value();
        }
        // A null type is rejected before it can be resolved, whether the holder had no cache or
        // the cache held null.
        Checks.checkNotNull(type);
        return TypeResolver.resolve(type);
    }
}

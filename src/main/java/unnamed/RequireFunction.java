/*
 * Resolves a script's module name to a value built by an ApiRegistry factory, creating it on
 * demand.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NativeFunction {
    /**
     * Holds only NativeFunction results, keyed by name, so those are created once and later calls
     * return the same instance.
     */
    public final HashMap<String, NativeFunction> requiredModules = new HashMap<>();
    public final ApiRegistry apiProvider;

    public RequireFunction(ApiRegistry apiProvider) {
        super("require");
        this.apiProvider = apiProvider;
    }

    @Override
    public final ScriptValue evaluate(CallContext context, List<ScriptValue> arguments) {
        // Exactly one argument, the module name, is accepted.
        ArgChecks.checkArgCount("require", 1, arguments);
        ScriptValue nameValue = context.resolve(arguments.get(0));
        String moduleName = nameValue.getStringValue();
        if (requiredModules.containsKey(moduleName)) {
            return requiredModules.get(moduleName);
        }
        ScriptValue moduleValue = ScriptValue.UNDEFINED;
        ApiRegistry provider = apiProvider;
        // A name with no factory leaves the result UNDEFINED, which is returned without caching.
        if (provider.factories.containsKey(moduleName)) {
            Callable<ScriptValue> apiProvider = provider.factories.get(moduleName);
            try {
                ScriptValue api = apiProvider.call();
                moduleValue = api;
            } catch (Exception e) {
                // Any exception from the factory surfaces as an IllegalStateException naming the
                // module.
                throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(moduleName)));
            }
        }
        // Values that are not functions are returned uncached, so their factory runs again on the
        // next require of that name.
        if (!(moduleValue instanceof NativeFunction)) {
            return moduleValue;
        }
        NativeFunction function = (NativeFunction) moduleValue;
        requiredModules.put(moduleName, function);
        return moduleValue;
    }
}

package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The modules a script can require, each made by its factory.
 */
public final class ApiRegistry {
    public final HashMap<String, Callable<ScriptValue>> factories = new HashMap<>();
}

/*
 * String-keyed store of ScriptValue entries that supports lookup, a membership test and insertion.
 */
package unnamed;

public interface Store {
    boolean containsKey(String str);

    ScriptValue get(String str);

    void put(String str, ScriptValue scriptValue);
}

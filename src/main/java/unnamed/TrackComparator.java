/*
 * Orders script values for sorting. An undefined value on either side is decided without calling
 * anything. Otherwise an optional script function, called with the provider and both values,
 * decides the order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class TrackComparator implements Comparator {
    public final NativeFunction sorter;
    public final CallContext provider;

    public TrackComparator(NativeFunction nativeFunction, CallContext callContext) {
        this.sorter = nativeFunction;
        this.provider = callContext;
    }

    // undefined values sort last; without a sorter the string values are compared
    @Override
    public final int compare(Object obj, Object obj2) {
        ScriptValue scriptValue = (ScriptValue) obj;
        ScriptValue scriptValue2 = (ScriptValue) obj2;
        // Starts at 1, so an undefined first value against a defined second returns a positive
        // result.
        int i = 1;
        if (scriptValue instanceof UndefinedValue) {
            if (scriptValue2 instanceof UndefinedValue) {
                i = 0;
            }
        } else if (!(scriptValue2 instanceof UndefinedValue)) {
            NativeFunction nativeFunction = this.sorter;
            if (nativeFunction == null) {
                i = scriptValue.getStringValue().compareTo(scriptValue2.getStringValue());
            } else {
                List list = Arrays.asList(new ScriptValue[]{scriptValue, scriptValue2});
                // The function's numeric result goes through ArgChecks.toInteger and is then cast
                // to int. Its sign gives the order.
                i = (int) ArgChecks.toInteger(nativeFunction.call(this.provider, list).getNumberValue());
            }
        } else {
            // A defined first value against an undefined second sorts before it.
            i = -1;
        }
        return i;
    }
}

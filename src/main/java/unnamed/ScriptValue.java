/*
 * Common interface for values of a script interpreter, with shared constants for undefined, null,
 * true, false, the empty string and the continue, break and return completion signals. Each value
 * converts to string, boolean and number, iterates its keys, runs named methods and copies itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

    UndefinedValue UNDEFINED = new UndefinedValue();
    NullValue NULL_VALUE = new NullValue();

    ControlValue CONTINUE_COMPLETION = new ControlValue("continue");
    ControlValue BREAK_COMPLETION = new ControlValue("break");
    ControlValue RETURN_COMPLETION = new ControlValue("return");

    BooleanValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
    BooleanValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
    JsString EMPTY_STRING_VALUE = new JsString("");

    String getStringValue();

    Boolean getBooleanValue();

    Iterator getKeyIterator();

    ScriptValue invokeMethod(String methodName, CallContext context, ArrayList parameterList);

    ScriptValue copy();

    Double getNumberValue();
}

/*
 * Implements a script-callable log function that resolves its arguments to strings or numbers and
 * makes one write to the LogSink's writer, passing the stored newline and flush flags on every
 * write. With one argument it logs that message at level 3. Otherwise the first argument is a
 * level, the second the message, and up to three more become extra strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NativeFunction {
    public final LogSink handler;
    public final boolean appendNewline;
    public final boolean flushImmediately;

    public LogFunction(LogSink handler, boolean appendNewline, boolean flushImmediately) {
        super("log");
        this.handler = handler;
        this.appendNewline = appendNewline;
        this.flushImmediately = flushImmediately;
    }

    @Override
    public final ScriptValue evaluate(CallContext context, List<ScriptValue> arguments) {
        // ArgChecks requires at least one argument.
        ArgChecks.checkMinArgCount("log", 1, arguments);
        // Each path returns UNDEFINED; the call's only effect is the write.
        ScriptValue result = ScriptValue.UNDEFINED;
        LogSink logSink = this.handler;
        if (arguments.size() == 1) {
            String message = context.resolve(arguments.get(0)).getStringValue();
            logSink.writer.write(3, message, Collections.emptyList(), appendNewline, flushImmediately);
            return result;
        }
        double level = context.resolve(arguments.get(0)).getNumberValue();
        int logLevel = ArgChecks.toInt(level);
        // Maps the script's level argument to the sink's level code
        int logLevel2;
        // Level 2 becomes 4, 3 becomes 1, 5 stays 5, 6 becomes 2, and any other value becomes 3.
        switch (logLevel) {
            case 2:
                logLevel2 = 4;
                break;
            case 3:
                logLevel2 = 1;
                break;
            case 5:
                logLevel2 = 5;
                break;
            case 6:
                logLevel2 = 2;
                break;
            default:
                logLevel2 = 3;
                break;
        }
        String message2 = context.resolve(arguments.get(1)).getStringValue();
        if (arguments.size() == 2) {
            logSink.writer.write(logLevel2, message2, Collections.emptyList(), appendNewline, flushImmediately);
            return result;
        }
        List<String> arrayList = new ArrayList<>();
        // Arguments at indices 2 to 4 become extra strings and later ones are dropped: log(6, "x",
        // a, b, c, d) writes level 2, message "x" and extras a, b, c.
        int min = Math.min(arguments.size(), 5);
        for (int i = 2; i < min; i++) {
            String string = context.resolve(arguments.get(i)).getStringValue();
            arrayList.add(string);
        }
        logSink.writer.write(logLevel2, message2, arrayList, appendNewline, flushImmediately);
        return result;
    }
}

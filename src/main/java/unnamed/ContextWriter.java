/*
 * Contract for writing a value with a caller-supplied context, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface ContextWriter<TValue, TContext> {
    public void write(TValue value, TContext context) throws IOException;
}

package unnamed;

import java.util.List;

/** Handler kind HandlerRegistry looks up after the primary ones. */
public final class SecondaryHandler extends KeyHandler {
    public SecondaryHandler(List<String> keys, boolean wildcard) {
        super(keys, wildcard);
    }
}

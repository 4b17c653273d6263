package unnamed;

import java.util.List;

/** Handler kind HandlerRegistry keeps apart from the primary and secondary ones. */
public final class StandaloneHandler extends KeyHandler {
    public StandaloneHandler(List<String> keys, boolean wildcard) {
        super(keys, wildcard);
    }
}

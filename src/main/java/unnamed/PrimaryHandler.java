package unnamed;

import java.util.List;

/** Handler kind HandlerRegistry looks up first for a key. */
public final class PrimaryHandler extends KeyHandler {
    public PrimaryHandler(List<String> keys, boolean wildcard) {
        super(keys, wildcard);
    }
}

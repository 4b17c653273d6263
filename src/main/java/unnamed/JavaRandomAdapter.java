package unnamed;

import java.util.Random;

/**
 * A random source that creates its java.util.Random on demand.
 */
public abstract class JavaRandomAdapter {
    public abstract Random createRandom();
}

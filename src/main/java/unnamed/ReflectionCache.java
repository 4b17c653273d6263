package unnamed;

import java.lang.reflect.Method;

/**
 * Static slots shared across callers: a lock, a ready flag and one cached Method.
 */
public final class ReflectionCache {
    public static final Object sLock = new Object();
    public static boolean sCacheReady;
    public static Method sMethodCache;
}

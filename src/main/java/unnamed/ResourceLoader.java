/*
 * Opens a classpath resource as a stream through this class's own loader, or through the system
 * loader when that is null. It returns null when the resource is not found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceLoader {
    public static InputStream openResource(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "path");
            ClassLoader classLoader = ResourceLoader.class.getClassLoader();
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(str);
            }
            URL resource = classLoader.getResource(str);
            if (resource == null) {
                return null;
            }
            URLConnection connection = resource.openConnection();
            // Caching is switched off so each call gets its own connection rather than a shared
            // cached one.
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (Throwable throwable) {
            // Any failure, an IOException included, is rethrown as the same object, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

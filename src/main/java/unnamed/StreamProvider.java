package unnamed;

import java.io.InputStream;

/**
 * Supplies an input stream of data for each package name.
 */
public interface StreamProvider {

    /**
     * Opens an input stream for the given package name.
     */
    InputStream openStream(FqName packFqName);
}

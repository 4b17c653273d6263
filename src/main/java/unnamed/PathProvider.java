package unnamed;

import android.graphics.Path;

/**
 * Adds a single Path accessor on top of f90.
 */
public interface PathProvider extends f90 {
    Path getPath();
}

/*
 * Holds one shared Logger tagged InvalidModuleNotifier, created when the class loads.
 */
package unnamed;

import com.google.android.gms.common.logging.Logger;

public final class ModuleLoggerHolder {
    public static final Logger logger = new Logger("InvalidModuleNotifier");
}

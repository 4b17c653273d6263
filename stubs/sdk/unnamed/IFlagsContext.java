package unnamed;

import java.util.Map;

/** Stand-in for Play services' session flag overrides: per configuration URI, the flag names and their text values. */
public final class IFlagsContext {
    public final Map<String, Map<String, String>> configurations;

    public IFlagsContext(Map<String, Map<String, String>> configurations) {
        this.configurations = configurations;
    }
}

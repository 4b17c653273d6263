/*
 * Fixed map from lead status codes to display labels, pre-filled with three entries. Its lookup
 * and removal overrides accept Object but act only on String arguments. For anything else they
 * return null, false or the supplied default instead of reaching HashMap.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LeadStatusLabels extends HashMap {
    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        // Returns the removed label, or null when the key was absent.
        return (String) super.remove((String) obj);
    }

    @Override
    public final boolean remove(Object obj, Object value) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return super.remove((String) obj, (String) value);
    }

    /**
     * Codes map to title-cased labels; for example, get("LOST") returns "Lost".
     */
    public LeadStatusLabels() {
        put("ENQUIRY", "Enquiry");
        put("LOST", "Lost");
        put("SITE_VISIT_BOOKED", "Site Visit Booked");
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsValue((String) obj);
    }

    /**
     * entrySet, keySet and values delegate unchanged, giving views backed by the map.
     */
    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (String) super.get((String) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (!(obj instanceof String)) {
            return defaultValue;
        }
        // A String key with a non-String defaultValue throws ClassCastException at this cast.
        return (String) super.getOrDefault((String) obj, (String) defaultValue);
    }

    @Override
    public final Set<String> keySet() {
        return super.keySet();
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<String> values() {
        return super.values();
    }
}

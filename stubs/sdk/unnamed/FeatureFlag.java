package unnamed;

/** Stand-in for Play services' boolean phenotype flag: a CachedFlag whose stored text parses as a boolean. */
public final class FeatureFlag extends CachedFlag {
    public FeatureFlag(FlagConfig config, String name, boolean defaultValue) {
        super(config, name, Boolean.valueOf(defaultValue));
    }

    /** "true"/"1" and "false"/"0" as Gservices and the flag provider store them; anything else is not a value. */
    @Override
    public Object parseValue(String value) {
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }
}

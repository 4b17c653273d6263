// Stand-in for the measurement flag group that ConfigSourceSupplier builds once (one of Play services' obfuscated groups, not identifiable); no caller reads a flag of it.
package unnamed;

public final class ConfigSource implements MeasurementFlagGroup {
}

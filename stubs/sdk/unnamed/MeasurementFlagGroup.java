// Stand-in for a Play services measurement flag group (the interface of one of its obfuscated groups, not identifiable) that ConfigSourceSupplier yields; no caller reads a flag of it.
package unnamed;

public interface MeasurementFlagGroup {
}

/*
 * Singleton whose zza casts the value from qm5.b.a.zza() to bn5 and returns its zzc().
 */
package unnamed;

public final class ConfigValueSupplier implements w55 {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object zza() {
        return ((bn5) qm5.b.a.zza()).zzc();
    }
}

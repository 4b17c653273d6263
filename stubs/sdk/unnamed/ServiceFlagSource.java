// Stand-in for a Play services measurement flag group (the interface of one of its obfuscated groups, not
// identifiable) that ServiceSupplierHolder yields and asks to fetch its flag.
package unnamed;

public interface ServiceFlagSource {
    void fetch();
}

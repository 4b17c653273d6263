// Stand-in for the registrar type that OwnerHolder keeps as its owner (a library type nothing identifies);
// OwnerHolder calls no member of it.
package unnamed;

public interface ComponentRegistrar2 {
}

/*
 * Holder that keeps one ComponentRegistrar2 as its final owner field.
 */
package unnamed;

public final class OwnerHolder extends Holders.Holder {
    public final ComponentRegistrar2 owner;

    public OwnerHolder(ComponentRegistrar2 ComponentRegistrar2) {
        this.owner = ComponentRegistrar2;
    }
}

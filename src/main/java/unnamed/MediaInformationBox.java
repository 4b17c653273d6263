/*
 * MediaBox fixed to the box type "minf", with no behaviour of its own.
 */
package unnamed;

public final class MediaInformationBox extends MediaBox {
    public MediaInformationBox() {
        super(new BoxType("minf"));
    }
}

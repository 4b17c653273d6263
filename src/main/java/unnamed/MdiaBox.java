/*
 * Media box whose box type is "mdia"; all behavior comes from MediaBox.
 */
package unnamed;

public final class MdiaBox extends MediaBox {
    public MdiaBox() {
        super(new BoxType("mdia"));
    }
}

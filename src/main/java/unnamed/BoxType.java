package unnamed;

/**
 * The header of an mp4 box: its four-letter type and its size in bytes, header included.
 */
public final class BoxType {
    public final String type;
    public long size;

    public BoxType(String type) {
        this.type = type;
    }
}

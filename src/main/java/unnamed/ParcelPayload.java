package unnamed;

/**
 * A payload read from a parcel: a type code, a name and bytes.
 */
public final class ParcelPayload {
    public final int type;
    public final String name;
    public final byte[] bytes;

    public ParcelPayload(int type, String name, byte[] bytes) {
        this.type = type;
        this.name = name;
        this.bytes = bytes;
    }
}

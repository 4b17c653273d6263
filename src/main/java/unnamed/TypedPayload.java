/*
 * Pairs an int kind with a byte array payload, storing both as given.
 */
package unnamed;

public final class TypedPayload {
    public final int kind;
    public final byte[] payload;

    public TypedPayload(int kind, byte[] payload) {
        this.kind = kind;
        this.payload = payload;
    }
}

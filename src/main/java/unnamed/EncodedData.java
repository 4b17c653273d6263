/*
 * Holds a byte payload, its integer type code and whether it is compressed.
 */
package unnamed;

public final class EncodedData {
  public final int type;
  public final byte[] bytes;
  public final boolean compressed;

  public EncodedData(int type, byte[] bytes, boolean compressed) {
    this.type = type;
    this.bytes = bytes;
    this.compressed = compressed;
  }
}

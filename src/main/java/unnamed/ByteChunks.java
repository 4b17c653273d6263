/*
 * Holds a byte array together with a label, a list of byte-array chunks, a hash algorithm name and
 * start and end offsets; tag is the only mutable field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ByteChunks {
    public final byte[] byteArray;
    public final List<byte[]> chunks;
    public final int endOffset;
    public final String keyHashAlgorithm;
    public final String label;
    public final int startOffset;
    public Object tag;

    /**
     * Leaves both offsets at -1 when none are given.
     */
    public ByteChunks(byte[] byteArray2, String str, ArrayList arrayList, String str2) {
        this(byteArray2, str, arrayList, str2, -1, -1);
    }

    public ByteChunks(byte[] byteArray2, String str, ArrayList arrayList, String str2, int i, int i2) {
        this.byteArray = byteArray2;
        if (byteArray2 != null) {
            int length = byteArray2.length;
        }
        this.label = str;
        this.chunks = arrayList;
        this.keyHashAlgorithm = str2;
        this.startOffset = i;
        this.endOffset = i2;
    }
}

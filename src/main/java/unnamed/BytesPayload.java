/*
 * Carries a byte array with long offset and size values as a splice-command metadata entry, so it
 * can cross processes through an Android Parcel; CREATOR rebuilds instances from what
 * writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesPayload extends com.google.android.exoplayer2.metadata.scte35.SpliceCommand {
    public static final Parcelable.Creator<BytesPayload> CREATOR = new Parcelable.Creator<BytesPayload>() {
        @Override
        public final BytesPayload createFromParcel(Parcel parcel) {
            return new BytesPayload(parcel);
        }

        @Override
        public final BytesPayload[] newArray(int i) {
            return new BytesPayload[i];
        }
    };
    public final long offset;
    public final long size;
    public final byte[] data;

    /**
     * The first long becomes size and the last becomes offset, so new BytesPayload(4, b, 10) has
     * size 4 and offset 10.
     */
    public BytesPayload(long j, byte[] bArr, long j2) {
        this.offset = j2;
        this.size = j;
        this.data = bArr;
    }

    /**
     * Reads offset, size, then the bytes, in the same order writeToParcel writes them; changing
     * one order alone swaps or garbles the values.
     */
    public BytesPayload(Parcel parcel) {
        this.offset = parcel.readLong();
        this.size = parcel.readLong();
        byte[] createByteArray = parcel.createByteArray();
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.data = createByteArray;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.offset);
        parcel.writeLong(this.size);
        parcel.writeByteArray(this.data);
    }
}

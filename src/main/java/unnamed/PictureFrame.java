/*
 * Holds one picture entry of media metadata: picture type, MIME type, description, width, height,
 * colour depth, colour count and the raw image bytes. parse builds it from a byte buffer. The
 * Parcel constructor and writeToParcel move it through a Parcel, keeping the same field order.
 * populateMediaMetadata offers the bytes as artwork to a MediaMetadata builder. equals and
 * hashCode cover every field, and they compare the image bytes by content, not by reference.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PictureFrame implements com.google.android.exoplayer2.metadata.Metadata.Entry {
    /**
     * Android uses this to rebuild frames from a Parcel through the Parcel constructor, and to
     * size arrays of them.
     */
    public static final Parcelable.Creator<PictureFrame> CREATOR;
    public final int colorCount;
    public final int depth;
    public final String description;
    public final int height;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;
    public final int width;

    static {
        CREATOR = new Parcelable.Creator<PictureFrame>() {
            @Override
            public final PictureFrame createFromParcel(Parcel parcel) {
                return new PictureFrame(parcel);
            }

            @Override
            public final PictureFrame[] newArray(int i) {
                return new PictureFrame[i];
            }
        };
    }

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int depth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later field onto the wrong value.
     */
    public PictureFrame(Parcel parcel) {
        this.pictureType = parcel.readInt();
        String mimeType = parcel.readString();
        int n = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.mimeType = mimeType;
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.depth = parcel.readInt();
        this.colorCount = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }

    /**
     * Expects, in order: a 4-byte picture type, a 4-byte MIME length followed by that many ASCII
     * bytes, a 4-byte description length followed by the description, four 4-byte ints (width,
     * height, depth, colour count), then a 4-byte data length followed by the data. For example, a
     * MIME length of 10 consumes the next 10 bytes as "image/jpeg".
     */
    public static PictureFrame parse(com.google.android.exoplayer2.util.ParsableByteArray buffer) {
        int n = buffer.readInt();
        int n2 = buffer.readInt();
        String string = buffer.readString(n2, java.nio.charset.StandardCharsets.US_ASCII);
        String string2 = buffer.readString(buffer.readInt());
        int n3 = buffer.readInt();
        int n4 = buffer.readInt();
        int n5 = buffer.readInt();
        int n6 = buffer.readInt();
        int n7 = buffer.readInt();
        // A negative length read from the buffer makes this allocation throw
        // NegativeArraySizeException.
        byte[] array = new byte[n7];
        buffer.readBytes(array, 0, n7);
        return new PictureFrame(n, string, string2, n3, n4, n5, n6, array);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (PictureFrame.class != object.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame)object;
        // Calls equals on mimeType and description, so both must be non-null. Byte arrays are
        // compared element by element.
        if (this.pictureType != other.pictureType || !this.mimeType.equals(other.mimeType) || !this.description.equals(other.description) || this.width != other.width || this.height != other.height || this.depth != other.depth || this.colorCount != other.colorCount || !Arrays.equals(this.pictureData, other.pictureData)) {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        int n = this.pictureType;
        // Starting from 527 (17 * 31) plus pictureType, each further field is added after
        // multiplying by 31. Overflow wraps silently, which is harmless for a hash.
        n = ((((((((n + 527) * 31 + this.mimeType.hashCode()) * 31 + this.description.hashCode()) * 31 + this.width) * 31 + this.height) * 31 + this.depth) * 31 + this.colorCount) * 31) + Arrays.hashCode(this.pictureData);
        return n;
    }

    @Override
    public final void populateMediaMetadata(com.google.android.exoplayer2.MediaMetadata.Builder metadata) {
        metadata.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.depth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.pictureData);
    }
}

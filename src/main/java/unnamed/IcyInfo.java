/*
 * Wraps a raw metadata byte array with an optional title and url as an ExoPlayer metadata entry
 * that can be sent through a Parcel. CREATOR and the Parcel constructor read the fields back in
 * the same order writeToParcel writes them: bytes, then title, then url. Equality and hashing use
 * only the raw bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class IcyInfo implements com.google.android.exoplayer2.metadata.Metadata.Entry {

    public static final Parcelable.Creator<IcyInfo> CREATOR =
            new Parcelable.Creator<IcyInfo>() {
                @Override
                public IcyInfo createFromParcel(Parcel in) {
                    return new IcyInfo(in);
                }

                @Override
                public IcyInfo[] newArray(int size) {
                    return new IcyInfo[size];
                }
            };
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyInfo(String title, String url, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    public IcyInfo(Parcel in) {
        // requireNonNull throws if the parcel held a null array, so an instance read from a parcel
        // always has rawMetadata; the three-argument constructor does no such check.
        this.rawMetadata = Objects.requireNonNull(in.createByteArray());
        this.title = in.readString();
        this.url = in.readString();
    }

    @Override
    public void populateMediaMetadata(com.google.android.exoplayer2.MediaMetadata.Builder builder) {
        // Only a non-null title reaches the builder; url and the raw bytes are not applied to the
        // media metadata.
        if (title != null) {
            builder.setTitle(title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        IcyInfo other2 = (IcyInfo) other;
        // Two entries with the same bytes but a different title or url compare equal, which
        // matches hashCode using the bytes alone.
        return Arrays.equals(this.rawMetadata, other2.rawMetadata);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

    @Override
    public String toString() {
        return String.format(
                "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
                title, url, rawMetadata.length);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep this order, because the Parcel constructor reads positionally.
        dest.writeByteArray(rawMetadata);
        dest.writeString(title);
        dest.writeString(url);
    }
}

/*
 * Holds an attached-picture frame (mime type, description, picture type and image bytes) and moves
 * it through an Android Parcel. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them. populateMediaMetadata hands the bytes and picture type to a
 * MediaMetadata builder. equals and hashCode both cover all four fields and compare the bytes by
 * content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** APIC (Attached Picture) frame. */
public final class ApicFrame extends NamedValue {

  /**
   * Each parcel is decoded by the Parcel constructor below.
   */
  public static final Parcelable.Creator<ApicFrame> CREATOR = new Parcelable.Creator() {

    @Override
    public ApicFrame createFromParcel(Parcel parcel) {
      return new ApicFrame(parcel);
    }

    @Override
    public ApicFrame[] newArray(int size) {
      return new ApicFrame[size];
    }

  };

  /** The mime type of the picture. */
  public final String mimeType;
  /** A description of the picture. */
  public final String description;
  /** The type of the picture. */
  public final int pictureType;
  /** The picture data. */
  public final byte[] pictureData;

  public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
    // The superclass receives APIC, and toString prints that inherited label first.
    super("APIC");
    this.mimeType = mimeType;
    this.description = description;
    this.pictureType = pictureType;
    this.pictureData = pictureData;
  }

  public ApicFrame(Parcel in) {
    super("APIC");
    // Reads must follow the write order in writeToParcel (string, string, int, byte array);
    // reordering either side shifts every later field.
    String readMimeType = in.readString();
    int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
    mimeType = readMimeType;
    description = in.readString();
    pictureType = in.readInt();
    pictureData = in.createByteArray();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(pictureType);
    // Pairs with createByteArray in the Parcel constructor.
    dest.writeByteArray(pictureData);
  }

  @Override
  public void populateMediaMetadata(com.google.android.exoplayer2.MediaMetadata.Builder mediaMetadataBuilder) {
    mediaMetadataBuilder.maybeSetArtworkData(pictureData, pictureType);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApicFrame other = (ApicFrame) o;
    // Arrays.equals compares picture bytes by content, so two frames unparcelled separately with
    // the same image are equal.
    return pictureType == other.pictureType
        && com.google.android.exoplayer2.util.Util.areEqual(mimeType, other.mimeType)
        && com.google.android.exoplayer2.util.Util.areEqual(description, other.description)
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds each field with 31; a null string adds 0, and Arrays.hashCode follows
    // content, which keeps it consistent with equals.
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out pictureType and the picture bytes.
    return label + ": mimeType=" + mimeType + ", description=" + description;
  }

}

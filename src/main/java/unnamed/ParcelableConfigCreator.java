package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean flag = false;
    int value = 0;

    while(true) {
      while(parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
          case '\u0002':
            value = SafeParcelReader.readInt(parcel, header);
            break;
          case '\u0003':
            flag = SafeParcelReader.readBoolean(parcel, header);
            break;
          default:
            SafeParcelReader.skipUnknownField(parcel, header);
        }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParsedConfig(value, flag);
    }
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParsedConfig[size];
  }
}

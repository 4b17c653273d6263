package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int start = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;

        ConnectionStatus connectionStatus = null;

        ContentParcel contentParcel = null;

        while (parcel.dataPosition() < start) {

            int parcelable = parcel.readInt();

            char c = (char) parcelable;

            switch (c) {

                case '\u0001':
                    i = SafeParcelReader.readInt(parcel, parcelable);
                    break;

                case '\u0002':
                    connectionStatus = (ConnectionStatus) SafeParcelReader.createParcelable(parcel, parcelable, ConnectionStatus.CREATOR);
                    break;

                case '\u0003':
                    contentParcel = (ContentParcel) SafeParcelReader.createParcelable(parcel, parcelable, ContentParcel.CREATOR);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, parcelable);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, start);

        return new ParcelableData(i, connectionStatus, contentParcel);
    }

    @Override
    public final Object[] newArray(int limit) {

        return new ParcelableData[limit];
    }
}

/*
 * Rebuilds a DeviceOrientationRequestInternal from a safe parcel: fields 1 to 3 become the
 * request, client list and tag, absent fields keep their defaults and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.DeviceOrientationRequest;
import java.util.List;

/** Stand-in for the Play services location creator of DeviceOrientationRequestInternal: reads back what its writeToParcel writes. */
public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator<DeviceOrientationRequestInternal> {
    @Override
    public DeviceOrientationRequestInternal createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceOrientationRequest request = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
        List clients = DeviceOrientationRequestInternal.EMPTY_CLIENTS;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    request = SafeParcelReader.createParcelable(parcel, header, DeviceOrientationRequest.CREATOR);
                    break;
                case 2:
                    clients = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceOrientationRequestInternal(request, clients, tag);
    }

    @Override
    public DeviceOrientationRequestInternal[] newArray(int size) {
        return new DeviceOrientationRequestInternal[size];
    }
}

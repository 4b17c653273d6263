/*
 * Wraps a DeviceOrientationRequest together with a client list and a tag as a safe-parcel object.
 * Equality compares all three fields, while the hash uses only the request. writeToParcel lays the
 * three fields out as numbered fields inside one object header. Android uses the static CREATOR to
 * rebuild instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.location.DeviceOrientationRequest;
import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequestInternal extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    /**
     * A shared immutable empty list; the field below holds a request built with the default output
     * period.
     */
    public static final List EMPTY_CLIENTS = Collections.emptyList();

    public static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest.Builder(DeviceOrientationRequest.OUTPUT_PERIOD_DEFAULT).build();

    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR =
            new DeviceOrientationRequestInternalCreator();

    public final DeviceOrientationRequest request;

    public final List clients;

    public final String tag;

    public DeviceOrientationRequestInternal(DeviceOrientationRequest request, List clients, String tag) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DeviceOrientationRequestInternal)) {
            return false;
        } else {
            DeviceOrientationRequestInternal that = (DeviceOrientationRequestInternal) other;
            return Objects.equal(this.request, that.request) && Objects.equal(this.clients, that.clients)
                    && Objects.equal(this.tag, that.tag);
        }
    }

    @Override
    public final int hashCode() {
        // Hashing only the request stays consistent with equals, because equal objects have equal
        // requests. Instances that differ only in clients or tag share a hash.
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        String requestText = String.valueOf(this.request);
        String clientsText = String.valueOf(this.clients);
        int requestLength = requestText.length();
        int clientsLength = clientsText.length();
        String tag = this.tag;
        // String.valueOf turns a null tag into "null", and those 4 characters are counted;
        // append(null) later writes the same text.
        int tagLength = String.valueOf(tag).length();
        // 77 is the total length of the fixed text: 58 for the prefix up to
        // "deviceOrientationRequest=", 10 for ", clients=", 7 for ", tag='" and 2 for "'}". With
        // that, the builder is sized to the whole result up front.
        StringBuilder builder = new StringBuilder(requestLength + 77 + clientsLength + tagLength);
        UiHelpers.appendAll(builder, "DeviceOrientationRequestInternal{deviceOrientationRequest=", requestText,
                ", clients=", clientsText);
        return builder.append(", tag='").append(tag).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader records where the object starts; finishObjectHeader must run after
        // every field has been written so it can fill in the total length.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        // Fields are written under ids 1, 2 and 3. The false argument means a null value is left
        // out instead of being written as null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 1, this.request, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(dest, 2, this.clients, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 3, this.tag, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

/*
 * Makes an id, name and description parcelable, so instances can pass through Android Parcels and
 * be rebuilt by the nested Creator.
 */
package com.beltenor.brigade.data.models

import android.os.Parcel
import android.os.Parcelable

data class InfoDescription(
    val id: Int,
    val name: String?,
    val description: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InfoDescription> {
        override fun createFromParcel(parcel: Parcel): InfoDescription {
            // Reads fields in writeToParcel's order (the int, then name, then description);
            // changing the order on only one side would swap the two strings.
            return InfoDescription(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InfoDescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InfoDescription> = Creator()
    }
}

/*
 * Writes an InfoDescription into a Parcel and reads it back through its CREATOR, expecting an
 * object equal to the one written.
 */
package com.beltenor.brigade.data.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoDescriptionTest {
    @Test
    public void survivesAParcelRoundTripFieldForField() {
        InfoDescription sent = new InfoDescription(7, "Brokerage", "Paid on registration");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Without rewinding, the read would start after the written bytes and find nothing to
        // read.
        parcel.setDataPosition(0);
        assertEquals(sent, InfoDescription.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}

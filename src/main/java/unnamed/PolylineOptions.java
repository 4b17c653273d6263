/*
 * Holds the drawing settings of a map polyline: points, width, colour, z-index, visibility,
 * geodesic and clickable flags, start and end caps, joint type, dash pattern and style spans.
 * writeToParcel writes them in the safe-parcel layout under ids 2 to 13. Fields begin with the
 * defaults shown. The full constructor takes the given values but keeps the default caps and span
 * list when null is passed for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
    /**
     * -16777216 is 0xFF000000, opaque black as an ARGB int.
     */
    public int color = -16777216;
    public boolean geodesic;
    public LineCap startCap = new PlainCap();
    public LineCap endCap = new PlainCap();
    public int jointType = 0;
    public List pattern = null;
    public final List points;
    public List styleSpans = new ArrayList();
    public float width = 10.0f;
    public float zIndex = 0.0f;
    public boolean visible = true;
    public boolean clickable = false;

    /**
     * Only points needs setting here; every other field keeps its initializer.
     */
    public PolylineOptions() {
        this.points = new ArrayList();
    }

    public PolylineOptions(ArrayList points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, LineCap startCap, LineCap endCap, int jointType, ArrayList pattern, ArrayList styleSpans) {


        // Defaults are set again before the arguments overwrite them. Only startCap, endCap and
        // styleSpans fall back to a default on null; a null pattern stays null.
        this.width = 10.0f;
        this.color = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new PlainCap();
        this.endCap = new PlainCap();
        this.jointType = 0;
        this.pattern = null;
        this.styleSpans = new ArrayList();
        // The caller's list is stored as is, so later changes to it show up here.
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        this.pattern = pattern;
        if (styleSpans != null) {
            this.styleSpans = styleSpans;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader after the last field,
        // which records the object's total length.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 2, this.points, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(parcel, 3, this.width);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 4, this.color);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(parcel, 5, this.zIndex);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 6, this.visible);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 7, this.geodesic);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 8, this.clickable);
        // Caps are written in the form their forParcel method returns, not as the LineCap objects
        // themselves.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 9, this.startCap.forParcel(), i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 10, this.endCap.forParcel(), i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 11, this.jointType);
        // With writeNull false, a null pattern is left out of the parcel instead of being written
        // as an explicit null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 12, this.pattern, false);
        List<SpanEntry> list = this.styleSpans;
        // A new list is built for writing, so styleSpans itself is never changed by serializing.
        ArrayList spans = new ArrayList(list.size());
        // Each span is rewritten with the polyline's own width and visibility.
        for (SpanEntry entry : list) {
            LineStyle style = entry.style;
            double segments = entry.segments;
            float f = style.width;
            Pair colors = new Pair(style.startColor, style.endColor);
            ExtraData stamp = style.stamp;
            // Example: a span whose style has width 4 and visible false, on a visible polyline of
            // width 10, is written with width 10 and visible true. Its start and end colours,
            // stamp and segment count pass through unchanged.
            spans.add(new SpanEntry(new LineStyle(this.width, ((Integer) colors.first).intValue(), ((Integer) colors.second).intValue(), this.visible, stamp), segments));
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 13, spans, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

/*
 * A single object implements many unrelated callback interfaces. Most methods do one small job
 * each: restore objects from a Bundle, advance a Cursor, record the device location, report the
 * device type, or parse a JSON value. The int type given at construction selects the branch only
 * in g and invoke; the other methods ignore it. There is no state besides type, except the static
 * coordinate fields on MeetingsActivity that onLocationChanged writes.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import com.beltenor.brigade.ui.meetings.MeetingsActivity;

import java.io.IOException;
import java.util.ArrayList;

public final class ComponentDispatcher implements Dispatcher.ResultCallback, EventStore.Function, com.google.android.exoplayer2.f.a, Dispatcher.FinishedCallback, ValueConsumer, DeviceInfo.Extractor, ReportJsonParser.ObjectParser, SuccessListener, TaskQueue.Listener, DefaultsHolder {
    /**
     * Chooses what g builds: 2 rebuilds an m, 3 rebuilds a b0, and any other value rebuilds a
     * VideoColorInfo.
     */
    public final int type;

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.source.q.b) obj).b.a();
    }

    @Override
    public Object apply(Object obj) {
        // Returns a boxed Boolean that is false once the cursor has moved past its last row, so a
        // caller can keep calling until false.
        return ((Cursor) obj).moveToNext();
    }

    public ComponentDispatcher(int i) {
        this.type = i;
    }

    public ComponentDispatcher(AnalyticsEventListener.EventTime eventTime, boolean flag, int i) {
        this.type = i;
    }

    @Override
    public void onLocationChanged(Object obj) {
        // A null location leaves the previously stored coordinates unchanged and logs nothing.
        Location location = (Location) obj;
        String previousLatitude = MeetingsActivity.latitude;
        if (location != null) {
            // Coordinates are kept as decimal strings in static fields, so MeetingsActivity can
            // read them directly; for example, latitude 12.97 is stored as "12.97".
            MeetingsActivity.latitude = String.valueOf(location.getLatitude());
            MeetingsActivity.longitude = String.valueOf(location.getLongitude());
            StringBuilder sb = new StringBuilder();
            sb.append("getLocation: ");
            sb.append(MeetingsActivity.latitude);
            sb.append("  ");
            sb.append(MeetingsActivity.longitude);
            // The coordinates are logged at error level under the tag "API_RES:".
            Log.e("API_RES:", sb.toString());
        }
    }

    @Override
    public String getDeviceType(Context context) {
        // The features are checked in a fixed order, so a device that reports more than one gets
        // the first match; a device with none of them, such as a phone, gets the empty string.
        String str = "";
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return str;
    }

    @Override
    public com.google.android.exoplayer2.f g(Bundle bundle) {
        int type = this.type;
        int index = 0;
        switch (type) {
            case 2: {
                com.google.android.exoplayer2.m initialDefaults = com.google.android.exoplayer2.m.I;
                com.google.android.exoplayer2.m.a builder = new com.google.android.exoplayer2.m.a();
                if (bundle != null) {
                    // The class loader is set before the getParcelable calls below so that
                    // parcelable values stored in the bundle can be instantiated.
                    ClassLoader classLoader = BundleUtil.class.getClassLoader();
                    int sdkInt = PlatformInfo.sdkInt;
                    bundle.setClassLoader(classLoader);
                }
                String id = bundle.getString(com.google.android.exoplayer2.m.J);
                com.google.android.exoplayer2.m defaults = com.google.android.exoplayer2.m.I;
                String defaultId = defaults.a;
                // Each string field falls back to the matching field of the m.I defaults when its
                // key is missing. The int, long and float reads get the same fallback through the
                // getter's default argument.
                builder.a = id == null ? defaultId : id;
                String label = bundle.getString(com.google.android.exoplayer2.m.X);
                builder.b = label == null ? defaults.b : label;
                String language = bundle.getString(com.google.android.exoplayer2.m.Y);
                builder.c = language == null ? defaults.c : language;
                builder.d = bundle.getInt(com.google.android.exoplayer2.m.Z, defaults.d);
                builder.e = bundle.getInt(com.google.android.exoplayer2.m.e0, defaults.e);
                builder.f = bundle.getInt(com.google.android.exoplayer2.m.f0, defaults.f);
                builder.g = bundle.getInt(com.google.android.exoplayer2.m.g0, defaults.g);
                String codecs = bundle.getString(com.google.android.exoplayer2.m.h0);
                // From this field on, builder letters lag the defaults letters by one (builder.h
                // takes defaults.i), so any added field must keep that pairing.
                builder.h = codecs == null ? defaults.i : codecs;
                TrackMetadata metadata = (TrackMetadata) bundle.getParcelable(com.google.android.exoplayer2.m.i0);
                builder.i = metadata == null ? defaults.j : metadata;
                String containerMimeType = bundle.getString(com.google.android.exoplayer2.m.j0);
                builder.j = containerMimeType == null ? defaults.k : containerMimeType;
                String sampleMimeType = bundle.getString(com.google.android.exoplayer2.m.k0);
                builder.k = sampleMimeType == null ? defaults.l : sampleMimeType;
                builder.l = bundle.getInt(com.google.android.exoplayer2.m.l0, defaults.m);
                ArrayList initializationData = new ArrayList<>();
                while (true) {
                    // The byte arrays are stored under indexed keys m.c(0), m.c(1) and so on.
                    // Collection stops at the first missing index. For example, if indices 0 and 1
                    // are present, the list has two entries, and anything after a gap is never
                    // read.
                    byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.m.c(index));
                    if (byteArray == null) {
                        builder.m = initializationData;
                        // This parcelable has no default, so a missing key leaves builder.n null.
                        builder.n = (com.google.android.exoplayer2.drm.b) bundle.getParcelable(com.google.android.exoplayer2.m.n0);
                        builder.o = bundle.getLong(com.google.android.exoplayer2.m.o0, defaults.p);
                        builder.p = bundle.getInt(com.google.android.exoplayer2.m.p0, defaults.q);
                        builder.q = bundle.getInt(com.google.android.exoplayer2.m.q0, defaults.r);
                        builder.r = bundle.getFloat(com.google.android.exoplayer2.m.r0, defaults.s);
                        builder.s = bundle.getInt(com.google.android.exoplayer2.m.s0, defaults.t);
                        builder.t = bundle.getFloat(com.google.android.exoplayer2.m.t0, defaults.u);
                        builder.u = bundle.getByteArray(com.google.android.exoplayer2.m.u0);
                        builder.v = bundle.getInt(com.google.android.exoplayer2.m.v0, defaults.w);
                        Bundle colorInfoBundle = bundle.getBundle(com.google.android.exoplayer2.m.w0);
                        // The nested bundle is decoded only when present; otherwise builder.w
                        // keeps whatever value the builder started with.
                        if (colorInfoBundle != null) {
                            builder.w = (VideoColorInfo) VideoColorInfo.CREATOR.g(colorInfoBundle);
                        }
                        builder.x = bundle.getInt(com.google.android.exoplayer2.m.x0, defaults.y);
                        builder.y = bundle.getInt(com.google.android.exoplayer2.m.y0, defaults.z);
                        builder.z = bundle.getInt(com.google.android.exoplayer2.m.z0, defaults.A);
                        builder.A = bundle.getInt(com.google.android.exoplayer2.m.A0, defaults.B);
                        builder.B = bundle.getInt(com.google.android.exoplayer2.m.B0, defaults.C);
                        builder.C = bundle.getInt(com.google.android.exoplayer2.m.C0, defaults.D);
                        builder.D = bundle.getInt(com.google.android.exoplayer2.m.E0, defaults.E);
                        builder.E = bundle.getInt(com.google.android.exoplayer2.m.F0, defaults.F);
                        builder.F = bundle.getInt(com.google.android.exoplayer2.m.D0, defaults.G);
                        return new com.google.android.exoplayer2.m(builder);
                    }
                    initializationData.add(byteArray);
                    index++;
                }
            }
            case 3: {
                String ratedKey = com.google.android.exoplayer2.b0.e;
                // The bundle's x.a entry must equal 3. A missing entry reads as -1 and fails the
                // check.
                ParcelWriter.checkArgument(bundle.getInt(com.google.android.exoplayer2.x.a, -1) == 3);
                com.google.android.exoplayer2.b0 rating;
                // When the b0.e flag is set, the b0.f boolean goes to the one-argument
                // constructor. When the flag is absent or false, the no-argument constructor is
                // used and b0.f is never read.
                if (bundle.getBoolean(com.google.android.exoplayer2.b0.e, false)) {
                    boolean value = bundle.getBoolean(com.google.android.exoplayer2.b0.f, false);
                    rating = new com.google.android.exoplayer2.b0(value);
                } else {
                    rating = new com.google.android.exoplayer2.b0();
                }
                return rating;
            }
            default: {
                Object spaceKey = VideoColorInfo.KEY_COLOR_SPACE;
                // Missing colour keys read as -1 and missing HDR data as null. Note that the
                // constructor takes its arguments in the order space, HDR data, range, transfer,
                // which differs from the order they are read.
                int colorSpace = bundle.getInt(VideoColorInfo.KEY_COLOR_SPACE, -1);
                int colorRange = bundle.getInt(VideoColorInfo.KEY_COLOR_RANGE, -1);
                int colorTransfer = bundle.getInt(VideoColorInfo.KEY_COLOR_TRANSFER, -1);
                byte[] hdrStaticInfo = bundle.getByteArray(VideoColorInfo.KEY_HDR_STATIC_INFO);
                return new VideoColorInfo(colorSpace, hdrStaticInfo, colorRange, colorTransfer);
            }
        }
    }

    @Override
    public void bindTo(Object obj, IntSet flags) {
        // Only the cast runs here, so an argument of another type throws ClassCastException.
        AnalyticsEventListener listener = (AnalyticsEventListener) obj;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Parses whatever single JSON value starts at the reader's current position.
        return ReportJsonParser.parseValue(jsonReader);
    }

    @Override
    public void invoke(Object obj) {
        // Both branches only cast and call getClass, which throws ClassCastException for a wrong
        // type and NullPointerException for null; nothing else happens.
        switch (this.type) {
            case 0:
                ((AnalyticsEventListener) obj).getClass();
                return;
            default:
                ((AnalyticsEventListener) obj).getClass();
                return;
        }
    }
}

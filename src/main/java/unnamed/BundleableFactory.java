/*
 * A single class that implements several callback interfaces, and its `type` field picks the
 * behavior of the methods that branch on it. `g` rebuilds a player object from a Bundle: type 1
 * builds a `p`, type 3 builds a `c0.c`, and every other type builds an ads `a`. `a(String)` parses
 * a JSON message and registers a registry entry when the message is named "hideTextFields".
 * `apply` encodes an `ad2` to bytes through the shared `f23.a_4` encoder, and `d` hands JSON
 * reading to `fd0.e`.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public final class BundleableFactory implements Dispatcher.ResultCallback, hd3.a, com.google.android.exoplayer2.f.a, fd0.a, Mapper, AlgorithmRepository.Listener {
    public final int type;

    public BundleableFactory(int i) {
        type = i;
    }

    /**
     * Both arguments are ignored and `type` is fixed at 0, so `g` on this instance takes the
     * default branch.
     */
    public BundleableFactory(m9.a event, int i, boolean z) {
        type = 0;
    }

    /**
     * Both arguments are ignored and `type` is fixed at 1, so `g` builds a `p`.
     */
    public BundleableFactory(m9.a event, boolean z, int i) {
        type = 1;
    }

    @Override
    public final void a(String str) {
        try {
            // `optString` returns "" for a missing key, so a message without "name" never matches.
            // Malformed JSON throws a JSONException, which is only logged below.
            if (new JSONObject(str).optString("name").equals("hideTextFields")) {
                RegistryEntry.Builder builder = new RegistryEntry.Builder();
                // Each matching message builds a new entry from a default builder and calls
                // register again.
                HandlerRegistry.register(new RegistryEntry(builder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object apply(Object obj) {
        ad2 value = (ad2) obj;
        // `getClass()` works as a null check here: a null input throws NullPointerException before
        // any encoding starts.
        value.getClass();
        o23 encoder = f23.a_4;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.a(value, byteArrayOutputStream);
        } catch (IOException ignored) {
            // on failure the bytes written so far are returned
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final Object d(JsonReader jsonReader) throws IOException {
        return fd0.e(jsonReader);
    }

    @Override
    public final com.google.android.exoplayer2.f g(Bundle bundle) {
        // Only 1 and 3 have their own cases, so type 0 and any other value fall through to the ads
        // branch.
        switch (type) {
            case 1:
                // A missing key yields "" rather than null.
                String string = bundle.getString(com.google.android.exoplayer2.p.h_2, "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(com.google.android.exoplayer2.p.i);
                // For the i, j and l keys, an absent sub-bundle selects that type's constant
                // default, and a present one is decoded by the matching creator's `g`. The third
                // argument is always null.
                return new com.google.android.exoplayer2.p(string, bundle.getBundle(com.google.android.exoplayer2.p.k) == null ? ((com.google.android.exoplayer2.p.c) null).m : (com.google.android.exoplayer2.p.c) ((com.google.android.exoplayer2.p.b) null).l.g(bundle.getBundle(com.google.android.exoplayer2.p.k)), null, bundle2 == null ? com.google.android.exoplayer2.p.e.f : (com.google.android.exoplayer2.p.e) com.google.android.exoplayer2.p.e.l.g(bundle2), bundle.getBundle(com.google.android.exoplayer2.p.j) == null ? com.google.android.exoplayer2.q.I : (com.google.android.exoplayer2.q) com.google.android.exoplayer2.q.H0.g(bundle.getBundle(com.google.android.exoplayer2.p.j)), bundle.getBundle(com.google.android.exoplayer2.p.l) == null ? com.google.android.exoplayer2.p.h.c : (com.google.android.exoplayer2.p.h) com.google.android.exoplayer2.p.h.g.g(bundle.getBundle(com.google.android.exoplayer2.p.l)));
            case 3:
                Bundle bundle3 = bundle.getBundle(com.google.android.exoplayer2.c0.c.u);
                com.google.android.exoplayer2.p item = bundle3 != null ? (com.google.android.exoplayer2.p) com.google.android.exoplayer2.p.m.g(bundle3) : com.google.android.exoplayer2.p.g;
                // Each of the three timestamps defaults to -9223372036854775807 (Long.MIN_VALUE +
                // 1) when its key is absent.
                long firstTimestamp = bundle.getLong(com.google.android.exoplayer2.c0.c.v, -9223372036854775807L);
                long secondTimestamp = bundle.getLong(com.google.android.exoplayer2.c0.c.w, -9223372036854775807L);
                long thirdTimestamp = bundle.getLong(com.google.android.exoplayer2.c0.c.x, -9223372036854775807L);
                boolean firstFlag = bundle.getBoolean(com.google.android.exoplayer2.c0.c.y, false);
                boolean secondFlag = bundle.getBoolean(com.google.android.exoplayer2.c0.c.z, false);
                Bundle bundle4 = bundle.getBundle(com.google.android.exoplayer2.c0.c.A);
                // Unlike case 1, an absent sub-bundle leaves this entry null instead of
                // substituting a default.
                com.google.android.exoplayer2.p.e entry = bundle4 != null ? (com.google.android.exoplayer2.p.e) com.google.android.exoplayer2.p.e.l.g(bundle4) : null;
                boolean thirdFlag = bundle.getBoolean(com.google.android.exoplayer2.c0.c.B, false);
                com.google.android.exoplayer2.c0.c result = new com.google.android.exoplayer2.c0.c();
                result.b(com.google.android.exoplayer2.c0.c.s, item, null, firstTimestamp, secondTimestamp, thirdTimestamp, firstFlag, secondFlag, entry, bundle.getLong(com.google.android.exoplayer2.c0.c.C, 0L), bundle.getLong(com.google.android.exoplayer2.c0.c.D, -9223372036854775807L), bundle.getInt(com.google.android.exoplayer2.c0.c.E, 0), bundle.getInt(com.google.android.exoplayer2.c0.c.F, 0), bundle.getLong(com.google.android.exoplayer2.c0.c.G, 0L));
                // This flag is not among the arguments to `b`, so it is set on field `l` after
                // that call.
                result.l = thirdFlag;
                return result;
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a.i);
                // A null list gives an empty array. A list of three bundles gives an array of
                // length 3, filled in the same order.
                com.google.android.exoplayer2.source.ads.a.a_2[] groups = parcelableArrayList == null ? new com.google.android.exoplayer2.source.ads.a.a_2[0] : new com.google.android.exoplayer2.source.ads.a.a_2[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        // Each element is cast to Bundle, so a non-Bundle element throws
                        // ClassCastException.
                        groups[i] = (com.google.android.exoplayer2.source.ads.a.a_2) com.google.android.exoplayer2.source.ads.a.a_2.q.g((Bundle) parcelableArrayList.get(i));
                    }
                }
                return new com.google.android.exoplayer2.source.ads.a(null, groups, bundle.getLong(com.google.android.exoplayer2.source.ads.a.j, 0L), bundle.getLong(com.google.android.exoplayer2.source.ads.a.k, -9223372036854775807L), bundle.getInt(com.google.android.exoplayer2.source.ads.a.l, 0));
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches only null-check the argument as `m9` and do nothing else.
        switch (type) {
            case 0:
                ((m9) obj).getClass();
                return;
            default:
                ((m9) obj).getClass();
                return;
        }
    }
}

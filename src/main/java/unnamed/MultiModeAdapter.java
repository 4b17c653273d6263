/*
 * Adapter whose behaviour is picked by classId while it serves several callback interfaces at
 * once. It reads cursor rows as a single long and turns JSON objects into FileContents. Component
 * lookups either return a shared singleton or defer to the messaging registrar. Bundles are
 * rebuilt into a builder-made object, an ad group or SpeedSettings. Only map, g and invoke read
 * classId; apply and readFromJson behave the same for any id.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiModeAdapter implements Dispatcher.ResultCallback, FirebaseComponentFactory, RequestHandler.Listener, com.google.android.exoplayer2.f.a, AutoValueAdapters.Factory {
   /**
    * Selects the branch taken in map, g and invoke, and is set once by either constructor.
    */
   public final int classId;

   public MultiModeAdapter(int i) {
      this.classId = i;
   }

   public MultiModeAdapter(EventListener2.Builder listeners, com.google.android.exoplayer2.m format, Settings settings, int i) {
      this.classId = i;
   }

   @Override
   public final Object apply(Object obj) {
      Cursor cursor = (Cursor) obj;
      // Advances the cursor one row and returns column 0 as a Long, or null once no rows remain,
      // so repeated calls walk through the result set.
      return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
   }

   @Override
   public final Object map(ComponentSource container) {
      // Id 0 yields the shared SingletonComponent, and every other id passes the same container to
      // FirebaseMessagingRegistrar.
      switch (this.classId) {
         case 0:
            DoubleCheckProvider<ScheduledExecutorService> value = ExecutorsRegistrar.a;
            return SingletonComponent.INSTANCE;
         default:
            return FirebaseMessagingRegistrar.a(container);
      }
   }

   @Override
   public final Object readFromJson(JsonReader reader) throws IOException {
      TypeAdapter adapter = AutoValueAdapters.FACTORY;
      reader.beginObject();
      String filename = null;
      byte[] data = null;
      // Keys may arrive in any order, unknown keys are skipped, and a repeated key overwrites the
      // value read earlier.
      while (reader.hasNext()) {
         String name = reader.nextName();
         if (!name.equals("filename")) {
            if (!name.equals("contents")) {
               reader.skipValue();
            } else {
               // Flag 2 is Base64.NO_WRAP, so the contents string is decoded as one line without
               // line breaks.
               data = Base64.decode(reader.nextString(), 2);
               if (data == null) {
                  throw new NullPointerException("Null contents");
               }
            }
         } else {
            filename = reader.nextString();
            if (filename == null) {
               throw new NullPointerException("Null filename");
            }
         }
      }
      reader.endObject();
      // Absent fields are gathered into one message, so an object with neither key fails with
      // "Missing required properties: filename contents".
      String missing = "";
      if (filename == null) {
         missing = " filename";
      }
      if (data == null) {
         missing = missing.concat(" contents");
      }
      if (missing.isEmpty()) {
         return new FileContents(filename, data);
      }
      throw new IllegalStateException("Missing required properties:".concat(missing));
   }

   @Override
   public final com.google.android.exoplayer2.f g(Bundle arg) {
      // Id 1 fills a builder with two longs and three booleans, id 4 rebuilds an ad group, and
      // every other id, including 0, builds SpeedSettings.
      switch (this.classId) {
         case 1: {
            com.google.android.exoplayer2.p.b.a builder = new com.google.android.exoplayer2.p.b.a();
            com.google.android.exoplayer2.p.b defaults = ((com.google.android.exoplayer2.p.b) null).f;
            // Each key falls back to the matching field of the defaults instance, so an empty
            // bundle reproduces those defaults.
            long start = arg.getLong(((com.google.android.exoplayer2.p.b) null).g, defaults.a);
            Checks.checkArgument(start >= 0L);
            builder.a = start;
            long end = arg.getLong(((com.google.android.exoplayer2.p.b) null).h, defaults.b);
            // Besides non-negative values, Long.MIN_VALUE is the only end value that passes this
            // check.
            Checks.checkArgument(end == Long.MIN_VALUE || end >= 0L);
            builder.b = end;
            builder.c = arg.getBoolean(((com.google.android.exoplayer2.p.b) null).i, defaults.c);
            builder.d = arg.getBoolean(((com.google.android.exoplayer2.p.b) null).j, defaults.d);
            builder.e = arg.getBoolean(((com.google.android.exoplayer2.p.b) null).k, defaults.e);
            return new com.google.android.exoplayer2.p.c(builder);
         }
         case 4: {
            long long1 = arg.getLong(com.google.android.exoplayer2.source.ads.a.a_2.i);
            int int1 = arg.getInt(com.google.android.exoplayer2.source.ads.a.a_2.j);
            int int2 = arg.getInt(com.google.android.exoplayer2.source.ads.a.a_2.p);
            // A missing list or array is replaced below by an empty array, so the ad group gets no
            // null for these three arguments.
            ArrayList parcelableArrayList = arg.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a.a_2.k);
            int[] intArray = arg.getIntArray(com.google.android.exoplayer2.source.ads.a.a_2.l);
            long[] longArray = arg.getLongArray(com.google.android.exoplayer2.source.ads.a.a_2.m);
            com.google.android.exoplayer2.source.ads.a.a_2 adGroup = new com.google.android.exoplayer2.source.ads.a.a_2(long1, int1, int2,
               intArray == null ? new int[0] : intArray,
               parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
               longArray == null ? new long[0] : longArray,
               arg.getLong(com.google.android.exoplayer2.source.ads.a.a_2.n),
               arg.getBoolean(com.google.android.exoplayer2.source.ads.a.a_2.o));
            return adGroup;
         }
         default: {
            // Absent keys default to 0 for the three ints and to 1.0f for speed, and the
            // constructor takes speed first.
            int i = arg.getInt(SpeedSettings.KEY_FIRST, 0);
            int i1 = arg.getInt(SpeedSettings.KEY_SECOND, 0);
            int i2 = arg.getInt(SpeedSettings.KEY_THIRD, 0);
            float f = arg.getFloat(SpeedSettings.KEY_SPEED, 1.0f);
            return new SpeedSettings(f, i, i1, i2);
         }
      }
   }

   @Override
   public final void invoke(Object obj) {
      // Neither variant has anything to deliver to the listener.
      switch (this.classId) {
         case 0:
            return;
         default:
            return;
      }
   }

}

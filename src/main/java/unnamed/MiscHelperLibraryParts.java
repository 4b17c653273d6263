/*
 * Adapts one stateless object to several unrelated single-method callers, each method working only
 * on its argument and on static singletons, so no call order is needed. It reports the app's
 * minimum SDK version, forwards DRM and analytics listener calls, encodes a crash report as UTF-8
 * JSON bytes, reads a symbol entry from JSON, and rebuilds a subtitle Cue from a Bundle. Its ANR
 * handler either logs the hang as an event or files it against the current screen.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Pair;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library internals the decompiler merged into MiscHelper; they use non-public members of ExoPlayer
 * (Cue's bundle fields and builder, DRM and analytics listeners), Firebase's platform info, a crash
 * reporter's codec and a session-recording SDK's ANR watchdog, and stay out of the build
 * (build/left-out.txt).
 *
 * Implements several unrelated single-method interfaces. Which method runs depends on the
 * interface the instance is used through.
 */
public final class MiscHelperLibraryParts implements Dispatcher.ResultCallback, ConfigProvider, com.google.android.exoplayer2.Bundleable.Creator, ListenerHost.Listener, Codec.Factory, Mapper, AnrWatchdog.Listener {

   /**
    * The arguments are not stored; the instance has no fields.
    */
   public MiscHelperLibraryParts(PlayerAnalyticsListener.EventTime eventTime, int first, int second) {
   }

   @Override
   public String getMinSdkVersion(Context context) {
      // Yields the manifest's minSdkVersion as decimal text, for example 21 becomes "21"; a null
      // ApplicationInfo gives "" rather than null.
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
   }

   /**
    * Any value not of this listener type throws ClassCastException.
    */
   @Override
   public void accept(Object value) {
      ((com.google.android.exoplayer2.drm.c.a) value).a();
   }

   @Override
   public Object apply(Object value) {
      CrashReport report = (CrashReport) value;
      // The results of these getClass() calls are unused; they only throw NullPointerException
      // when the instance or serializer is null.
      ReportSender.INSTANCE.getClass();
      Serializer serializer = Codec.SERIALIZER;
      serializer.getClass();
      StringWriter stringWriter = new StringWriter();
      // An IOException is swallowed, so the bytes hold whatever reached the writer before the
      // failure, possibly nothing.
      try {
         serializer.write(stringWriter, report);
      } catch (IOException iOException) {
      }
      return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
   }

   @Override
   public void onAnr(Pair value, long timestamp) {
      // A null pair is ignored.
      if (value != null) {
         try {
            // For example, a timestamp of 2500 gives a duration of 2.5.
            float duration = timestamp / 1000.0f;
            // Formatting with Locale.ENGLISH keeps '.' as the decimal separator, which
            // Float.parseFloat needs; 123.45678 becomes 123.457.
            float availableMemory = Float.parseFloat(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(DeviceStats.getFreeMemory())));
            // An empty array or a non-object first element throws JSONException, which the outer
            // catch prints.
            JSONObject stackTraceJSONObject = ((JSONArray) value.first).getJSONObject(0);
            String stackTrace = (String) value.second;
            // Hangs whose stack mentions the SDK's own package are only logged as an event with
            // string values; all others are recorded against the screen.
            if (stackTraceJSONObject.toString().contains("com.uxcam.internals")) {
               HashMap eventParams = new HashMap();
               eventParams.put("duration", String.valueOf(duration));
               eventParams.put("stacktrace", stackTraceJSONObject.toString());
               EventLogger.logEvent("ANR", eventParams);
            } else {
               ScreenTracker tracker = ScreenTracker.getInstance();
               // The number is the count of records already pending, so the first ANR gets 0 and
               // each appended record raises the next number by one.
               int anrNumber = tracker.pendingRecords.length();
               HashMap hashMap = new HashMap();
               hashMap.put("duration", Float.valueOf(duration));
               hashMap.put("screen", ScreenTracker.getInstance().getCurrentScreenName());
               hashMap.put("topOfStack", stackTrace);
               hashMap.put("timeStamp", Long.valueOf(System.currentTimeMillis()));
               hashMap.put("anrNumber", Integer.valueOf(anrNumber));
               tracker.addRageTap("ANR", availableMemory, hashMap);
               // A failure here only loses the pending JSON record; the tracker already received
               // the map.
               try {
                   JSONObject object = new JSONObject();
                   object.put("duration", duration);
                   object.put("stacktrace", stackTraceJSONObject);
                   object.put("screen", ScreenTracker.getInstance().getCurrentScreenName());
                   object.put("topOfStack", stackTrace);
                   object.put("timeStamp", System.currentTimeMillis());
                   object.put("anrNumber", anrNumber);
                   tracker.pendingRecords.put(object);
               } catch (JSONException jSONException) {
                   jSONException.printStackTrace();
               }
            }
         } catch (JSONException jSONException) {
             jSONException.printStackTrace();
         }
      }
   }

   @Override
   public Object read(JsonReader reader) throws IOException {
      Serializer serializer = Codec.SERIALIZER;
      SymbolEntry.Builder builder = new SymbolEntry.Builder();
      // Unknown keys are skipped, so extra fields in the input do not stop parsing.
      reader.beginObject();
      while (reader.hasNext()) {
         String name = reader.nextName();
         switch (name) {
            case "name": {
               String value = reader.nextString();
               if (value == null) {
                  // A null name is rejected before it reaches the builder.
                  throw new NullPointerException("Null name");
               }
               builder.name = value;
               continue;
            }
            case "size":
               builder.size = reader.nextLong();
               continue;
            case "uuid": {
               // Flag 2 is Base64.NO_WRAP; the decoded bytes are read as UTF-8 text.
               byte[] bytes = Base64.decode(reader.nextString(), 2);
               builder.uuid = new String(bytes, CrashReport.UTF_8);
               continue;
            }
            case "baseAddress":
               builder.baseAddress = reader.nextLong();
               continue;
            default:
               reader.skipValue();
               continue;
         }
      }
      reader.endObject();
      return builder.build();
   }

   @Override
   public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
      Cue empty = Cue.EMPTY;
      Cue.Builder builder = new Cue.Builder();
      // Each field is copied only when its key is present, so absent keys keep the builder's
      // defaults.
      CharSequence text = bundle.getCharSequence(Cue.FIELD_TEXT);
      if (text != null) {
         builder.text = text;
      }

      Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
      if (textAlignment != null) {
         builder.textAlignment = textAlignment;
      }

      Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
      if (multiRowAlignment != null) {
         builder.multiRowAlignment = multiRowAlignment;
      }

      Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
      if (bitmap != null) {
         builder.bitmap = bitmap;
      }

      // Line and line type are set only as a pair; a bundle holding just one of them keeps both
      // defaults.
      if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
         builder.line = bundle.getFloat(Cue.FIELD_LINE);
         builder.lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
      }
      if (bundle.containsKey(Cue.FIELD_TEXT_ANCHOR)) {
         builder.textAnchor = bundle.getInt(Cue.FIELD_TEXT_ANCHOR);
      }
      if (bundle.containsKey(Cue.FIELD_POSITION)) {
         builder.position = bundle.getFloat(Cue.FIELD_POSITION);
      }
      if (bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)) {
         builder.positionAnchor = bundle.getInt(Cue.FIELD_POSITION_ANCHOR);
      }
      // Size and size type, like line, are taken only together.
      if (bundle.containsKey(Cue.FIELD_SIZE) && bundle.containsKey(Cue.FIELD_SIZE_TYPE)) {
         builder.size = bundle.getFloat(Cue.FIELD_SIZE);
         builder.sizeType = bundle.getInt(Cue.FIELD_SIZE_TYPE);
      }
      if (bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)) {
         builder.bitmapHeight = bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT);
      }
      if (bundle.containsKey(Cue.FIELD_LINE_HEIGHT)) {
         builder.lineHeight = bundle.getFloat(Cue.FIELD_LINE_HEIGHT);
      }
      // Reading a color marks it set, but the flag check below then decides: windowColorSet stays
      // true only when the stored flag is true as well.
      if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
         builder.windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR);
         builder.windowColorSet = true;
      }
      // A missing or false flag clears windowColorSet even if a color was read; a true flag
      // without a color leaves the builder's default.
      if (!bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)) {
         builder.windowColorSet = false;
      }
      if (bundle.containsKey(Cue.FIELD_BACKGROUND_COLOR)) {
         builder.backgroundColor = bundle.getInt(Cue.FIELD_BACKGROUND_COLOR);
      }
      if (bundle.containsKey(Cue.FIELD_SHEAR)) {
         builder.shear = bundle.getFloat(Cue.FIELD_SHEAR);
      }
      return builder.build();
   }

   /**
    * Only checks the listener's type and nullness; nothing is called on it.
    */
   @Override
   public void invoke(Object listener) {
      ((PlayerAnalyticsListener) listener).getClass();
   }
}

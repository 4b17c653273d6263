/*
 * Keeps an in-memory record of an app session and turns it into JSON. startScreen appends a
 * ScreenVisit when the screen name changes, closes the previous visit's duration and installs a
 * ScreenSession prepared on the main thread; analytics events, rage taps and custom events
 * accumulate alongside. getEventsJson and flushSessionsJson serialize that state, the latter
 * shifting times by the static timeOffset and then installing a fresh singleton that inherits only
 * the events list. Static fields are shared by every recorder, so replacing the instance leaves
 * currentScreen as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionRecorder {
    public static final String TAG = ImageProcessor.class.getSimpleName();
    public static int counter = 0;
    /**
     * Name from the latest startScreen call that got past the ignore check; being static, it
     * outlives flushSessionsJson.
     */
    public static String currentScreen = "";
    public static String lastKey;
    /**
     * Volatile so the unlocked read in getInstance sees a fully built recorder; flushSessionsJson
     * overwrites it with a new one.
     */
    public static volatile SessionRecorder instance = null;
    /**
     * Subtracted from gesture and visit times while flushing; flushSessionsJson sets it back to 0
     * when it ends.
     */
    public static float timeOffset;
    public ScreenSession session;
    /**
     * AnalyticsEvent objects; the only list handed on to the recorder that flushSessionsJson
     * creates.
     */
    public ArrayList events = new ArrayList();
    public ArrayList rageTapEvents = new ArrayList();
    public JSONArray pendingRecords = new JSONArray();
    public JSONArray eventLog = new JSONArray();
    /**
     * ScreenVisit entries in visit order; the last one is the current screen. flushSessionsJson
     * sets this to null.
     */
    public ArrayList sessions = new ArrayList();

    /**
     * Counts encoded UTF-8 bytes, not chars, so limits apply to byte size: "é" gives 2, as does
     * "ab".
     */
    public static int utf8Length(String str) {
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Appends one JSON object per AnalyticsEvent, in list order. The try covers the whole loop, so
     * a JSONException stops the remaining events while those already appended stay in the array.
     */
    public static void serializeEvents(ArrayList arrayList, JSONArray jSONArray) {
        JSONObject jSONObject;
        AnalyticsEvent event;
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                jSONObject = new JSONObject();
                event = (AnalyticsEvent) it.next();
                jSONObject.put("name", event.name);
                // Time passes through a 3-decimal English-locale string, so 1.23456 is stored as
                // 1.235 and no comma decimal separator can reach Float.valueOf.
                jSONObject.put("time", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(event.time))));
                jSONObject.put("screen", event.screen);
                if (event.internal) {
                    jSONObject.put("internal", true);
                }
                Map map = event.params;
                if (map != null) {
                    jSONObject.put("params", new JSONObject(map));
                }
                jSONArray.put(jSONObject);
            }
        } catch (JSONException e) {
            e.getMessage();
            SessionRecorderLogger.defaultLogger.getClass();
        }
    }

    /**
     * Lazy singleton with double-checked locking; the second null test stops two threads that both
     * saw null from each building a recorder.
     */
    public static SessionRecorder getInstance() {
        if (instance == null) {
            synchronized (ImageProcessor.class) {
                if (instance == null) {
                    instance = new SessionRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Records the event flagged internal, so serializeEvents writes "internal": true for it; the
     * list is rebuilt first if it is null.
     */
    public final void addRageTap(String str, float f, HashMap hashMap) {
        SessionRecorderLogger.TaggedLogger logger = SessionRecorderLogger.forTag("rageClickDetector");
        Objects.toString(hashMap);
        logger.getClass();
        if (rageTapEvents == null) {
            rageTapEvents = new ArrayList();
        }
        // For the name "rageTap" the screen comes from the map's "activity" entry, so the map must
        // be non-null then; other names use the singleton's current screen.
        AnalyticsEvent event = new AnalyticsEvent(str, f, "rageTap".equals(str) ? (String) hashMap.get("activity") : getInstance().getCurrentScreenName(), hashMap);
        event.internal = true;
        rageTapEvents.add(event);
    }

    /**
     * Fills the caller's jSONObject with name, filtered properties, screen, wall-clock timestamp
     * and timeline, then appends that same object to eventLog. The record is logged whenever no
     * JSONException occurs; failed limit checks only leave properties empty.
     */
    public final void addCustomEvent(String str, JSONObject jSONObject, Map map) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            // limits: maximum event count, maximum property count, maximum property length
            int[] iArr = SdkSettings.eventLimits;
            int i4 = 0;
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            // Properties are kept only while events holds fewer entries than the count limit and
            // the name is at most 255 UTF-8 bytes.
            if (events.size() < i && utf8Length(str) <= 255) {
                if (map != null && map.size() <= i2) {
                    // Entries whose key or value exceeds the length limit in UTF-8 bytes are
                    // dropped one at a time: with a limit of 10, "color" -> "midnightblue" (12
                    // bytes) is skipped while "size" -> 3 is kept as "3".
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (i4 >= i2) {
                            Objects.toString(entry.getKey());
                            Objects.toString(entry.getValue());
                        } else if (utf8Length(entry.getKey().toString()) > i3) {
                            Objects.toString(entry.getKey());
                            Objects.toString(entry.getValue());
                        } else if (utf8Length(String.valueOf(entry.getValue())) > i3) {
                            Objects.toString(entry.getKey());
                            Objects.toString(entry.getValue());
                        } else {
                            // Values are stored as strings via String.valueOf, so a null value
                            // becomes "null".
                            jSONObject2.put(entry.getKey().toString(), String.valueOf(entry.getValue()));
                        }
                        i4++;
                    }
                } else if (map != null) {
                    String str2 = "Too many properties in this event: " + map.size() + ". Limit is " + i2 + ".";
                    jSONObject2.put("_UXCam_Overload", str2);
                    SessionRecorderLogger.forTag("UXCam").log(str2);
                }
            }
            // An empty name is left out of the record rather than written as "".
            if (!str.isEmpty()) {
                jSONObject.put("name", str);
            }
            jSONObject.put("properties", jSONObject2);
            jSONObject.put("screen", getInstance().getCurrentScreenName());
            jSONObject.put("timeStamp", System.currentTimeMillis());
            jSONObject.put("timeline", AppState.getCurrentTimeline());
            eventLog.put(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized, so concurrent calls on this recorder run one at a time; z set to true bypasses
     * the ignored-screen list.
     */
    public final synchronized void startScreen(Context context, String str, boolean z) {
        boolean z2;
        boolean containsScreenWithNoHandler;
        try {
            // A null or empty name falls back to the current activity's simple class name.
            if (str == null || str.isEmpty()) {
                str = ((Activity) AppState.getCurrentActivity()).getClass().getSimpleName();
            }
            // An exact, case-sensitive match in the ignored list returns before any state changes.
            if (!z) {
                Iterator it = SdkSettings.ignoredScreens.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((String) it.next()).equals(str)) {
                            z2 = true;
                            break;
                        }
                    } else {
                        z2 = false;
                        break;
                    }
                }
                if (z2) {
                    return;
                }
            }
            // While the singleton has no visits yet, events recorded with an empty screen are
            // assigned to this first screen.
            if (getInstance().sessions.size() == 0) {
                Iterator it2 = this.events.iterator();
                while (it2.hasNext()) {
                    AnalyticsEvent event = (AnalyticsEvent) it2.next();
                    if (event.screen.isEmpty()) {
                        event.screen = str;
                    }
                }
            }
            currentScreen = str;
            containsScreenWithNoHandler = HandlerRegistry.hasHandler(str);
            ScreenSession screenSession = new ScreenSession();
            try {
                // the session is set up on the main thread; wait until that is done
                CountDownLatch countDownLatch = new CountDownLatch(1);
                new Handler(Looper.getMainLooper()).post(new ScreenSessionSetup(this, screenSession, context, countDownLatch));
                // Must not be called on the main thread: await would block it, and the posted
                // setup could then never run.
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.session = screenSession;
            ArrayList arrayList = this.sessions;
            screenSession.screenName = str;
            // A name equal to the last visit's, ignoring case, adds no visit, so the current visit
            // simply continues.
            if (arrayList != null && !arrayList.isEmpty() && str.equalsIgnoreCase(((ScreenVisit) arrayList.get(arrayList.size() - 1)).name)) {
                ScreenVisit lastVisit = (ScreenVisit) arrayList.get(arrayList.size() - 1);
            } else {
                ScreenVisit newVisit = new ScreenVisit();
                newVisit.name = str;
                KeyHandler handler = HandlerRegistry.getHandler(str);
                // The handler is activated only for a new visit, and only when hasHandler was true
                // and getHandler returns non-null.
                if (handler != null && containsScreenWithNoHandler) {
                    handler.activate();
                }
                float currentTimeline = AppState.getCurrentTimeline();
                // The first visit always starts at 0, whatever the timeline says.
                if (arrayList != null && arrayList.isEmpty()) {
                    currentTimeline = 0.0f;
                }
                newVisit.startTime = currentTimeline;
                if (arrayList != null && !arrayList.isEmpty()) {
                    try {
                        ScreenVisit previousVisit = (ScreenVisit) arrayList.get(arrayList.size() - 1);
                        // Closes the previous visit: if it started at 2.5 and the timeline is now
                        // 7.0, its duration becomes 4.5.
                        previousVisit.duration = currentTimeline - previousVisit.startTime;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (arrayList != null) {
                    arrayList.add(newVisit);
                }
            }
            int i = ((Activity) AppState.getCurrentActivity()).getResources().getConfiguration().orientation;
            ServiceLocator.getInstance().orientationTracker.getClass();
            // An orientation change since the last recorded one, while the tracker is not paused,
            // is stored and added as a type-10 gesture at (0,0) in the new session.
            if (OrientationTracker.lastOrientation != i && !OrientationTracker.paused) {
                OrientationTracker.lastOrientation = i;
                getInstance().session.addGesture(0.0f, 0.0f, 10);
            }
            ScreenChangeNotifier.notifyScreenChanged();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public final HashSet getScreenSet() {
        HashSet hashSet = new HashSet();
        Iterator it = this.sessions.iterator();
        while (it.hasNext()) {
            hashSet.add(new ScreenEntry(((ScreenVisit) it.next()).name));
        }
        return hashSet;
    }

    /**
     * Returns "" when there is no visit or sessions was set to null by a flush.
     */
    public final String getCurrentScreenName() {
        ArrayList arrayList = this.sessions;
        return (arrayList == null || arrayList.isEmpty()) ? "" : ((ScreenVisit) arrayList.get(arrayList.size() - 1)).name;
    }

    /**
     * Counts gestures in all visits except types 10, 3, 4, 5 and 2; gestures of types 1, 10, 2 and
     * 6 give 2.
     */
    public final int countInteractions() {
        Iterator it = this.sessions.iterator();
        int i = 0;
        while (it.hasNext()) {
            Iterator it2 = ((ScreenVisit) it.next()).gestures.iterator();
            while (it2.hasNext()) {
                int i2 = ((Gesture) it2.next()).type;
                if (i2 != 10 && i2 != 3 && i2 != 4 && i2 != 5 && i2 != 2) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Regular events come first, then rage taps, in one array.
     */
    public final JSONArray getEventsJson() {
        JSONArray jSONArray = new JSONArray();
        serializeEvents(this.events, jSONArray);
        serializeEvents(this.rageTapEvents, jSONArray);
        return jSONArray;
    }

    /**
     * Serializes each visit as {cor, at, vt, an} and then retires this recorder. Gesture and trail
     * times are rewritten in place, so the shifted values stay in those objects.
     */
    public final JSONArray flushSessionsJson() {
        // With no visits, an "unknown" visit starting at 0 is added, so the output always has at
        // least one entry.
        if (this.sessions.isEmpty()) {
            ScreenVisit placeholderVisit = new ScreenVisit();
            placeholderVisit.name = "unknown";
            placeholderVisit.startTime = 0.0f;
            this.sessions.add(placeholderVisit);
        }
        Iterator it = this.sessions.iterator();
        JSONArray jSONArray = new JSONArray();
        boolean z = true;
        try {
            while (it.hasNext()) {
                ScreenVisit visit = (ScreenVisit) it.next();
                JSONArray jSONArray2 = new JSONArray();
                // If the first visit's duration is shorter than timeOffset, the offset drops to 0
                // for the whole flush.
                if (z && visit.duration - timeOffset < 0.0f) {
                    timeOffset = 0.0f;
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("va", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(visit.startTime))));
                jSONArray2.put(jSONObject);
                JSONArray jSONArray3 = new JSONArray();
                Iterator it2 = visit.gestures.iterator();
                while (it2.hasNext()) {
                    Gesture gesture = (Gesture) it2.next();
                    // Each gesture row is [x, y, target, type, consumed as 1/0, time, trail,
                    // marked as 1/0, details].
                    JSONArray jSONArray4 = new JSONArray();
                    jSONArray4.put(gesture.x);
                    jSONArray4.put(gesture.y);
                    jSONArray4.put(gesture.target);
                    jSONArray4.put(gesture.type);
                    jSONArray4.put(gesture.consumed.booleanValue() ? 1 : 0);
                    // shift gesture times by the offset, never below zero
                    float f = timeOffset;
                    if (!(f >= 0.0f)) {
                        f = 0.0f;
                    }
                    // With an offset of 1.5, a gesture at 4.0 becomes 2.5 and one at 1.2 becomes
                    // 0; a negative offset counts as 0.
                    float f2 = gesture.time - f;
                    if (f2 < 0.0f) {
                        f2 = 0.0f;
                    }
                    gesture.time = f2;
                    Iterator it3 = gesture.trail.iterator();
                    while (it3.hasNext()) {
                        Gesture trailPoint = (Gesture) it3.next();
                        float f3 = trailPoint.time - f;
                        trailPoint.time = f3 < 0.0f ? 0.0f : f3;
                    }
                    Locale locale = Locale.ENGLISH;
                    float f4 = gesture.time;
                    if (!(f4 >= 0.0f)) {
                        f4 = 0.0f;
                    }
                    jSONArray4.put(Float.valueOf(String.format(locale, "%.3f", Float.valueOf(f4))));
                    JSONArray jSONArray5 = new JSONArray();
                    Iterator it4 = gesture.trail.iterator();
                    while (it4.hasNext()) {
                        Gesture trailPoint = (Gesture) it4.next();
                        // Trail entries are [type, time, x, y], a different order from the gesture
                        // row.
                        JSONArray jSONArray6 = new JSONArray();
                        jSONArray6.put(trailPoint.type);
                        jSONArray6.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(trailPoint.time))));
                        jSONArray6.put(trailPoint.x);
                        jSONArray6.put(trailPoint.y);
                        jSONArray5.put(jSONArray6);
                    }
                    // Rows whose shifted time is not above 0 stay out of cor, except type-10
                    // gestures, which are kept at time 0.
                    if (gesture.time > 0.0f || gesture.type == 10) {
                        jSONArray4.put(jSONArray5);
                        jSONArray3.put(jSONArray4);
                    }
                    // These two values are appended after the row went into cor; cor still shows
                    // them because it holds the same JSONArray object.
                    jSONArray4.put(gesture.marked ? 1 : 0);
                    GestureDetails details = gesture.details;
                    if (details != null) {
                        jSONArray4.put(details.toJson());
                    } else {
                        jSONArray4.put(new JSONObject());
                    }
                }
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("cor", jSONArray3);
                float f5 = visit.startTime - timeOffset;
                Locale locale2 = Locale.ENGLISH;
                jSONObject2.put("at", Float.valueOf(String.format(locale2, "%.3f", Float.valueOf(f5 >= 0.0f ? f5 : 0.0f))));
                // the offset is taken off the first screen and given back on the last one
                float f6 = visit.duration;
                // With offset 2 and visit durations 5, 3, 4, vt becomes 3, 3, 6; a single visit
                // gets both adjustments, which cancel.
                if (z) {
                    f6 -= timeOffset;
                }
                if (!it.hasNext()) {
                    f6 += timeOffset;
                }
                z = false;
                jSONObject2.put("vt", Float.valueOf(String.format(locale2, "%.3f", Float.valueOf(f6))));
                jSONObject2.put("an", visit.name);
                jSONArray.put(jSONObject2);
            }
        } catch (JSONException e) {
            SessionRecorderLogger.TaggedLogger logger = SessionRecorderLogger.forTag(TAG);
            e.getMessage();
            logger.getClass();
        }
        timeOffset = 0.0f;
        ArrayList arrayList = this.events;
        ArrayList arrayList2 = arrayList;
        if (arrayList == null) {
            arrayList2 = null;
        }
        ArrayList arrayList3 = arrayList2 != null ? arrayList2 : null;
        // a fresh recorder takes over the recorded events
        instance = new SessionRecorder();
        // Only events carries over; rage taps, eventLog and pendingRecords start empty in the new
        // recorder.
        instance.events = arrayList3;
        this.sessions = null;
        return jSONArray;
    }
}

package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Library internals the decompiler merged into CommonUtils; they use non-public members of Firebase
 * (ExecutorsRegistrar's executor field), ExoPlayer (analytics listener events), a type-handler registry
 * and a recording SDK's error record, and stay out of the build (build/left-out.txt).
 */
public final class CommonUtilsLibraryParts implements Dispatcher.ResultCallback, FirebaseComponentFactory {
    public CommonUtilsLibraryParts(EventListener2.EventInfo eventInfo, boolean z, int i) {}

    public static HashMap singleEntryMap(Class cls, TypeHandler handler) {
        HashMap map = new HashMap<>();
        map.put(cls, handler);
        return map;
    }

    /**
     * The exception message may be null and is passed to the recorder as is.
     */
    public static void recordError(Exception exception, ErrorRecorder recorder, String str, int i) {
        recorder.record(str, exception.getMessage());
        recorder.setCode(i);
    }

    /**
     * The cast rejects other types and getClass rejects null; nothing else is done with the event.
     */
    @Override
    public void invoke(Object obj) {
        ((EventListener2) obj).getClass();
    }

    @Override
    public Object map(MapperContext context) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }
}

package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Library internals the decompiler merged into UiHelpers: an ExoPlayer analytics listener event, R8's
 * service-loader shortcut for kotlinx-coroutines' main dispatcher factory and a recording SDK's event
 * record. An instance serves as an event that just null-checks its listener.
 */
public final class UiHelpersLibraryParts implements ListenerRegistry.Event {
    public UiHelpersLibraryParts(AnalyticsListener.EventTime eventInfo, MediaItem p, int i) {
    }

    public static ErrorEvent createRecord(int i, String str, String str2, String str3) {
        ErrorEvent record = new ErrorEvent(i);
        record.setType(str);
        record.put(str2, str3);
        return record;
    }

    /**
     * Any failure while building the provider is rethrown as ServiceConfigurationError, the error
     * type ServiceLoader uses.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    @Override
    public void invoke(Object listener) {
        // The event carries nothing; only a null listener is rejected.
        ((AnalyticsListener) listener).getClass();
    }
}

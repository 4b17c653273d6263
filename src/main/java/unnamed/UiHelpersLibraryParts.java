package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Library internals the decompiler merged into UiHelpers; they use non-public members of ExoPlayer (an
 * obfuscated class, analytics listener events), a library's service-loader shortcut and a recording
 * SDK's event record, and stay out of the build (build/left-out.txt). An instance
 * serves as an event that just null-checks its listener.
 */
public final class UiHelpersLibraryParts implements ListenerRegistry.Event {
    public UiHelpersLibraryParts(PlayerEventListener.EventInfo eventInfo, com.google.android.exoplayer2.p p, int i) {
    }

    public static TaggedRecord createRecord(int i, String str, String str2, String str3) {
        TaggedRecord record = new TaggedRecord(i);
        record.setTag(str);
        record.put(str2, str3);
        return record;
    }

    /**
     * Any failure while building the provider is rethrown as ServiceConfigurationError, the error
     * type ServiceLoader uses.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    @Override
    public void invoke(Object listener) {
        // The event carries nothing; only a null listener is rejected.
        ((PlayerEventListener) listener).getClass();
    }
}

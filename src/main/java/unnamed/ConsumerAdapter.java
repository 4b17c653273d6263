/*
 * An event that ignores its constructor arguments and, when invoked, only casts the object to an
 * analytics listener, throwing if the object is null or of another type.
 */
package unnamed;

public final class ConsumerAdapter implements com.google.android.exoplayer2.util.ListenerSet.Event {

    public ConsumerAdapter(int n, long value, com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event) {
    }

    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }

}

/*
 * Forwards events whose names are in the router's allowed set to its event sink with code 2,
 * inside a new bundle holding the event name under "events"; any other event is dropped.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder2 implements EventHub.OnEventListener {
    public final EventRouter sink;

    public EventForwarder2(EventRouter router) {
        this.sink =router;
    }

    @Override
    public final void onEvent(long l, Bundle bundle,String origin, String event) {
        EventRouter sink = this.sink;
        if (!sink.allowedEvents.contains(event)) {
            return;
        }
        // The incoming bundle and timestamp are not passed on; only the event name goes out.
        Bundle params = new Bundle();
        EventFilter event2 = EventFilters.INSTANCE;
        // Use the mapped event name when one exists
        String name = LocalizationUtils.sanitizeName(event, DialogDismissAction.PATTERN, DialogDismissAction.REPLACEMENT);
        if (name != null) {
            event = name;
        }
        params.putString("events", event);

        ((EventSink) sink.eventSink).send(2, params);
    }
}

/*
 * Firebase component factory that wraps the delegate component's own factory in an
 * android.os.Trace section named traceName. The finally block ends the section even if creation
 * throws, keeping begin and end paired on the calling thread.
 */
package unnamed;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedDataFetcher implements ComponentFactory {
    public final Component delegate;
    public final String traceName;

    public TracedDataFetcher(String str, Component component) {
        this.traceName = str;
        this.delegate = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Component component = this.delegate;
        try {
            Trace.beginSection(this.traceName);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}

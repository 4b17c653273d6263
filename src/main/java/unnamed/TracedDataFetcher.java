package unnamed;

import android.os.Trace;

public final class TracedDataFetcher implements InstanceFetcher {
    public final Component delegate;
    public final String traceName;

    public TracedDataFetcher(String str, Component component) {
        this.traceName = str;
        this.delegate = component;
    }

    @Override
    public final Object fetchData(DependencyContainer container) {
        String str = this.traceName;
        Component component = this.delegate;
        try {
            Trace.beginSection(str);
            return component.mapper.map(container);
        } finally {
            Trace.endSection();
        }
    }
}

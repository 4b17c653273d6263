/*
 * Builds one static Registry mapping ProviderRegistry and each metrics type to its singleton
 * encoder, with an empty value-encoder map and a fallback encoder. Subclasses supply the
 * MetricsReport.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProviderRegistry {
    public static final Registry REGISTRY;

    static {
        HashMap encoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        ValueEncoder fallback = ((Registry.Builder) null).defaultEncoder;
        // Each type gets its encoder; any value encoder for the same type is dropped
        encoders.put(ProviderRegistry.class, ProviderRegistryEncoder.INSTANCE);
        valueEncoders.remove(ProviderRegistry.class);
        encoders.put(MetricsReport.class, MetricsReportEncoder.INSTANCE);
        valueEncoders.remove(MetricsReport.class);
        encoders.put(ReportWindow.class, ReportWindowEncoder.INSTANCE);
        valueEncoders.remove(ReportWindow.class);
        encoders.put(SourceMetrics.class, SourceMetricsEncoder.INSTANCE);
        valueEncoders.remove(SourceMetrics.class);
        encoders.put(DroppedEvents.class, DroppedEventsEncoder.INSTANCE);
        valueEncoders.remove(DroppedEvents.class);
        encoders.put(OverallMetrics.class, OverallMetricsEncoder.INSTANCE);
        valueEncoders.remove(OverallMetrics.class);
        encoders.put(StorageStats.class, StorageStatsEncoder.INSTANCE);
        valueEncoders.remove(StorageStats.class);
        // Registry receives fresh HashMap copies of both maps, so the local maps are not shared
        // with it.
        REGISTRY = new Registry(new HashMap<>(encoders), new HashMap<>(valueEncoders), fallback);
    }

    /**
     * Subclasses return the report to encode; ProviderRegistry itself is registered with
     * ProviderRegistryEncoder.
     */
    public abstract MetricsReport getMetricsReport();

}

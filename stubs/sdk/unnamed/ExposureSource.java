package unnamed;

/** Stand-in for the Play services measurement SDK's activity-lifecycle owner that queues activity tasks; no published build declares it. */
public class ExposureSource {
    public final MeasurementManager manager;

    public ExposureSource(MeasurementManager manager) {
        this.manager = manager;
    }
}

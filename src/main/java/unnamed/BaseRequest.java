package unnamed;

/**
 * A request for a class under a name and an analytics id; kind is 1 for callbacks that are not
 * Labeled, else 0.
 */
public abstract class BaseRequest {
    public final Class<?> type;
    public final String name;
    public final String analyticsId;
    public final int kind;

    public BaseRequest(Class<?> type, String name, String analyticsId, int kind) {
        this.type = type;
        this.name = name;
        this.analyticsId = analyticsId;
        this.kind = kind;
    }
}

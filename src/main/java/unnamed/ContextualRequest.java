package unnamed;

public final class ContextualRequest extends BaseRequest {
    public ContextualRequest(Labeled callback, String name, String analyticsId) {
        // callback must also be a ClassProvider. For any non-null callback the last argument is 0.
        super(((ClassProvider) callback).getClassType(), name, analyticsId, !(callback instanceof Labeled) ? 1 : 0);
    }
}

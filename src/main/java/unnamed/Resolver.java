package unnamed;

/** Resolves a request to a result, or to null when it has none. */
public interface Resolver {

    interface ResolveRequest {
    }

    interface ResolveResult {
    }

    ResolveResult resolve(ResolveRequest request);
}

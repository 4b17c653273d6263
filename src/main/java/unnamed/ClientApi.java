package unnamed;

/**
 * Holds the option types of a client API.
 */
public final class ClientApi {

    /**
     * Options a client API is built with; declares no members.
     */
    public static class Options {
    }
}

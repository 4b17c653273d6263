package unnamed;

/**
 * Request status checks. Statuses are 1 running, 2 paused, 3 cleared, 4 succeeded and 5 failed.
 */
public final class RequestStatus {
    /**
     * True once the request succeeded or failed.
     */
    public static boolean isComplete(int status) {
        return status == 4 || status == 5;
    }
}

package unnamed;

/**
 * The step that turns a scanned event QR code into its JSON (userId, eventId) before
 * CallbackDispatcher kind 5 marks attendance. The app does not show what that step is; this build
 * decodes nothing and hands the scanned text on as it is.
 */
public final class jj0 {
    private jj0() {
    }

    public static final class a {
        private a() {
        }

        public static String a(g32 format, String text) {
            return text;
        }
    }
}

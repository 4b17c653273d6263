// Stand-in for an obfuscated library options type that DefaultOptionsHolder builds its defaults from (no
// served library declares it, and nothing identifies it): a and the factory c, whose b() builds a
// fresh set of default options.
package unnamed;

public final class b61 {
    private b61() {
    }

    /** A set of options. */
    public static final class a {
    }

    /** Builds option sets. */
    public static final class c {
        private c() {
        }

        public static a b() {
            return new a();
        }
    }
}

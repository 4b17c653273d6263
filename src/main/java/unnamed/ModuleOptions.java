/*
 * Holds seven boolean options and three ModuleOptions references, all final. The constructor takes
 * explicit values plus a bit mask whose set bits substitute defaults, and DEFAULT is built on a
 * first all-defaults instance that serves as its parent.
 */
package unnamed;

public final class ModuleOptions {
    public static final ModuleOptions DEFAULT;

    static {
        // flags 1023 sets all ten bits: allowNulls, allowNested and recursive become true, the
        // other booleans false, and parent, fallback and overrides null.
        ModuleOptions defaults = new ModuleOptions(
                false,
                false,
                false,
                false,
                false,
                null,
                false,
                null,
                null,
                false,
                1023);
        // 988 is 512+256+128+64+16+8+4, so bits 1, 2 and 32 are clear: the passed false values and
        // parent defaults stay, recursive becomes true, and fallback and overrides are set to
        // defaults.
        DEFAULT = new ModuleOptions(
                false,
                false,
                false,
                false,
                false,
                defaults,
                false,
                null,
                null,
                false,
                988);
    }

    public final boolean allowNulls;
    public final boolean allowNested;
    public final boolean ignoreCase;
    public final boolean trimWhitespace;
    public final boolean multiline;
    public final ModuleOptions parent;
    public final boolean recursive;
    public final ModuleOptions fallback;
    public final ModuleOptions overrides;
    public final boolean inline;


    // Each set bit in flags replaces the matching argument with its default
    public ModuleOptions(
            boolean allowNulls,
            boolean allowNested,
            boolean ignoreCase,
            boolean trimWhitespace,
            boolean multiline,
            ModuleOptions parent,
            boolean recursive,
            ModuleOptions fallback,
            ModuleOptions overrides,
            boolean inline,
            int flags) {
        allowNulls = (flags & 1) != 0 ? true : allowNulls;
        allowNested = (flags & 2) != 0 ? true : allowNested;
        ignoreCase = (flags & 4) != 0 ? false : ignoreCase;
        trimWhitespace = (flags & 8) != 0 ? false : trimWhitespace;
        multiline = (flags & 16) != 0 ? false : multiline;
        parent = (flags & 32) != 0 ? null : parent;
        recursive = (flags & 64) != 0 ? true : recursive;
        // fallback and overrides copy the parent value after the bit-32 step, so with bit 32 also
        // set they become null rather than the passed parent.
        fallback = (flags & 128) != 0 ? parent : fallback;
        overrides = (flags & 256) != 0 ? parent : overrides;
        inline = (flags & 512) != 0 ? false : inline;

        this.allowNulls = allowNulls;
        this.allowNested = allowNested;
        this.ignoreCase = ignoreCase;
        this.trimWhitespace = trimWhitespace;
        this.multiline = multiline;
        this.parent = parent;
        this.recursive = recursive;
        this.fallback = fallback;
        this.overrides = overrides;
        this.inline = inline;
    }

}

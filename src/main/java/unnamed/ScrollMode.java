package unnamed;

/**
 * Two ways of scrolling, continuous or paged; the constants carry no data.
 */
public enum ScrollMode {
    CONTINUOUS,
    PAGED;

    ScrollMode() {
    }
}

package unnamed;

/** The ranks that Visibility.compareLevel reads; a visibility with no rank is not comparable. */
public final class VisibilityRanks {
    public static final LevelMap levels = new LevelMap();

    private VisibilityRanks() {
    }
}

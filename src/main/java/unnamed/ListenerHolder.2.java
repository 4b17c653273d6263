package unnamed;

public final class ListenerHolder implements PointerListener.TouchCallback {
    public final MapPoint source;

    /**
     * Holds the given source; the field is final.
     */
    public ListenerHolder(MapPoint source) {
        this.source = source;
    }
}

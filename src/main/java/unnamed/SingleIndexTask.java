package unnamed;

public final class SingleIndexTask extends nl {
    /**
     * Passes the single index as a one-element array.
     */
    public SingleIndexTask(int index, int type, zx3 trackGroup) {
        super(trackGroup, new int[]{index});
    }

    @Override
    public final void f() {
    }
}

// Stand-in for a library's holder family (not identifiable; no served library declares it under this
// name): OwnerHolder extends its base Holder, which adds nothing of its own.
package unnamed;

public final class Holders {
    private Holders() {
    }

    public abstract static class Holder {
    }
}

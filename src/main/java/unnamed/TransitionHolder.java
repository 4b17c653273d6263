/*
 * Pairs a fixed index with a reassignable ResultCallback2 owner.
 */
package unnamed;

public final class TransitionHolder extends HolderBase {
    public final int index;
    public ResultCallback2 owner;

    public TransitionHolder(ResultCallback2 resultCallback, int i) {
        this.owner = resultCallback;
        this.index = i;
    }
}

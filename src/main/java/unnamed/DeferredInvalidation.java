/*
 * Calls b.i on the owner with left and top plus 0.99 once the owner's field a is set; until then
 * it queues an identical task on g.
 */
package unnamed;

public final class DeferredInvalidation implements LottieDrawable.Task {
    public final int left;
    public final LottieDrawable owner;
    public final int top;

    public DeferredInvalidation(LottieDrawable owner, int left, int top) {
        this.owner = owner;
        this.left = left;
        this.top = top;
    }

    @Override
    public final void run() {
        LottieDrawable lottieDrawable = this.owner;
        Layer layer = lottieDrawable.a;
        int left = this.left;
        int top = this.top;
        // not ready yet: queue a copy of this task to run later
        if (layer == null) {
            lottieDrawable.g.add(new DeferredInvalidation(lottieDrawable, left, top));
        } else {
            // Top goes in as a float raised by 0.99, e.g. left 10 and top 20 become i(10, 20.99f).
            lottieDrawable.b.i(left, top + 0.99f);
        }
    }
}

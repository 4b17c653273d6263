package unnamed;

/**
 * A view group that lays its children out on circles around a centre view (Material's radial view
 * group of the time picker, of which RadialViewGroup is the decompiled copy); DispatchRunnable
 * kind 5 re-arranges them after children are added or removed.
 */
public interface ChildArranger {
    void arrangeChildren();
}

package unnamed;

@Deprecated
public abstract class DeprecatedTarget<Z> implements Target<Z> {
    /**
     * Destroy needs no cleanup here, and subclasses cannot override it.
     */
    @Override
    public final void onDestroy() {
    }
}

package unnamed;

/**
 * A status filter row's tap (StatusFilterAdapter): kind 0, its one kind, hands the row's item,
 * adapter and holder to DispatchClickListener's status-filter path (kind 2, any kind but 0, 1, 10).
 */
public final class FilterClickListener extends DispatchClickListener {
    public FilterClickListener(int kind, Object primary, Object secondary, Object tertiary) {
        super(2, primary, secondary, tertiary);
    }
}

package unnamed;

public final class StatusViewModel extends BaseComponent {
    public final IncentiveListViewModel holder = new IncentiveListViewModel();
    /**
     * Copied from holder at construction. This relies on holder being initialized first.
     */
    public final LiveState state = holder.listState;
}

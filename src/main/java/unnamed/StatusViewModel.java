package unnamed;

public final class StatusViewModel extends BaseComponent {
    public final IncentiveListViewModel holder = new IncentiveListViewModel();
    /**
     * Copied from holder at construction. This relies on holder being initialized first.
     */
    public final androidx.lifecycle.MutableLiveData state = holder.listState;
    /** The ladder's bookings, as the ladder details screen reads them. */
    public final androidx.lifecycle.MutableLiveData bookingsState = holder.liveData;
}

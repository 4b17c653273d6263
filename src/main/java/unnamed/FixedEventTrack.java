package unnamed;

import java.util.List;

/**
 * One event at time zero whose cues never change; getCues returns the same list for any time.
 */
public final class FixedEventTrack implements EventTrack {
  public final List<CueItem> items;

  public FixedEventTrack(List<CueItem> paramList) {
    this.items = paramList;
  }

  @Override
  public final int getIndex(long paramLong) {
    return -1;
  }

  @Override
  public final int getEventCount() {
    return 1;
  }

  @Override
  public final long getTimeUs(int paramInt) {
    return 0L;
  }

  @Override
  public final List<CueItem> getCues(long paramLong) {
    return items;
  }
}

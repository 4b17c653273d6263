/*
 * Subtitle with a single event at time zero, whose cues are the same stored list for any query
 * time.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

public final class FixedEventTrack implements Subtitle {
  public final List<Cue> items;

  public FixedEventTrack(List<Cue> paramList) {
    this.items = paramList;
  }

  @Override
  public final int getNextEventTimeIndex(long paramLong) {
    // Times before zero point to event index 0. Zero and later have no next event, which is
    // reported as -1.
    return paramLong < 0L ? 0 : -1;
  }

  @Override
  public final int getEventTimeCount() {
    return 1;
  }

  @Override
  public final long getEventTime(int paramInt) {
    return 0L;
  }

  @Override
  public final List<Cue> getCues(long paramLong) {
    // Returns the stored list reference, so changes made through it show up in later calls.
    return items;
  }
}

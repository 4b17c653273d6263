/*
 * A Subtitle with a single event at time 0: its cue list applies from 0 onward, and nothing shows
 * before that.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

public final class SingleCueSubtitle implements Subtitle {
    public final List<Cue> cues;

    public SingleCueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0L ? this.cues : Collections.emptyList();
    }

    @Override
    public final long getEventTime(int timeIndex) {
        // Only index 0 exists; any other index fails the argument check.
        com.google.android.gms.common.internal.Preconditions.checkArgument(timeIndex == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 onward there is none, reported as -1.
        return timeUs < 0L ? 0 : -1;
    }
}

/*
 * Immutable description of one media period: its id, positions, duration and end flags. The
 * constructor rejects inconsistent flag combinations. The with-methods return this when nothing
 * changes and otherwise a copy with one field replaced, and equals and hashCode both cover every
 * field.
 */
package unnamed;

public final class PeriodInfo {
    public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id;
    public final long startPositionUs;
    public final long requestedContentPositionUs;
    public final long durationUs;
    public final long contentPositionUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInWindow;
    public final boolean isFinal;
    public final boolean isDynamic;

    public PeriodInfo(com.google.android.exoplayer2.source.MediaSource.MediaPeriodId id, long startPositionUs, long requestedContentPositionUs, long durationUs, long contentPositionUs, boolean isLastInPeriod, boolean isLastInWindow, boolean isFinal,
            boolean isDynamic) {
        // Each check throws IllegalArgumentException when false. Dynamic or final requires
        // last-in-window, and last-in-period rules out the other three flags, so isLastInPeriod
        // with isFinal fails while isFinal with isLastInWindow passes.
        com.google.android.gms.common.internal.Preconditions.checkArgument(!isDynamic || isLastInWindow);
        com.google.android.gms.common.internal.Preconditions.checkArgument(!isFinal || isLastInWindow);
        com.google.android.gms.common.internal.Preconditions.checkArgument(!isLastInPeriod || !isLastInWindow && !isFinal && !isDynamic);
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.durationUs = durationUs;
        this.contentPositionUs = contentPositionUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isFinal = isFinal;
        this.isDynamic = isDynamic;
    }

    /**
     * Replaces requestedContentPositionUs, not contentPositionUs; an equal value returns this, so
     * callers can compare references to detect a change.
     */
    public final PeriodInfo withContentPositionUs(long requestedContentPositionUs) {
        return requestedContentPositionUs == this.requestedContentPositionUs ? this : new PeriodInfo(this.id, this.startPositionUs, requestedContentPositionUs, this.durationUs, this.contentPositionUs, this.isLastInPeriod, this.isLastInWindow, this.isFinal, this.isDynamic);
    }

    public final PeriodInfo withStartPositionUs(long startPositionUs) {
        return startPositionUs == this.startPositionUs ? this : new PeriodInfo(this.id, startPositionUs, this.requestedContentPositionUs, this.durationUs, this.contentPositionUs, this.isLastInPeriod, this.isLastInWindow, this.isFinal, this.isDynamic);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PeriodInfo.class != obj.getClass()) {
            return false;
        }
        PeriodInfo periodInfo = (PeriodInfo) obj;
        // The id is compared last, with a null-tolerant helper.
        return this.startPositionUs == periodInfo.startPositionUs && this.requestedContentPositionUs == periodInfo.requestedContentPositionUs && this.durationUs == periodInfo.durationUs && this.contentPositionUs == periodInfo.contentPositionUs && this.isLastInPeriod == periodInfo.isLastInPeriod && this.isLastInWindow == periodInfo.isLastInWindow && this.isFinal == periodInfo.isFinal && this.isDynamic == periodInfo.isDynamic && com.google.android.exoplayer2.util.Util.areEqual(this.id, periodInfo.id);
    }

    @Override
    public final int hashCode() {
        // Starts from 17 * 31 = 527 plus the id's hash, so id must be non-null here. Each long is
        // cast to int, which keeps only its low 32 bits, so positions that differ only above bit
        // 31 hash alike while equals still tells them apart.
        return ((((((((((((((((this.id.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.requestedContentPositionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.contentPositionUs)) * 31) + (this.isLastInPeriod ? 1 : 0)) * 31) + (this.isLastInWindow ? 1 : 0)) * 31) + (this.isFinal ? 1 : 0)) * 31) + (this.isDynamic ? 1 : 0);
    }
}

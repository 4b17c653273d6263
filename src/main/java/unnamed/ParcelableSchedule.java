/*
 * Immutable splice-command value that travels through a Parcel. CREATOR rebuilds it with the
 * Parcel constructor, which reads the fields in exactly the order writeToParcel writes them. Flags
 * travel as single bytes, and the entry list as a count followed by one int and two longs per
 * entry. Both constructors expose the entries only through an unmodifiable list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableSchedule extends com.google.android.exoplayer2.metadata.scte35.SpliceCommand {

    public static final Parcelable.Creator<ParcelableSchedule> CREATOR = new Parcelable.Creator<ParcelableSchedule>() {
        @Override
        public final ParcelableSchedule createFromParcel(Parcel parcel) {
            return new ParcelableSchedule(parcel);
        }

        @Override
        public final ParcelableSchedule[] newArray(int i) {
            return new ParcelableSchedule[i];
        }
    };

    /**
     * One list element, written to the parcel as its int followed by its two longs.
     */
    public static final class ScheduleEntry {
        public final int trackIndex;
        public final long startUs;
        public final long endUs;

        public ScheduleEntry(int i, long j, long j2) {
            this.trackIndex = i;
            this.startUs = j;
            this.endUs = j2;
        }
    }

    public final long timeUs;
    public final boolean keyframe;
    public final boolean paused;
    public final boolean muted;
    public final boolean looping;
    public final long startUs;
    public final long endUs;
    public final List<ScheduleEntry> entries;
    public final boolean active;
    public final long durationUs;
    public final int width;
    public final int height;
    public final int depth;

    public ParcelableSchedule(long j, boolean z, boolean z2, boolean z3, boolean z4, long j2, long j3, List<ScheduleEntry> list, boolean z5, long j4, int i, int i2, int i3) {
        this.timeUs = j;
        this.keyframe = z;
        this.paused = z2;
        this.muted = z3;
        this.looping = z4;
        this.startUs = j2;
        this.endUs = j3;
        // Wraps the caller's list without copying it, so later changes to that list still show
        // through the read-only view.
        this.entries = Collections.unmodifiableList(list);
        this.active = z5;
        this.durationUs = j4;
        this.width = i;
        this.height = i2;
        this.depth = i3;
    }

    public ParcelableSchedule(Parcel parcel) {
        // The read order must mirror writeToParcel field for field. Adding or moving a field on
        // one side only misaligns every later read.
        long readLong = parcel.readLong();
        byte readByte = parcel.readByte();
        boolean z = true;
        this.timeUs = readLong;
        // Only the byte 1 reads as true; writeToParcel emits 1 or 0.
        this.keyframe = readByte == 1;
        this.paused = parcel.readByte() == 1;
        this.muted = parcel.readByte() == 1;
        this.looping = parcel.readByte() == 1;
        this.startUs = parcel.readLong();
        this.endUs = parcel.readLong();
        // Entry count prefix; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new ScheduleEntry(parcel.readInt(), parcel.readLong(), parcel.readLong()));
        }
        this.entries = Collections.unmodifiableList(arrayList);
        // z is always true here, so active is true exactly when the byte is 1.
        this.active = parcel.readByte() != 1 ? false : z;
        this.durationUs = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.depth = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timeUs);
        parcel.writeByte((byte) (this.keyframe ? 1 : 0));
        parcel.writeByte((byte) (this.paused ? 1 : 0));
        parcel.writeByte((byte) (this.muted ? 1 : 0));
        parcel.writeByte((byte) (this.looping ? 1 : 0));
        parcel.writeLong(this.startUs);
        parcel.writeLong(this.endUs);
        List<ScheduleEntry> list = this.entries;
        int size = list.size();
        // The count goes first so the reader knows how many triples follow. For example, two
        // entries write 2 and then two int-long-long triples.
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            ScheduleEntry entry = list.get(i);
            parcel.writeInt(entry.trackIndex);
            parcel.writeLong(entry.startUs);
            parcel.writeLong(entry.endUs);
        }
        parcel.writeByte((byte) (this.active ? 1 : 0));
        parcel.writeLong(this.durationUs);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.depth);
    }
}

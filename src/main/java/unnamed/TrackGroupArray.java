/*
 * Holds an immutable list of TrackGroups with content-based equality, a lazily cached hash and
 * conversion to a Bundle. The constructor copies the array into an ImmutableList and logs, without
 * throwing, any pair of equal groups.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import android.os.Bundle;

public final class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY = new TrackGroupArray(new TrackGroup[0]);
    /**
     * The Bundle key under which toBundle stores the group list.
     */
    public static final String FIELD_TRACK_GROUPS = Util.intToStringMaxRadix(0);
    public final int length;
    public final ImmutableList<TrackGroup> trackGroups;
    /**
     * A value of 0 means not yet computed. If the list's own hash is 0, it is recomputed on every
     * call.
     */
    public int hashCodeCache;


    /**
     * The duplicate check compares every pair, for n·(n−1)/2 comparisons. With three groups that
     * is three equals calls.
     */
    public TrackGroupArray(TrackGroup ... trackGroupArr) {
        this.trackGroups = ImmutableList.copyOf(trackGroupArr);
        this.length = trackGroupArr.length;
        int i = 0;
        while (true) {
            ImmutableList<TrackGroup> groups = this.trackGroups;
            if (i < groups.size()) {
                int i2 = i + 1;
                // duplicates are only logged, not rejected
                for (int j = i2; j < groups.size(); j++) {
                    if (((TrackGroup) groups.get(i)).equals(groups.get(j))) {
                        Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                    }
                }
                i = i2;
            } else {
                return;
            }
        }
    }

    public final TrackGroup get(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackGroupArray.class == obj.getClass()) {
            TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
            // Two arrays are equal when they have the same length and their group lists are equal
            // in order.
            if (this.length != trackGroupArray.length || !this.trackGroups.equals(trackGroupArray.trackGroups)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each group is converted to its Bundle form in list order and stored under
        // FIELD_TRACK_GROUPS.
        bundle.putParcelableArrayList(FIELD_TRACK_GROUPS, BundleableUtil.toBundleArrayList(this.trackGroups));
        return bundle;
    }
}

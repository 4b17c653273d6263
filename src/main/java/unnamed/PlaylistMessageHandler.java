/*
 * Handles messages for the media source it wraps, choosing a branch by message.what from 0 to 5,
 * throwing IllegalStateException for any other code and returning true for every handled message.
 * Branches 0 to 3 cast the payload to d.e, whose a and b carry an index and a second argument and
 * whose c is passed to D after the update; branch 4 calls E, and branch 5 passes a Set to C.
 * Branches 1 and 2 edit the holder list n in place, and branch 2 rewrites each affected holder's d
 * as its list index and e as a running sum.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class PlaylistMessageHandler implements Handler.Callback {
    public final com.google.android.exoplayer2.source.d mediaSource;

    public PlaylistMessageHandler(com.google.android.exoplayer2.source.d mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        com.google.android.exoplayer2.source.d source = this.mediaSource;
        // Fails at once with NullPointerException if no source was supplied.
        source.getClass();
        int what = message.what;
        if (what != 0) {
            ArrayList holders = source.n;
            if (what != 1) {
                if (what != 2) {
                    if (what != 3) {
                        if (what != 4) {
                            if (what == 5) {
                                Object payload = message.obj;
                                int level = PlatformInfo.LEVEL;
                                // The payload must be a Set or the cast fails.
                                source.C((Set) payload);
                            } else {
                                throw new IllegalStateException();
                            }
                        } else {
                            source.E();
                        }
                    } else {
                        Object payload = message.obj;
                        int level = PlatformInfo.LEVEL;
                        com.google.android.exoplayer2.source.d.e update = (com.google.android.exoplayer2.source.d.e) payload;
                        // Unlike the other branches, b here is the replacement value for t itself
                        // rather than an index or a collection.
                        source.t = (com.google.android.exoplayer2.source.s) update.b;
                        source.D(update.c);
                    }
                } else {
                    Object payload = message.obj;
                    int level = PlatformInfo.LEVEL;
                    com.google.android.exoplayer2.source.d.e update = (com.google.android.exoplayer2.source.d.e) payload;
                    com.google.android.exoplayer2.source.s order = source.t;
                    int fromIndex = update.a;
                    Integer num = (Integer) update.b;
                    source.t = order.b(fromIndex, fromIndex + 1);
                    source.t = source.t.f(num, 1);
                    int intValue = num.intValue();
                    int startIndex = update.a;
                    int min = Math.min(startIndex, intValue);
                    int max = Math.max(startIndex, intValue);
                    // Only holders between the old and new index change position, so renumbering
                    // starts at the lower one, using that slot's e from before the move as the
                    // starting offset.
                    int offset = ((com.google.android.exoplayer2.source.d.d_2) holders.get(min)).e;
                    // Removes the holder at a and inserts it at num; for example moving from 1 to
                    // 3 turns [A,B,C,D,E] into [A,C,D,B,E].
                    holders.add(intValue, (com.google.android.exoplayer2.source.d.d_2) holders.remove(startIndex));
                    // Sets d to the list index and e to the running offset for each position from
                    // min to max; for example with min 1 whose e is 10 and holder.a.o.o() values
                    // of 4 and 6, positions 1 and 2 get e of 10 and 14.
                    while (min <= max) {
                        com.google.android.exoplayer2.source.d.d_2 holder = (com.google.android.exoplayer2.source.d.d_2) holders.get(min);
                        holder.d = min;
                        holder.e = offset;
                        offset += holder.a.o.o();
                        min++;
                    }
                    source.D(update.c);
                }
            } else {
                Object payload = message.obj;
                int level = PlatformInfo.LEVEL;
                com.google.android.exoplayer2.source.d.e update = (com.google.android.exoplayer2.source.d.e) payload;
                int fromIndex = update.a;
                int toIndex = ((Integer) update.b).intValue();
                // When the range covers all of t, from 0 to t.a(), t is replaced by t.h() instead
                // of the ranged b call.
                if (fromIndex == 0 && toIndex == source.t.a()) {
                    source.t = source.t.h();
                } else {
                    source.t = source.t.b(fromIndex, toIndex);
                }
                // Removes from the end of the range backwards so the indices still to be removed
                // stay valid; for example range 2 to 5 removes 4, then 3, then 2.
                for (int index = toIndex - 1; index >= fromIndex; index--) {
                    com.google.android.exoplayer2.source.d.d_2 holder = (com.google.android.exoplayer2.source.d.d_2) holders.remove(index);
                    source.p.remove(holder.b);
                    source.A(index, -1, -holder.a.o.o());
                    holder.f = true;
                    // Every removed holder is marked f, but only holders whose c is empty are also
                    // dropped from q and h_2 and detached from their child source.
                    if (holder.c.isEmpty()) {
                        source.q.remove(holder);
                        com.google.android.exoplayer2.source.c.b removedChild = source.h_2.remove(holder);
                        // Fails with NullPointerException if h_2 held no entry for the holder.
                        removedChild.getClass();
                        com.google.android.exoplayer2.source.j childSource = removedChild.a;
                        childSource.a(removedChild.b);
                        com.google.android.exoplayer2.source.c.a callbacks = removedChild.c;
                        childSource.c(callbacks);
                        childSource.h(callbacks);
                    }
                }
                source.D(update.c);
            }
        } else {
            Object payload = message.obj;
            int level = PlatformInfo.LEVEL;
            com.google.android.exoplayer2.source.d.e update = (com.google.android.exoplayer2.source.d.e) payload;
            com.google.android.exoplayer2.source.s order = source.t;
            int index = update.a;
            Collection collection = (Collection) update.b;
            // t is rebuilt from the payload index and the collection size before y receives that
            // same index and collection.
            source.t = order.f(index, collection.size());
            source.y(update.a, collection);
            source.D(update.c);
        }
        return true;
    }
}

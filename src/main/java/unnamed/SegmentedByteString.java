/*
 * Presents the first byteCount bytes of a segmented buffer as one immutable byte sequence, sharing
 * the buffer's segment arrays instead of copying them. The directory maps a logical position to a
 * segment and to the start inside it, and segmentIndex's binary search drives reads, comparisons
 * and hashing. Text, hex, base64 and case conversions first flatten the bytes into a contiguous
 * copy. write hands the same arrays back to a buffer as new segments.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedByteString extends ByteSequence {
    // First half: cumulative end offset of each segment; second half: start position inside each segment's data.
    public final transient int[] directory;
    public final transient byte[][] segments;

    /**
     * The first pass counts the segments needed to cover byteCount, and the second fills the
     * arrays. For example, segments with 5 and 8 readable bytes at pos 2 and 0 and a byteCount of
     * 10 give directory [5, 10, 2, 0].
     */
    public SegmentedByteString(Buffer2 buffer, int byteCount) {
        super(null);
        ByteUtils.checkOffsetAndCount(buffer.size, 0L, byteCount);
        Segment segment = buffer.head;
        int offset = 0;
        int counted = 0;
        int segmentCount = 0;
        while (counted < byteCount) {
            // A segment with no readable bytes would add an entry that covers nothing, so it is
            // treated as an assertion failure.
            if (segment.limit == segment.pos) throw new AssertionError("s.limit == s.pos");
            counted += segment.limit - segment.pos;
            ++segmentCount;
            segment = segment.next;
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        segment = buffer.head;
        segmentCount = 0;
        while (offset < byteCount) {
            this.segments[segmentCount] = segment.data;
            offset += segment.limit - segment.pos;
            // Clamping keeps the last end at byteCount. In the example, 5 + 8 = 13 is cut to 10,
            // so only 5 bytes of the second segment count.
            offset = offset > byteCount ? byteCount : offset;
            this.directory[segmentCount] = offset;
            this.directory[this.segments.length + segmentCount] = segment.pos;
            // The segment is marked shared because its data array is now also referenced by this
            // object.
            segment.shared = true;
            ++segmentCount;
            segment = segment.next;
        }
    }

    public final int segmentIndex(int pos) {
        // Searches the first half of the directory for pos + 1 and returns the first segment whose
        // end is above pos. With ends [5, 10], pos 4 finds 5 at index 0, and pos 5 misses 6 and
        // returns insertion point 1.
        int index = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        if (index < 0) return ~index;
        return index;
    }

    public final byte[] toByteArray() {
        byte[][] segmentArray = this.segments;
        byte[] result = new byte[this.directory[segmentArray.length - 1]];
        int[] dir = this.directory;
        int count = segmentArray.length;
        int written = 0;
        for (int i = 0; i < segmentArray.length; ++i) {
            int start = dir[count + i];
            int end = dir[i];
            // Each segment adds end minus bytes already written, copied from its start inside the
            // data array.
            System.arraycopy(segmentArray[i], start, result, written, end - written);
            written = end;
        }
        return result;
    }

    /**
     * Every text and case conversion below goes through this full copy, so each call costs
     * O(size).
     */
    public final ByteSequence toSequence() {
        return new ByteSequence(this.toByteArray());
    }

    @Override
    public final String base64() {
        return this.toSequence().base64();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (object instanceof ByteSequence) {
            ByteSequence other = (ByteSequence) object;
            // Equal when the sizes match and all bytes match, whatever the segment layout. This
            // also lets a segmented sequence equal a contiguous one.
            if (other.size() == this.size() && this.prefixEquals(other, this.size())) return true;
        }
        return false;
    }

    @Override
    public final byte getByte(int pos) {
        ByteUtils.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int index = this.segmentIndex(pos);
        // The logical position becomes an index inside the segment array. Example with [5, 10, 2,
        // 0]: pos 7 gives segment 1, 7 - 5 + 0 = 2, so segments[1][2] is read.
        int segmentOffset = index == 0 ? 0 : this.directory[index - 1];
        int segmentPos = this.directory[this.segments.length + index];
        return this.segments[index][pos - segmentOffset + segmentPos];
    }

    @Override
    public final int hashCode() {
        int cached = this.cachedHashCode;
        // Zero means not computed yet, so content whose hash is 0 is recomputed on every call.
        if (cached != 0) {
            return cached;
        }
        byte[][] segmentArray = this.segments;
        int count = segmentArray.length;
        int end = 0;
        int result = 1;
        int previousEnd = 0;
        for (int i = 0; i < count; ++i) {
            byte[] data = segmentArray[i];
            int[] dir = this.directory;
            int pos = dir[count + i];
            end = dir[i];
            // limit is the segment's start plus its length, where the length is this end minus the
            // previous end.
            int limit = end - previousEnd + pos;
            for (; pos < limit; ++pos) {
                // The hash starts at 1 and folds each byte in order as result * 31 + byte, so it
                // depends only on the bytes and not on how they are split into segments.
                result = result * 31 + data[pos];
            }
            previousEnd = end;
        }
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final String hex() {
        return this.toSequence().hex();
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets or counts on either side return false instead of throwing.
        if (offset < 0) return false;
        if (offset > this.size() - byteCount) return false;
        if (otherOffset < 0) return false;
        if (otherOffset > other.length - byteCount) return false;
        int index = this.segmentIndex(offset);
        while (true) {
            if (byteCount <= 0) {
                return true;
            }
            int[] dir = this.directory;
            int segmentOffset = index == 0 ? 0 : dir[index - 1];
            // The two segmentOffset terms cancel, so chunk is the smaller of byteCount and the
            // bytes left in this segment from offset. For example, offset 3 with segment end 5
            // allows at most 2 bytes.
            int chunk = Math.min(byteCount, dir[index] - segmentOffset + segmentOffset - offset);
            byte[][] segmentArray = this.segments;
            int pos = dir[segmentArray.length + index] + (offset - segmentOffset);
            byte[] data = segmentArray[index];
            Charset charset = ByteUtils.CHARSET;
            boolean equal = true;
            for (int i = 0; i < chunk; ++i) {
                if (data[pos + i] != other[otherOffset + i]) {
                    equal = false;
                    break;
                }
            }
            if (!equal) {
                return false;
            }
            // Once a chunk matches, the comparison moves into the next segment with both offsets
            // advanced.
            offset += chunk;
            otherOffset += chunk;
            byteCount -= chunk;
            ++index;
        }
    }

    @Override
    public final boolean prefixEquals(ByteSequence byteSequence, int byteCount) {
        // A count larger than this sequence's size fails at once.
        if (this.size() - byteCount < 0) return false;
        int index = this.segmentIndex(0);
        int offset = 0;
        int otherOffset = 0;
        while (byteCount > 0) {
            int[] dir = this.directory;
            int segmentOffset = index == 0 ? 0 : dir[index - 1];
            int chunk = Math.min(byteCount, dir[index] - segmentOffset + segmentOffset - offset);
            byte[][] segmentArray = this.segments;
            int pos = dir[segmentArray.length + index] + (offset - segmentOffset);
            // Each segment chunk is checked through the other sequence's rangeEquals, with this
            // segment's array passed as the byte array to compare against.
            if (!byteSequence.rangeEquals(otherOffset, segmentArray[index], pos, chunk)) {
                return false;
            }
            offset += chunk;
            otherOffset += chunk;
            byteCount -= chunk;
            ++index;
        }
        return true;
    }

    @Override
    public final int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final ByteSequence toAsciiLowercase() {
        return this.toSequence().toAsciiLowercase();
    }

    @Override
    public final ByteSequence toAsciiUppercase() {
        return this.toSequence().toAsciiUppercase();
    }

    @Override
    public final String utf8() {
        return this.toSequence().utf8();
    }

    @Override
    public final void write(Buffer2 buffer) {
        int count = this.segments.length;
        int i = 0;
        int previousEnd = 0;
        while (i < count) {
            int[] dir = this.directory;
            int pos = dir[count + i];
            int end = dir[i];
            // Each new segment wraps the same data array over this segment's byte range, so no
            // bytes are copied.
            Segment segment = new Segment(this.segments[i], pos, pos + end - previousEnd);
            Segment head = buffer.head;
            // An empty buffer gets a one-element circular list. Otherwise the segment is pushed
            // after the tail, which is head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                head.prev.push(segment);
            }
            ++i;
            previousEnd = end;
        }
        // After the loop previousEnd holds the total length, which is added to the buffer's size.
        buffer.size += (long) previousEnd;
    }

    @Override
    public final String toString() {
        return this.toSequence().toString();
    }
}

/*
 * Builds a compact int-array trie over a set of byte strings and exposes the options, in the
 * caller's order, as a List. of() sorts the options and maps each sorted slot back to its caller
 * index. It rejects empty and duplicate options and prunes longer options listed after their
 * prefix. It then calls buildTrie, which recursively writes scan and select nodes into an okio
 * Buffer that is finally read back as ints.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.RandomAccess;

public final class ByteStringOptions extends AbstractList implements RandomAccess {
    /**
     * Writes the node for byteStrings[fromIndex, toIndex), all of which share their first
     * byteStringOffset bytes; startIndex is the absolute int position where buffer begins.
     * Children go into a separate buffer appended after the parent, so the parent's pointers can
     * be written before the children exist.
     */
    public static void buildTrie(long startIndex, Buffer buffer, int byteStringOffset,
                                 ArrayList byteStrings, int fromIndex, int toIndex,
                                 ArrayList valueIndices) {
        if (fromIndex >= toIndex) {
            throw new AssertionError();
        }
        for (int index = fromIndex; index < toIndex; index++) {
            if (((ByteString) byteStrings.get(index)).size() < byteStringOffset) {
                throw new AssertionError();
            }
        }
        ByteString from = (ByteString) byteStrings.get(fromIndex);
        ByteString to = (ByteString) byteStrings.get(toIndex - 1);
        int valueIndex;
        ByteString byteString;
        // Sorted order puts a string equal to the shared prefix first; it ends at this node, so
        // its caller index becomes the node's value and the range continues after it.
        if (byteStringOffset == from.size()) {
            valueIndex = (Integer) valueIndices.get(fromIndex);
            fromIndex++;
            byteString = (ByteString) byteStrings.get(fromIndex);
        } else {
            valueIndex = -1;
            byteString = from;
        }
        // In sorted order, equal first and last bytes mean every string in range shares this byte,
        // giving a scan node. For example, "abc","abd" at offset 0 scan "ab", writing -2, -1, 'a',
        // 'b' and then the pointer -5 to the select node that follows at int 5.
        if (byteString.getByte(byteStringOffset) == to.getByte(byteStringOffset)) {
            int prefixLength = Math.min(byteString.size(), to.size());
            int commonLength = 0;
            for (int index = byteStringOffset;
                 index < prefixLength && byteString.getByte(index) == to.getByte(index);
                 index++) {
                commonLength++;
            }
            // Absolute position just past this node: two header ints, commonLength byte slots and
            // one pointer slot, giving 0 + 2 + 2 + 1 = 5 in the example.
            long nestedOffset =
                    1L + (startIndex + (int) (buffer.size() / 4) + 2 + commonLength);
            buffer.writeInt(-commonLength);
            buffer.writeInt(valueIndex);
            for (int index = byteStringOffset; index < byteStringOffset + commonLength; index++) {
                buffer.writeInt(byteString.getByte(index) & 0xFF);
            }
            // Only one string remains, so it must end exactly after the scanned bytes, and the
            // slot holds its caller index instead of a pointer.
            if (fromIndex + 1 == toIndex) {
                if (byteStringOffset + commonLength != ((ByteString) byteStrings.get(fromIndex)).size()) {
                    throw new AssertionError();
                }
                buffer.writeInt((Integer) valueIndices.get(fromIndex));
                return;
            }
            Buffer subBuffer = new Buffer();
            // Pointers are stored negated so they can be told apart from non-negative value
            // indices.
            buffer.writeInt((int) (-1 * (nestedOffset + (int) (subBuffer.size() / 4))));
            buildTrie(
                    nestedOffset,
                    subBuffer,
                    byteStringOffset + commonLength,
                    byteStrings,
                    fromIndex,
                    toIndex,
                    valueIndices);
            buffer.write(subBuffer, subBuffer.size());
            return;
        }
        int selectLength = 1;
        for (int index = fromIndex + 1; index < toIndex; index++) {
            if (((ByteString) byteStrings.get(index - 1)).getByte(byteStringOffset) != ((ByteString) byteStrings.get(index)).getByte(byteStringOffset)) {
                selectLength++;
            }
        }
        // A select node takes two header ints plus one byte and one slot per distinct byte. In the
        // example, the select node at 5 has branches 'c' and 'd', so any children would start at 5
        // + 2 + 4 = 11.
        long selectOffset =
                (long) (startIndex + (int) (buffer.size() / 4)) + 2L + 2 * selectLength;
        buffer.writeInt(selectLength);
        buffer.writeInt(valueIndex);
        for (int index = fromIndex; index < toIndex; index++) {
            int byteValue = ((ByteString) byteStrings.get(index)).getByte(byteStringOffset);
            if (index != fromIndex && byteValue == ((ByteString) byteStrings.get(index - 1)).getByte(byteStringOffset)) {
                continue;
            }
            buffer.writeInt(byteValue & 0xFF);
        }
        Buffer subBuffer = new Buffer();
        int start = fromIndex;
        while (start < toIndex) {
            int byteValue = ((ByteString) byteStrings.get(start)).getByte(byteStringOffset);
            int end = start + 1;
            while (end < toIndex) {
                if (byteValue != ((ByteString) byteStrings.get(end)).getByte(byteStringOffset)) {
                    break;
                }
                end++;
            }
            // A branch holding a single string that ends at this byte needs no child node, so its
            // caller index goes straight into the slot; with caller order "abc","abd" the example
            // writes 0 and 1.
            if (start == end - 1 && byteStringOffset + 1 == ((ByteString) byteStrings.get(start)).size()) {
                buffer.writeInt((Integer) valueIndices.get(start));
            } else {
                buffer.writeInt((int) (-1 * (selectOffset + (int) (subBuffer.size() / 4))));
                buildTrie(
                        selectOffset,
                        subBuffer,
                        byteStringOffset + 1,
                        byteStrings,
                        start,
                        end,
                        valueIndices);
            }
            start = end;
        }
        buffer.write(subBuffer, subBuffer.size());
    }

    public static ByteStringOptions of(ByteString... optionBytes) throws java.io.EOFException {
        if (optionBytes.length == 0) {
            return new ByteStringOptions(new ByteString[0], new int[]{0, -1});
        }
        ArrayList byteStrings = new ArrayList(Arrays.asList(optionBytes));
        Collections.sort(byteStrings);
        ArrayList ordered = new ArrayList();
        for (int i = 0; i < byteStrings.size(); i++) {
            ordered.add(-1);
        }
        // Binary search on the sorted copy finds each option's slot, so ordered[slot] holds that
        // option's index in the caller's array.
        for (int i = 0; i < byteStrings.size(); i++) {
            int index = Collections.binarySearch(byteStrings, optionBytes[i]);
            ordered.set(index, i);
        }
        if (((ByteString) byteStrings.get(0)).size() == 0) {
            throw new IllegalArgumentException("the empty byte string is not a supported option");
        }
        int i = 0;
        while (i < byteStrings.size()) {
            ByteString byteString = (ByteString) byteStrings.get(i);
            for (int j = i + 1; j < byteStrings.size(); j++) {
                ByteString byteString2 = (ByteString) byteStrings.get(j);
                int prefixSize = byteString.size();
                boolean startsWithPrefix = byteString2.rangeEquals(0, byteString, 0, prefixSize);
                if (!startsWithPrefix) {
                    break;
                }
                if (byteString2.size() == byteString.size()) {
                    throw new IllegalArgumentException("duplicate option: " + byteString2);
                }
                // A longer option sharing this prefix is kept only if it comes earlier in caller
                // order. Otherwise it is removed along with its ordered entry, and j steps back to
                // revisit the shifted slot.
                if ((Integer) ordered.get(j) > (Integer) ordered.get(i)) {
                    byteStrings.remove(j);
                    ordered.remove(j);
                    j--;
                }
            }
            i++;
        }
        Buffer buffer = new Buffer();
        buildTrie(0L, buffer, 0, byteStrings, 0, byteStrings.size(), ordered);
        int[] trieBytes = new int[(int) (buffer.size() / 4)];
        for (int k = 0; k < trieBytes.length; k++) {
            trieBytes[k] = buffer.readInt();
        }
        if (!buffer.exhausted()) {
            throw new AssertionError();
        }
        // The trie stores caller indices, so the list keeps a copy of the array in the caller's
        // original order.
        ByteString[] byteStrings2 = (ByteString[]) optionBytes.clone();
        return new ByteStringOptions(byteStrings2, trieBytes);
    }

    public final ByteString[] byteStrings;
    public final int[] trie;

    public ByteStringOptions(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final Object get(int index) {
        return byteStrings[index];
    }

    @Override
    public final int size() {
        return byteStrings.length;
    }
}

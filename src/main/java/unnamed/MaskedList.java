/*
 * List whose items can be marked by index for deferred removal, with a Visitor called on every
 * unmarked item. markForRemoval sets an item's bit. removeSelected visits unmarked items in
 * ascending index order, then deletes the marked items from the highest index down and clears the
 * masks. The deletion runs only when modCount, which counts active removeSelected calls, returns
 * to zero. clone copies only the unmarked items into a new list that has no marks.
 */
package unnamed;

import java.util.ArrayList;

// The first 64 items are tracked in bits; later ones in overflowBits, one word per 64 items.
public class MaskedList<C, T, A> implements Cloneable {
    public ArrayList items;
    public long bits;
    public int modCount;
    public long[] overflowBits;
    public final Visitor<C, T, A> visitor;

    public abstract static class Visitor<C, T, A> {
        public abstract void visit(int code, Object item, Object sender, Object argument);
    }

    public MaskedList(Visitor<C, T, A> visitor) {
        super();
        this.items = new ArrayList();
        this.bits = 0;
        this.visitor = visitor;
    }

    @Override
    public final Object clone() {
        MaskedList copy = null;
        synchronized(this) {
            try {
                // super.clone copies the fields shallowly, so the masks and the item list are
                // replaced below instead of shared with the original.
                copy = (MaskedList)super.clone();
                copy.bits = 0L;
                copy.overflowBits = null;
                copy.modCount = 0;
                copy.items = new ArrayList();
                int size = this.items.size();
                for(int i = 0; i < size; ++i) {
                    if(!this.isSet(i)) {
                        copy.items.add(this.items.get(i));
                    }
                }
            }
            catch(CloneNotSupportedException e) {
                // On CloneNotSupportedException the stack trace is printed and null is returned.
                e.printStackTrace();
            }
        }
        return copy;
    }

    public final boolean isSet(int index) {
        if(index < 0x40) {
            return (1L << index & this.bits) != 0L;
        }
        if(this.overflowBits == null) {
            return false;
        }
        // Word k of overflowBits covers indices 64*(k+1) to 64*(k+1)+63; for example, index 130
        // maps to word 1, bit 2.
        int word = index / 0x40 - 1;
        if(word >= this.overflowBits.length) {
            return false;
        }
        return (1L << index % 0x40 & this.overflowBits[word]) != 0L;
    }

    public synchronized void removeSelected(int code, Object sender, Object argument) {
        ++this.modCount;
        int size = this.items.size();
        int lastWord = this.overflowBits == null ? -1 : this.overflowBits.length - 1;
        this.visitBits(code, lastWord, sender, argument);
        // Items past the last mask word are visited with an empty mask; with lastWord -1 this
        // starts at index 64, after visitBits has covered 0 to 63.
        this.visitRange((T) sender, code, (A) argument, (lastWord + 2) * 0x40, size, 0L);
        --this.modCount;
        if(this.modCount == 0) {
            if(this.overflowBits != null) {
                // Overflow words are handled before bits, so higher indices are removed first.
                for(int word = this.overflowBits.length - 1; word >= 0; --word) {
                    long mask = this.overflowBits[word];
                    if(mask != 0) {
                        int start = (word + 1) * 0x40;
                        // Starts at bit 63 (Long.MIN_VALUE) and shifts right, pairing each bit
                        // with index start+63 down to start; going downward keeps the lower
                        // indices valid while items are removed.
                        long bit = -9223372036854775808L;
                        for(int index = start + 63; index >= start; --index) {
                            if((mask & bit) != 0) {
                                this.items.remove(index);
                            }
                            bit = bit >>> 1;
                        }
                        this.overflowBits[word] = 0L;
                    }
                }
            }
            long bit = -9223372036854775808L;
            if(this.bits != 0L) {
                for(int index = 63; index >= 0; --index) {
                    if((this.bits & bit) != 0L) {
                        this.items.remove(index);
                    }
                    bit = bit >>> 1;
                }
                this.bits = 0L;
            }
        }
    }

    public final void visitRange(T sender, int code, A argument, int start, int end, long mask) {
        int offset = 0;
        while(start < end) {
            // Bit offset of mask corresponds to item start+offset, and a set bit means that item
            // is skipped.
            if((mask >> offset & 1L) == 0L) {
                Object item = this.items.get(start);
                this.visitor.visit(code, item, sender, argument);
            }
            ++start;
            ++offset;
        }
    }

    public final void visitBits(int code, int word, Object sender, Object argument) {
        if(word < 0) {
            this.visitRange((T) sender, code, (A) argument, 0, Math.min(0x40, this.items.size()), this.bits);
            return;
        }
        long mask = this.overflowBits[word];
        int start = (word + 1) * 0x40;
        int end = Math.min(this.items.size(), start + 0x40);
        // Recurses into lower words first, so items are visited in ascending index order.
        this.visitBits(code, word - 1, sender, argument);
        this.visitRange((T) sender, code, (A) argument, start, end, mask);
    }

    public final void markForRemoval(int index) {
        if(index < 0x40) {
            // Example: index 5 sets bit 5 of bits.
            this.bits = 1L << index | this.bits;
        } else {
            int word = index / 0x40 - 1;
            if(this.overflowBits == null) {
                // The array length is size/64; with 200 items it gets 3 words, covering indices 64
                // to 255.
                this.overflowBits = new long[this.items.size() / 0x40];
            } else if(this.overflowBits.length <= word) {
                long[] grown = new long[this.items.size() / 0x40];
                System.arraycopy(this.overflowBits, 0, grown, 0, this.overflowBits.length);
                this.overflowBits = grown;
            }
            this.overflowBits[word] = 1L << index % 0x40 | this.overflowBits[word];
        }
    }
}

/*
 * Models MP4 boxes as a tree. Every Atom carries a four-byte type code. ContainerAtom keeps child
 * containers and leaves in separate lists along with a long passed at construction, and LeafAtom
 * wraps its payload bytes. Callers walk the tree with findContainer and findLeaf.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Atom {
    public final int type;

    public Atom(int atomType) {
        this.type = atomType;
    }

    /**
     * Unpacks the four bytes as characters, most significant first. For example, 0x6D6F6F76 gives
     * m, o, o, v.
     */
    public static String typeToString(int mp4BoxType) {
        return "" + ((char) ((mp4BoxType >> 24) & 255)) + ((char) ((mp4BoxType >> 16) & 255)) + ((char) ((mp4BoxType >> 8) & 255)) + ((char) (mp4BoxType & 255));
    }

    @Override
    public String toString() {
        return typeToString(type);
    }
    public static final class ContainerAtom extends Atom {

        /**
         * Must hold only ContainerAtom instances, because findContainer casts each element without
         * checking.
         */
        public final ArrayList containers;

        public final ArrayList leaves;

        public final long timestamp;

        public ContainerAtom(int atom, long timestamp) {
            super(atom);
            this.timestamp = timestamp;
            leaves = new ArrayList<>();
            containers = new ArrayList<>();
        }

        /**
         * A linear scan that returns the first child of the given type, or null. Later duplicates
         * of that type are reachable only through the list itself.
         */
        public final ContainerAtom findContainer(int type) {
            for (int i = 0, n=containers.size(); i<n; i++) {
                Atom.ContainerAtom atom = (Atom.ContainerAtom) containers.get(i);
                if (atom.type == type) {
                    return atom;
                }
            }
            return null;
        }

        public final LeafAtom findLeaf(int type) {
            for (int i = 0, n = leaves.size(); i < n; i++) {
                Atom.LeafAtom atom = (Atom.LeafAtom) leaves.get(i);
                if (atom.type == type) {
                    return atom;
                }
            }
            return null;
        }

        @Override
        public final String toString() {
            return typeToString(type) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: " + Arrays.toString(containers.toArray());
        }
    }

    public static final class LeafAtom extends Atom {
        public final com.google.android.exoplayer2.util.ParsableByteArray data;

        public LeafAtom(int atom, com.google.android.exoplayer2.util.ParsableByteArray data) {
            super(atom);
            this.data = data;
        }
    }
}

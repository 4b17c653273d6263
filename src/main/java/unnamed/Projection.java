/*
 * Holds two groups of parts plus a count, and records whether both groups are the same object;
 * each part keeps an index, flags and two paired float arrays.
 */
package unnamed;

public final class Projection {
    public final Group2 first;
    public final Group2 second;
    public final int count;
    public final boolean same;

    public static final class Part2 {
        public final int index;
        public final float[] uvs;
        public final float[] vertices;
        public final int flags;

        public Part2(int i,float[] fArr, float[] fArr2, int flag2) {
            this.index = i;
            // Requires uvs.length * 2 == vertices.length * 3, for example 6 uvs with 4 vertices;
            // the long operands keep the product from overflowing int.
            com.google.android.gms.common.internal.Preconditions.checkArgument(fArr.length * 2L == fArr2.length * 3L);
            this.uvs = fArr;
            this.vertices = fArr2;

            this.flags = flag2;
        }
    }

    public static final class Group2 {
        public final Part2[] parts;

        public Group2(Part2... partArr) {
            this.parts = partArr;
        }
    }

    public Projection(Group2 group2, Group2 group22, int i) {
        this.first = group2;
        this.second = group22;
        this.count = i;
        // This is reference identity, so two distinct groups with equal contents count as
        // different.
        this.same = group2 == group22;
    }

    public Projection() {
        throw null;
    }
}

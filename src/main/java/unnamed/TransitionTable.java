/*
 * Builds, once at class load, a two-level lookup from one YuvFormat to another that yields a
 * transform object for that pair. Each of the nine outer keys maps its own format to a PlaneCopier
 * and some other formats to dedicated transforms. Callers therefore use TRANSITIONS.get(a).get(b)
 * and cast the result from the raw map. A pair with no entry, such as EXPANDED to SPLIT, gives
 * null.
 */
package unnamed;

import java.util.HashMap;

public final class TransitionTable {
    /**
     * The outer key is a YuvFormat and the value is a HashMap from another YuvFormat to a
     * transform; both levels stay mutable.
     */
    public static final HashMap TRANSITIONS;

    static {
        TRANSITIONS = new HashMap();
        var baseMap = new HashMap();
        // BASE is kept in a local because it is a key in every inner map as well as in its own.
        YuvFormat yuvFormat = YuvFormat.BASE;
        baseMap.put(yuvFormat, new PlaneCopier());
        baseMap.put(YuvFormat.ALTERNATE, new ChromaDownsample(0, 0));
        baseMap.put(YuvFormat.SPLIT, new ChromaUpsample(0));
        baseMap.put(YuvFormat.PACKED, new ShiftTransform(0));
        // The PACKED and PACKED_REVERSED entries differ only in the constructor argument, 0
        // against 2, and the same pairing recurs in the PACKED_REVERSED and EXPANDED_REVERSED rows
        // below.
        baseMap.put(YuvFormat.PACKED_REVERSED, new ShiftTransform(2));
        TRANSITIONS.put(yuvFormat, baseMap);
        var alternateMap = new HashMap();
        alternateMap.put(YuvFormat.ALTERNATE, new PlaneCopier());
        alternateMap.put(yuvFormat, new Rearranger());
        alternateMap.put(YuvFormat.PACKED, new Deinterleaver());
        alternateMap.put(YuvFormat.PACKED_REVERSED, new Deinterleaver());
        TRANSITIONS.put(YuvFormat.ALTERNATE, alternateMap);
        var packedMap = new HashMap();
        packedMap.put(YuvFormat.PACKED, new PlaneCopier());
        packedMap.put(yuvFormat, new Packer(0));
        packedMap.put(YuvFormat.ALTERNATE, new Unpacker(0));
        packedMap.put(YuvFormat.SPLIT, new Compactor(0));
        TRANSITIONS.put(YuvFormat.PACKED, packedMap);
        var packedReversedMap = new HashMap();
        packedReversedMap.put(YuvFormat.PACKED_REVERSED, new PlaneCopier());
        packedReversedMap.put(yuvFormat, new Packer(2));
        packedReversedMap.put(YuvFormat.ALTERNATE, new Unpacker(2));
        packedReversedMap.put(YuvFormat.SPLIT, new Compactor(2));
        TRANSITIONS.put(YuvFormat.PACKED_REVERSED, packedReversedMap);
        var expandedMap = new HashMap();
        expandedMap.put(YuvFormat.EXPANDED, new PlaneCopier());
        expandedMap.put(yuvFormat, new ChromaDownsample(0, 1));
        expandedMap.put(YuvFormat.ALTERNATE, new Expander(0));
        TRANSITIONS.put(YuvFormat.EXPANDED, expandedMap);
        var expandedReversedMap = new HashMap();
        expandedReversedMap.put(YuvFormat.EXPANDED_REVERSED, new PlaneCopier());
        expandedReversedMap.put(yuvFormat, new ChromaDownsample(2, 1));
        expandedReversedMap.put(YuvFormat.ALTERNATE, new Expander(2));
        TRANSITIONS.put(YuvFormat.EXPANDED_REVERSED, expandedReversedMap);
        var splitMap = new HashMap();
        splitMap.put(YuvFormat.SPLIT, new PlaneCopier());
        splitMap.put(yuvFormat, new Splitter());
        splitMap.put(YuvFormat.ALTERNATE, new YuvRangeConverter());
        TRANSITIONS.put(YuvFormat.SPLIT, splitMap);
        var interleavedMap = new HashMap();
        interleavedMap.put(YuvFormat.INTERLEAVED, new PlaneCopier());
        interleavedMap.put(yuvFormat, new PlaneInterleaver());
        interleavedMap.put(YuvFormat.ALTERNATE, new Shuffler());
        interleavedMap.put(YuvFormat.SPLIT, new Unpacker(0));
        TRANSITIONS.put(YuvFormat.INTERLEAVED, interleavedMap);
        var reorderedMap = new HashMap();
        reorderedMap.put(YuvFormat.REORDERED, new PlaneCopier());
        reorderedMap.put(yuvFormat, new Reorder());
        reorderedMap.put(YuvFormat.ALTERNATE, new ChromaUpsample(1));
        reorderedMap.put(YuvFormat.SPLIT, new Expander(0));
        TRANSITIONS.put(YuvFormat.REORDERED, reorderedMap);
    }

    /**
     * Copies the three planes of one image into another, as far as both have room.
     */
    public static final class PlaneCopier implements PlaneTransform {
        /**
         * Each plane copies min(source w*h, destination w*h) ints from index 0. For example, a 4x4
         * source plane copied into a 2x2 destination copies 4 of its 16 values.
         */
        @Override
        public final void copyPlanes(PlanarImage source, PlanarImage destination) {
            int i = 0;
            // Planes 0 to 2 are copied in turn, each with its own width and height, so planes of
            // different sizes are handled.
            while (i < 3) {
                int[] sourcePlane = source.planes[i];
                int[] destinationPlane = destination.planes[i];
                int sourceWidth = source.getWidth(i);
                int sourceHeight = source.getHeight(i);
                int destinationWidth = destination.getWidth(i);
                int destinationHeight = destination.getHeight(i);
                // arraycopy throws if either plane array is shorter than the count given by its
                // width and height.
                System.arraycopy(sourcePlane, 0, destinationPlane, 0,
                        Math.min(sourceWidth * sourceHeight, destinationWidth * destinationHeight));
                i++;
            }
        }
    }
}

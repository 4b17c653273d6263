/*
 * Decodes a mesh payload into a list of Projection.Group2. It checks a header, inflates a
 * deflate-compressed body if the tag says so, then walks size-prefixed boxes and decodes each mesh
 * box from delta- and zig-zag-coded bit fields into vertex and texture-coordinate arrays. A
 * malformed box anywhere discards the whole result and returns null; a body with no mesh boxes
 * gives an empty list.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class WaveformParser {
    /** Parses all mesh boxes of the payload; returns null if the data is malformed. */
    public static ArrayList<Projection.Group2> parse(ParsableByteArray data) {
        ParsableByteArray inputData = data;
        // The first byte must be zero, and the next seven bytes are skipped before the tag is
        // read.
        if (data.readUnsignedByte() != 0) {
            return null;
        }
        data.skipBytes(7);
        int tag = data.readInt();

        // 'dfl8': deflate-compressed payload
        if (tag == 1684433976) {
            inputData = new ParsableByteArray();
            // With nowrap true, the Inflater expects raw deflate data without a zlib header; end()
            // in finally frees its native memory even when inflation fails.
            Inflater inflater = new Inflater(true);
            try {
                if (!Util.inflate(data, inputData, inflater)) {
                    return null;
                }
            } finally {
                inflater.end();
            }
        } else if (tag != 1918990112) {
            // neither compressed nor 'raw '
            return null;
        }

        ArrayList<Projection.Group2> groups = new ArrayList<>();
        int pos = inputData.getPosition();
        int limit = inputData.limit();
        while (pos < limit) {
            // The size counts from the box's start; requiring end > pos rejects zero, negative or
            // overflowing sizes and ensures the loop always advances.
            int end = inputData.readInt() + pos;
            if (end > pos && end <= limit) {
                // skip anything that is not a 'mesh' box
                if (inputData.readInt() != 1835365224) {
                    inputData.setPosition(end);
                    pos = end;
                    continue;
                }
                Projection.Group2 group2 = null;
                parseMesh:
                {
                    int pointsCount = inputData.readInt();
                    if (pointsCount < 0 || pointsCount > 10000) {
                        break parseMesh;
                    }
                    float[] preVertices = new float[pointsCount];
                    for (int i = 0; i < preVertices.length; i++)
                        preVertices[i] = Float.intBitsToFloat(inputData.readInt());

                    int keysCount = inputData.readInt();
                    if (keysCount < 0 || keysCount > 32000) {
                        break parseMesh;
                    }
                    double log2 = Math.log(2.0);
                    // Index width is ceil(log2(2 × pointsCount)), leaving room for the zig-zag
                    // sign bit; for example, 100 points need ceil(7.64) = 8 bits.
                    int pointBits = (int) Math.ceil(Math.log(pointsCount * 2) / log2);
                    // The bit reader shares the byte array and starts at the byte reader's
                    // position, but reading bits does not move inputData, so the box end is set
                    // explicitly after decoding.
                    ParsableBitArray bitBuffer = new ParsableBitArray(inputData.getData(), inputData.getData().length);
                    bitBuffer.setPosition(inputData.getPosition() * 8);
                    float[] keyFrames = new float[5 * keysCount];
                    int[] previousKey = new int[5];
                    int preKeyIndex = 0;
                    // Each key holds five indices into preVertices, each coded as a delta from the
                    // same column of the previous key, starting from zero.
                    for (int i = 0; i < keysCount; i++) {
                        for (int j = 0; j < previousKey.length; j++) {
                            int delta = bitBuffer.readBits(pointBits);
                            int previousValue = previousKey[j];
                            // zig-zag decoded delta
                            int value = previousValue + (-(delta & 1) ^ delta >> 1);
                            // Zig-zag maps even deltas to +n/2 and odd ones to -(n+1)/2; a
                            // previous index of 5 with delta 3 gives 5 - 2 = 3.
                            if (value >= pointsCount || value < 0) {
                                break parseMesh;
                            }
                            keyFrames[preKeyIndex++] = preVertices[value];
                            previousKey[j] = value;
                        }
                    }
                    // align to the next byte boundary
                    bitBuffer.setPosition(bitBuffer.getPosition() + 7 & ~7);
                    // Before this read the position is rounded up to a byte boundary, for example
                    // bit 13 becomes 16.
                    int parts = bitBuffer.readBits(32);
                    // every part carries at least its flags, blend and point count (48 bits)
                    long remainingBits = (long) inputData.limit() * 8 - bitBuffer.getPosition();
                    // With 960 bits left, at most 20 parts can fit, so larger counts are rejected
                    // before the array is allocated.
                    if (parts < 0 || parts > remainingBits / 48) {
                        break parseMesh;
                    }
                    Projection.Part2[] partsArray = new Projection.Part2[parts];
                    for (int rx = 0; rx < parts; rx++) {
                        int flags = bitBuffer.readBits(8);
                        int blend = bitBuffer.readBits(8);
                        int partPoints = bitBuffer.readBits(32);
                        if (partPoints < 0 || partPoints > 128000) {
                            break parseMesh;
                        }
                        // Part points index keys, so their bit width depends on keysCount rather
                        // than pointsCount.
                        int partPointBits = (int) Math.ceil(Math.log(keysCount * 2) / log2);
                        float[] verts = new float[partPoints * 3];
                        float[] uvs = new float[partPoints * 2];
                        int previousPoint = 0;
                        for (int k = 0; k < partPoints; k++) {
                            int delta = bitBuffer.readBits(partPointBits);
                            int value = previousPoint + (-(delta & 1) ^ delta >> 1);
                            previousPoint = value;
                            if (value >= keysCount || value < 0) {
                                break parseMesh;
                            }
                            // The first three values of the selected key form the vertex position
                            // and the last two form its texture coordinate.
                            verts[k * 3] = keyFrames[value * 5];
                            verts[(k * 3) + 1] = keyFrames[(value * 5) + 1];
                            verts[(k * 3) + 2] = keyFrames[(value * 5) + 2];
                            uvs[k * 2] = keyFrames[(value * 5) + 3];
                            uvs[(k * 2) + 1] = keyFrames[(value * 5) + 4];
                        }
                        partsArray[rx] = new Projection.Part2(flags, verts, uvs, blend);
                    }
                    group2 = new Projection.Group2(partsArray);
                }
                // A null group2 means a break left parseMesh early, and control falls through to
                // discard every group.
                if (group2 != null) {
                    groups.add(group2);
                    inputData.setPosition(end);
                    pos = end;
                    continue;
                }
            }
            groups = null;
            break;
        }
        return groups;
    }
}

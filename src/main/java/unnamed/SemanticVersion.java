/*
 * Version number made of integer parts, with a constant for 1.0.7 and a reader for a binary form.
 * The reader expects a big-endian int count followed by that many ints, reads them through a
 * DataInputStream, and builds a version from them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class SemanticVersion extends VersionBase {
    public static final SemanticVersion CURRENT = new SemanticVersion(1, 0, 7);

    public static final class Reader {
        public static SemanticVersion read(InputStream inputStream) {
            try {
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                // A count of zero or less gives an empty range, so no parts are read and the
                // resulting version has no numbers.
                IntProgression range = new IntRange(1, dataInputStream.readInt());
                // collectionSizeOrDefault sizes the list from the range and falls back to 10 where
                // no size is known.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator it = range.iterator();
                while (((IntProgressionIterator) it).hasNext()) {
                    ((IntIterator) it).nextInt();
                    arrayList.add(Integer.valueOf(dataInputStream.readInt()));
                }
                int[] values = CollectionsKt.toIntArray(arrayList);
                int[] copyOf = Arrays.copyOf(values, values.length);
                return new SemanticVersion(copyOf);
            } catch (Throwable thrown) {
                // Any failure, including an IOException on a short stream, is rethrown unchanged
                // even though read declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions from the stream without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        new SemanticVersion();
    }

    public SemanticVersion(int... iArr) {
        super(Arrays.copyOf(iArr, iArr.length));
        Intrinsics.checkNotNullParameter(iArr, "numbers");
    }
}

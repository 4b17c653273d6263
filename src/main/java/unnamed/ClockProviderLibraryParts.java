/*
 * Each method stands alone, and none keeps state between calls. The methods create or reuse a
 * coroutine scope stored in a lifecycle's atomic slot, decide whether a colour is light from its
 * luminance, merge tree nodes looked up by key, and pack nibble pairs into builder keys. Others
 * read a scaled two-value point, join text nodes, build a positional type-parameter substitution
 * and dump a type's declaration chain as text. The rest set card shadow padding, build windowed
 * iterators, and sniff the start of a peekable input to tell whether it is an MP4 file and whether
 * it is fragmented.
 */
package unnamed;

/* Library internals the decompiler merged into ClockProvider; they use non-public members of androidx (lifecycle, core, cardview), coroutines, kotlin-stdlib, kotlin-reflect, Lottie, Firebase and ExoPlayer and stay out of the build (build/left-out.txt). */

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.beltenor.brigade.utils.WingmanApp;
import java.io.EOFException;
import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ClockProviderLibraryParts extends ClockProvider {
    /**
     * Returns the scope already held in the lifecycle's atomic reference, or builds one and
     * publishes it with compareAndSet so that concurrent callers end up sharing a single scope. If
     * another thread fills the slot first, the inner loop breaks, and the outer loop rereads the
     * slot and returns that thread's scope.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(Lifecycle lifecycle) {
        while (true) {
            AtomicReference<Object> scopeRef = lifecycle.mInternalScopeRef;
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (existing != null) {
                return existing;
            }

            NonRetryableSubscriber job = new NonRetryableSubscriber(null);
            CoroutineDispatcher defaultDispatcher = Defaults.defaultFormat;
            // The new scope's context combines this object with the IO dispatcher.
            CoroutineContext context = CoroutineContext.Combiner.INSTANCE.combine(job, IODispatcher.INSTANCE.dispatcher());
            LifecycleCoroutineScopeImpl created = new LifecycleCoroutineScopeImpl(lifecycle, context);
            while (true) {
                int stored;
                if (scopeRef.compareAndSet(null, created)) {
                    stored = 1;
                } else {
                    // another thread may still be publishing its scope; retry while the slot is empty
                    if (scopeRef.get() == null) {
                        continue;
                    }
                    stored = 0;
                }
                // Only the thread whose compareAndSet succeeded reaches the launch, so the launch
                // runs once for each scope that gets stored.
                if (stored != 0) {
                    CoroutineDispatcher launchDispatcher = Defaults.defaultFormat;
                    CollectionUtils2.launch(created, IODispatcher.INSTANCE.dispatcher(), new androidx.lifecycle.g(created, null), 2);
                    return created;
                }
                break;
            }
        }
    }

    /**
     * Converts the sRGB colour to linear channels, then to XYZ on a 0–100 scale, and answers true
     * when Y/100 is above 0.5; alpha plays no part. Colour 0 returns false at once. For white,
     * every channel is 1.0, so Y = (0.2126+0.7152+0.0722)*100 = 100, which gives true. For grey
     * 128, 128/255 ≈ 0.502 linearises to ≈ 0.216, so Y ≈ 21.6, which gives false: even mid grey
     * counts as dark.
     */
    public static boolean isLightColor(int color) {
        if (color != 0) {
            // A three-slot buffer is kept per thread and reused across calls, so no array is
            // allocated each time; only its Y slot decides the result.
            ThreadLocal<double[]> buffers = ColorConverter.threadLocalBuffer;
            double[] xyz = (double[]) buffers.get();
            if (xyz == null) {
                xyz = new double[3];
                buffers.set(xyz);
            }

            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }

            double redChannel = (double) red / 255.0D;
            double linearRed;
            // This is the inverse sRGB transfer curve: values below 0.04045 scale linearly by
            // 1/12.92, and larger ones follow the 2.4-power curve. Green and blue below repeat the
            // same steps.
            if (redChannel < 0.04045D) {
                linearRed = redChannel / 12.92D;
            } else {
                linearRed = Math.pow((redChannel + 0.055D) / 1.055D, 2.4D);
            }

            double greenChannel = (double) green / 255.0D;
            double linearGreen;
            if (greenChannel < 0.04045D) {
                linearGreen = greenChannel / 12.92D;
            } else {
                linearGreen = Math.pow((greenChannel + 0.055D) / 1.055D, 2.4D);
            }

            double blueChannel = (double) blue / 255.0D;
            double linearBlue;
            if (blueChannel < 0.04045D) {
                linearBlue = blueChannel / 12.92D;
            } else {
                linearBlue = Math.pow((blueChannel + 0.055D) / 1.055D, 2.4D);
            }

            xyz[0] = (linearRed * 0.4124D + linearGreen * 0.3576D + linearBlue * 0.1805D) * 100.0D;
            double luminance = (linearRed * 0.2126D + linearGreen * 0.7152D + linearBlue * 0.0722D) * 100.0D;
            xyz[1] = luminance;
            xyz[2] = (linearRed * 0.0193D + linearGreen * 0.1192D + linearBlue * 0.9505D) * 100.0D;
            // xyz[1] holds this same luminance; X and Z are written to the buffer but are not used
            // for the answer.
            if (luminance / 100.0D > 0.5D) {
                return true;
            }
        }

        return false;
    }

    public void onDataChanged(DataKey key, ChangeEvent event) {
    }

    /**
     * Both stored tokens are read through the application context and then discarded; the method
     * returns null.
     */
    public ConfigResult initializeConfig(ConfigSource source) {
        WingmanApp app = WingmanApp.instance;
        UserPrefs.getRefreshToken(WingmanApp.ServiceLocator.getContext());
        UserPrefs.getApiToken(WingmanApp.ServiceLocator.getContext());
        return null;
    }

    /**
     * With a null node, null keys return null, and one key returns the node mapped to it (null if
     * the key is absent). Two or more keys return a new parent holding each mapped node in key
     * order; for example, keys {"a","b"} give a parent with children a then b. With a non-null
     * node, the mapped nodes are added to it and it is returned. An empty key array returns the
     * node unchanged, which is null when node is null.
     */
    public static TreeNode mergeNodes(TreeNode node, String[] keys, Map nodesByKey) {
        int index = 0;
        if (node == null) {
            if (keys == null) {
                return null;
            }
            if (keys.length == 1) {
                return (TreeNode) nodesByKey.get(keys[0]);
            }
            if (keys.length > 1) {
                TreeNode merged = new TreeNode();
                int length = keys.length;
                for (; index < length; index++) {
                    merged.addChild((TreeNode) nodesByKey.get(keys[index]));
                }
                return merged;
            }
        } else {
            // One key and several keys give the same result here: each mapped node is appended to
            // the given node.
            if (keys != null && keys.length == 1) {
                node.addChild((TreeNode) nodesByKey.get(keys[0]));
                return node;
            }
            if (keys != null && keys.length > 1) {
                int length = keys.length;
                for (; index < length; index++) {
                    node.addChild((TreeNode) nodesByKey.get(keys[index]));
                }
            }
        }

        return node;
    }

    /**
     * The result comes straight from the service locator's provider; the empty list is not used.
     */
    public Object get() {
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        return ServiceLocator.provider.get().get();
    }

    public void onEventRecorded(AnalyticsEvent event) {
    }

    public File resolveFile(DataKey key) {
        return null;
    }

    /**
     * Each high/low pair is packed into one key as high<<4|low: for example, 2 and 3 give 0x23
     * (35). The low value must stay within 0–15; 2 with 17 gives 49 (0x31), which is the same key
     * as high 3 with low 1.
     */
    public static void writeTriplets(int firstHigh, int firstLow, BitIndexBuilder builder, String firstValue,
                                     int secondHigh, int secondLow, String secondValue, int thirdHigh, int thirdLow,
                                     String thirdValue) {
        builder.append(firstHigh << 4 | firstLow, firstValue);
        builder.append(secondHigh << 4 | secondLow, secondValue);
        builder.append(thirdHigh << 4 | thirdLow, thirdValue);
    }

    /**
     * When peek returns 1, the two numbers are read inside an array that is opened first and
     * closed afterwards. Each coordinate is divided by 100 and multiplied by scale, so [50, 20]
     * with scale 2 gives (1.0, 0.4).
     */
    public Object readPoint(ColumnSchema reader, float scale) throws SchemaException {
        boolean isArray;
        if (reader.peek() == 1) {
            isArray = true;
        } else {
            isArray = false;
        }

        if (isArray) {
            reader.beginArray();
        }

        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        // Values after the first two are skipped, so longer entries still read, and the reader
        // sits at the array's end before endArray.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        return new Item(x / 100.0F * scale, y / 100.0F * scale);
    }

    /**
     * Always throws, naming the class and the unresolved classes found for it.
     */
    public void reportIncompleteHierarchy(ClassDescriptor descriptor, ArrayList unresolvedClasses) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedClasses);
    }

    /**
     * An empty first operand yields second, even when second is also empty, and an empty second
     * yields first; a new concatenation node is built only when both hold text.
     */
    public static final TextNode concatCharSequences(TextNode first, TextNode second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        if (first.isEmpty()) {
            first = second;
        } else if (!second.isEmpty()) {
            first = new ConcatTextNode(first, second);
        }

        return first;
    }

    /**
     * Pairs from's type-parameter constructors with to's parameter default types by position and
     * maps each constructor to its projection. zip stops at the shorter list, so from <A,B> and to
     * <X> give {A→X}, and B is left unmapped.
     */
    public static final TypeSubstitution createSubstitutor(ClassDescriptor2 from, ClassDescriptor to) {
        Intrinsics.checkNotNullParameter(to, "to");
        from.getDeclaredTypeParameters().size();
        to.getDeclaredTypeParameters().size();
        ClassicTypeSubstitution.Factory factory = ClassicTypeSubstitution.Factory;
        List<TypeParameter> fromParameters = from.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(fromParameters, "from.declaredTypeParameters");
        Iterable<TypeParameter> fromIterable = (Iterable) fromParameters;
        ArrayList constructors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fromIterable, 10));
        for (TypeParameter parameter : fromIterable) {
            constructors.add(parameter.getTypeConstructor());
        }

        List<TypeParameter> toParameters = to.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(toParameters, "to.declaredTypeParameters");
        Iterable<TypeParameter> toIterable = (Iterable) toParameters;
        ArrayList projections = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(toIterable, 10));
        for (TypeParameter parameter : toIterable) {
            KotlinTypeBase defaultType = parameter.getDefaultType();
            Intrinsics.checkNotNullExpressionValue(defaultType, "it.defaultType");
            projections.add(CollectionUtils2.toTypeProjection(defaultType));
        }

        Map map = MapsKt.toMap(kotlin.collections.CollectionsKt.zip(constructors, projections));
        return new TypeSubstitution(map, false);
    }

    /**
     * Writes the type, its hash code and its class, then walks outward from the constructor's
     * classifier through each containing declaration until it reaches null, adding a qualified
     * name and class line for each level.
     */
    public static final String describeType(TypeConstructor constructor) {
        StringBuilder builder = new StringBuilder();
        appendLine("type: " + constructor, builder);
        appendLine("hashCode: " + constructor.hashCode(), builder);
        appendLine("javaClass: " + constructor.getClass().getCanonicalName(), builder);

        for (ClassifierDescriptor descriptor = constructor.getDeclarationDescriptor(); descriptor != null; descriptor = descriptor.getContainingDeclaration()) {
            appendLine("fqName: ".concat(FqNameRenderer.INSTANCE.render(descriptor)), builder);
            appendLine("javaClass: " + descriptor.getClass().getCanonicalName(), builder);
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Applies the card's padding and its two flags to the rounded drawable, then sets the card's
     * content padding. Without compat padding, all four sides are 0. With it, the horizontal
     * padding is the elevation, plus (1 − multiplier) × corner radius when corner overlap is
     * prevented; the vertical padding comes from ShadowConstants. Both are rounded up, so 4.3
     * becomes 5.
     */
    public void updateShadowPadding(CardDelegate delegate, float padding) {
        CardView$a cardDelegate = (CardView$a) delegate;
        RoundRectDrawable drawable = (RoundRectDrawable) cardDelegate.a;
        boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
        CardView cardView = cardDelegate.this$0;
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is compared with the new values first, so unchanged settings neither
        // rebuild the shadow nor trigger a redraw.
        if (padding != drawable.padding || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.padding = padding;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.rebuildShadow(null);
            drawable.invalidateSelf();
        }

        if (!cardView.getUseCompatPadding()) {
            cardDelegate.a(0, 0, 0, 0);
        } else {
            Drawable cardDrawable = cardDelegate.a;
            float elevation = ((RoundRectDrawable) cardDrawable).padding;
            float cornerRadius = ((RoundRectDrawable) cardDrawable).cornerRadius;
            float horizontalPadding;
            if (cardView.getPreventCornerOverlap()) {
                horizontalPadding = (float) ((1.0D - ShadowConstants.SHADOW_MULTIPLIER) * cornerRadius + elevation);
            } else {
                int shadowOffset = ShadowConstants.SHADOW_OFFSET;
                horizontalPadding = elevation;
            }

            int horizontal = (int) Math.ceil(horizontalPadding);
            int vertical = (int) Math.ceil(ShadowConstants.calculateVerticalPadding(elevation, cornerRadius, cardView.getPreventCornerOverlap()));
            cardDelegate.a(horizontal, vertical, horizontal, vertical);
        }
    }

    public static final WrappedSequence wrapAsSequence(SparseColorStateList receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return new WrappedSequence(receiver$0);
    }

    /**
     * An exhausted iterator returns an empty iterator without starting the window coroutine.
     * Otherwise windows of the given size are produced lazily, each starting step elements after
     * the last, and partialWindows decides whether a short last window is produced.
     */
    public static final Iterator windowedIterator(Iterator iterator, int size, int step, boolean partialWindows) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        if (!iterator.hasNext()) {
            return kotlin.collections.CollectionsKt.emptyList().iterator();
        }

        return SequenceBuilder.iterator(new WindowIteratorCoroutine(size, step, iterator, partialWindows, true, null));
    }

    /**
     * Peeks atom headers without consuming input and scans up to 4096 bytes, or the whole input
     * when it is shorter. It returns true only when an ftyp atom with a compatible brand was seen
     * and the fragmented argument matches whether a moof or mvex atom turned up. For example, ftyp
     * followed by a moov containing mvex gives true for fragmented=true and false for
     * fragmented=false.
     */
    public static boolean isFragmentedMp4(ExtractorInput input, boolean fragmented, boolean acceptHeif) throws AssetDataSource.AssetDataSourceException,
                                                                                            ContentDataSource.ContentDataSourceException,
                                                                                            FileDataSource.FileDataSourceException,
                                                                                            HttpDataSource$HttpDataSourceException,
                                                                                            RawResourceDataSource.RawResourceDataSourceException,
                                                                                            UdpDataSource.UdpDataSourceException,
                                                                                            EOFException, InterruptedIOException {
        long inputLength = input.getLength();
        // A length of 1000 gives 1000, an unknown length (-1) gives 4096, and 10000 gives 4096.
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        DataBuffer buffer = new DataBuffer(64);
        int bytesSearched = 0;
        int foundGoodFileType = 0;
        boolean result;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                buffer.reset(8);
                // At end of input, the peek returns false and the scan stops with result true; the
                // final answer then depends on whether a good ftyp was found.
                if (input.peekFully(buffer.data, 0, 8, true)) {
                    long atomSize = buffer.readUnsignedInt();
                    int atomType = buffer.readInt();
                    int headerSize;
                    if (atomSize == 1L) {
                        // 64-bit extended atom size
                        input.peekFully(buffer.data, 8, 8);
                        headerSize = 16;
                        buffer.setLimit(16);
                        atomSize = buffer.readLong();
                    } else {
                        if (atomSize == 0L) {
                            // atom extends to the end of the input
                            long endPosition = input.getLength();
                            if (endPosition != -1L) {
                                atomSize = endPosition - input.getPeekPosition() + 8;
                            }
                        }
                        headerSize = 8;
                    }

                    long headerLength = headerSize;
                    // An atom whose size is smaller than its own header is malformed, and the
                    // input is rejected.
                    if (atomSize < headerLength) {
                        return false;
                    }

                    bytesSearched += headerSize;
                    // "moov"
                    if (atomType == 1836019574) {
                        // moov's body is not skipped: the search limit grows by its size, capped
                        // at the input length when that is known, so the next pass reads its first
                        // child's header.
                        bytesToSearch += (int) atomSize;
                        if (inputLength != -1L && bytesToSearch > inputLength) {
                            bytesToSearch = (int) inputLength;
                        }
                        continue;
                    }

                    // "moof" or "mvex"
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        result = true;
                        isFragmented = true;
                        break;
                    }

                    // Only atoms whose whole body fits within the search limit are examined or
                    // skipped; otherwise the scan ends as not fragmented.
                    if (bytesSearched + atomSize - headerLength < bytesToSearch) {
                        int atomDataSize = (int) (atomSize - headerLength);
                        bytesSearched += atomDataSize;
                        // "ftyp"
                        if (atomType == 1718909296) {
                            // ftyp needs at least 8 data bytes, for the major brand and the minor
                            // version.
                            if (atomDataSize < 8) {
                                return false;
                            }

                            buffer.reset(atomDataSize);
                            input.peekFully(buffer.data, 0, atomDataSize);
                            // The data is read in four-byte slots: slot 1 is the minor version and
                            // is skipped, and every other slot is a brand. A 16-byte body holds
                            // the major brand, the minor version and two compatible brands. The
                            // first compatible brand ends the loop.
                            int brandCount = atomDataSize / 4;
                            for (int brandIndex = 0; brandIndex < brandCount; brandIndex++) {
                                if (brandIndex == 1) {
                                    // skip the minor version
                                    buffer.skipBytes(4);
                                } else {
                                    int brand = buffer.readInt();
                                    int compatible;
                                    check: {
                                        // A brand counts as compatible when its top three bytes
                                        // equal a fixed value, or when it equals one value that
                                        // counts only if acceptHeif is set, or when it appears
                                        // among the 29 entries of mp4BoxTypes.
                                        if (brand >>> 8 != 3368816 && (brand != 1751476579 || !acceptHeif)) {
                                            int[] brands = mp4BoxTypes;
                                            int index = 0;
                                            while (true) {
                                                if (index >= 29) {
                                                    compatible = 0;
                                                    break check;
                                                }
                                                if (brands[index] == brand) {
                                                    break;
                                                }
                                                index++;
                                            }
                                        }
                                        compatible = 1;
                                    }
                                    if (compatible != 0) {
                                        foundGoodFileType = 1;
                                        break;
                                    }
                                }
                            }

                            // An ftyp with no compatible brand rejects the input at once.
                            if (foundGoodFileType == 0) {
                                return false;
                            }
                            continue;
                        }

                        // Any other atom's body is skipped by moving the peek position past it.
                        if (atomDataSize != 0) {
                            input.advancePeekPosition(atomDataSize);
                        }
                        continue;
                    }
                    result = true;
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
            isFragmented = false;
            break;
        }

        // Without a good ftyp, the answer is false whatever else was found.
        return foundGoodFileType == 0 || fragmented != isFragmented ? false : result;
    }
}

/*
 * Gathers unrelated static helpers beside a minimal TimeSource whose instance methods return the
 * system wall-clock time, do nothing on reset and finish, and hand out track outputs that discard
 * their data. The static helpers pick the home screen from stored config, answer cached device and
 * instant-app checks, blend colors, resolve theme attributes, validate indices and arguments with
 * formatted messages, prune list ranges, convert ASCII case, fill MediaFormat entries, set view
 * tags and wire click listeners. Several answers are memoised in static Boolean fields, where null
 * means not yet computed; these fields are shared by every caller and every instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.material.resources.MaterialAttributes;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.ui.home.NewDashboardActivity;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.io.EOFException;
import java.io.File;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ClockProvider
        implements TimeSource {
    public static Boolean featureFlagCache;
    public static Boolean deviceFlagCache;
    public static Boolean cnGoogleFeatureCache;
    /**
     * Application context whose instant-app answer is held in instantAppCache; the cached answer
     * is reused only while a caller's application context is this same object.
     */
    public static Context applicationContextCache;
    public static Boolean instantAppCache;
    /**
     * Null until isWearOsDevice first runs, then holds the package manager's answer for the watch
     * system feature for the life of the process.
     */
    public static Boolean watchFeatureCache;
    public static View lastView;
    public static int counter;
    /**
     * Forty entries, the same count as the base-40 digit values 0 to 39 that decodeTriplet
     * produces in its second and third slots; lowerAlphanumericChars has the same layout with
     * lower-case letters.
     */
    public static final char[] upperAlphanumericChars = new char[]{
            '*', '*', '*', ' ', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
            'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    public static final char[] punctuationChars = new char[]{
            '!', '\"', '#', '$', '%', '&', '\'', '(',
            ')', '*', '+', ',', '-', '.', '/', ':',
            ';', '<', '=', '>', '?', '@', '[', '\\',
            ']', '^', '_'
    };

    public static final char[] lowerAlphanumericChars = new char[]{
            '*', '*', '*', ' ', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
            's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
    };

    public static final char[] upperCaseRangeChars = new char[]{
            '`', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
            'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            '{', '|', '}', '~', '\u007F'
    };

    /**
     * ClockProvider has no instance fields, so this and the other shared instances below behave
     * identically and differ only by reference.
     */
    public static final ClockProvider defaultInstance = new ClockProvider();

    public static final int[] lottieAttributeIds = new int[]{
            R.attr.lottie_asyncUpdates, R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition,
            R.attr.lottie_clipTextToBoundingBox, R.attr.lottie_clipToCompositionBounds, R.attr.lottie_colorFilter,
            R.attr.lottie_defaultFontFileExtension, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop,
            R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode,
            R.attr.lottie_speed, R.attr.lottie_url, R.attr.lottie_useCompositionFrameRate
    };

    /**
     * Assigns the same array object, not a copy, so a write through either field is seen through
     * both.
     */
    public static final char[] punctuationCharsCopy = punctuationChars;
    public static final int[] cardViewAttributeIds = new int[]{
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
            R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop
    };
    public static final int[] nameIdTagAttributeIds = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] nameTagAttributeIds = new int[]{android.R.attr.name, android.R.attr.tag};
    public static final ClockProvider sharedInstance = new ClockProvider();
    public static final ClockProvider secondaryInstance = new ClockProvider();
    public static final int[] mp4BoxTypes = new int[]{1769172845, 1769172786, 1769172787, 1769172788,
            1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937,
            1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176,
            1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final ClockProvider auxiliaryInstance = new ClockProvider();
    public static final ClockProvider spareInstance = new ClockProvider();

    /**
     * Walks the stored config, its JSON part and the home-v2 flag, and falls back to the older
     * dashboard if any link in that chain is null, so a missing or partial config never throws
     * here. Example: a saved config whose flag is true yields an intent for NewDashboardActivity;
     * no saved config yields DashboardActivity.
     */
    public static final Intent createHomeIntent(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        ConfigResponse response = UserPrefs.getConfig(mContext);
        ConfigData jsonConfig;
        Boolean enableHomeV2;
        boolean useNewHome;
        if (response != null && (jsonConfig = response.getJsonConfig()) != null
                && (enableHomeV2 = jsonConfig.getEnableHomeV2()) != null) {
            useNewHome = enableHomeV2;
        } else {
            useNewHome = false;
        }

        return new Intent(mContext, useNewHome ? NewDashboardActivity.class : DashboardActivity.class);
    }

    /**
     * Folds the upper 32 bits into the lower 32 with XOR before truncating, so both halves affect
     * the hash. Example: 0x1_00000001 becomes 0x1_00000000 after the XOR, and the int cast keeps
     * only the low bits, giving 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * Synchronized because the two static cache fields are read and written together; a lone
     * thread could otherwise see a result paired with another thread's context.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = applicationContextCache;
        if (cachedContext != null) {
            Boolean cachedResult = instantAppCache;
            // A cached answer counts only for the identical application context object; any other
            // context falls through and recomputes.
            if (cachedResult != null && cachedContext == applicationContext) {
                return cachedResult;
            }
        }

        instantAppCache = null;
        // The fresh answer and its context are stored together so the next call with the same
        // application context returns without asking the package manager.
        Boolean result = instantAppCache = applicationContext.getPackageManager().isInstantApp();
        applicationContextCache = applicationContext;
        return result;
    }

    @TargetApi(26)
    public static boolean isWearOsDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watchFeatureCache == null) {
            watchFeatureCache = packageManager.hasSystemFeature("android.hardware.type.watch");
        }

        // The watch answer is computed and cached, but the return value below depends only on the
        // cn.google feature and the SDK level.
        watchFeatureCache.booleanValue();
        if (cnGoogleFeatureCache == null) {
            cnGoogleFeatureCache = context.getPackageManager().hasSystemFeature("cn.google");
        }

        // Both checks must pass: the feature must be present and the device must run API level R
        // or later; the feature lookup is cached, the SDK check is not.
        return cnGoogleFeatureCache && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Scales only the foreground's own alpha by alphaFactor, rounding, then composites that color
     * over the background. Example: a foreground with alpha 200 and factor 0.5 is drawn with alpha
     * 100 over background.
     */
    public static int blendColorWithAlpha(float alphaFactor, int background, int foreground) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round((float) Color.alpha(foreground) * alphaFactor)), background);
    }

    public static void setIntegerIfValid(MediaFormat format, String key, int value) {
        // A value of -1 means no value, so the key is left out of the format rather than stored as
        // -1.
        if (value != -1) {
            format.setInteger(key, value);
        }

    }

    // splits two packed bytes into three base-40 values
    public static void decodeTriplet(int high, int low, int[] result) {
        // Subtracting one maps the 16-bit input into 0..65534 before splitting. Example: high 1,
        // low 0 gives packed 255; 255 / 1600 is 0, the remainder 255 gives 6 for the middle slot
        // and 255 - 240 = 15 for the last.
        int packed = (high << 8) + low - 1;
        int remainder = packed - (result[0] = packed / 1600) * 1600;
        result[2] = remainder - (result[1] = remainder / 40) * 40;
    }

    public void onReset() {
    }

    /**
     * Recurses depth-first, handling children before the entry itself, so a matching directory is
     * emptied before its own delete is tried; deleting a non-empty directory with File.delete
     * fails.
     */
    public static void deleteMixpanelImages(File file) {
        try {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteMixpanelImages(child);
                    }
                }
            }

            // Matching is by substring of the file name only, and the boolean returned by delete
            // is ignored, so a file that cannot be removed is silently kept.
            if (file.getName().contains("MixpanelAPI.Images.") || file.getName().contains("MP_IMG_")) {
                file.delete();
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Always throws; the descriptor's string form goes into the message.
     */
    public void reportVisibilityError(CallableDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    /**
     * In covariant mode low wins over high when both are in the set; if that choice is low while
     * own is high the two conflict and the result is null, otherwise a non-null own is kept and a
     * null own takes the chosen qualifier.
     */
    public static final Object selectQualifier(Set qualifiers, Enum low, Enum high, Object own, boolean isCovariant) {
        if (isCovariant) {
            Enum supertypeQualifier;
            if (qualifiers.contains(low)) {
                supertypeQualifier = low;
            } else if (qualifiers.contains(high)) {
                supertypeQualifier = high;
            } else {
                supertypeQualifier = null;
            }
            if (Intrinsics.areEqual(supertypeQualifier, low) && Intrinsics.areEqual(own, high)) {
                own = null;
            } else if (own == null) {
                own = supertypeQualifier;
            }
            return own;
        }
        // Outside covariant mode own joins the set, and only a set with exactly one element yields
        // a result. Example: qualifiers {low, high} with own null has two elements, so the result
        // is null.
        return kotlin.collections.CollectionsKt.singleOrNull(own != null ? kotlin.collections.CollectionsKt.toSet(kotlin.collections.SetsKt.plus(qualifiers, own)) : qualifiers);
    }

    /**
     * Only the activity is null-checked; each view receives its own listener built from a fixed
     * integer and the activity, and a null view fails at its setOnClickListener call.
     */
    public static final void setupImageClickListeners(Activity context,
                                                      ImageView firstImage,
                                                      ImageView secondImage,
                                                      LinearLayout layout,
                                                      ImageView thirdImage,
                                                      ImageView fourthImage) {
        Intrinsics.checkNotNullParameter(context, "context");
        firstImage.setOnClickListener(new ActionClickListener2(2, context));
        secondImage.setOnClickListener(new BottomBarProfileClickListener(context, 0));
        layout.setOnClickListener(new ClickHandler2(23, context));
        thirdImage.setOnClickListener(new ClickActionListener(1, context));
        fourthImage.setOnClickListener(new ActionClickListener6(8, context));
    }

    public void onFinish() {
    }

    /**
     * Wall-clock time, which can jump when the system clock is changed, so differences between two
     * readings are not guaranteed to be positive.
     */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Same pattern as setupImageClickListeners: one listener per layout, each built with a fixed
     * integer and the activity.
     */
    public static final void setupLayoutClickListeners(Activity context,
                                                       ConstraintLayout firstLayout,
                                                       ConstraintLayout secondLayout,
                                                       ConstraintLayout thirdLayout,
                                                       ConstraintLayout fourthLayout,
                                                       ConstraintLayout fifthLayout) {
        Intrinsics.checkNotNullParameter(context, "context");
        firstLayout.setOnClickListener(new ClickHandler3(4, context));
        secondLayout.setOnClickListener(new OnboardingClickListener(8, context));
        thirdLayout.setOnClickListener(new ActionClickListener3(9, context));
        fourthLayout.setOnClickListener(new CloseClickListener(4, context));
        fifthLayout.setOnClickListener(new ClickDispatcher3(24, context));
    }

    public static boolean areTypesEqual(TypeConstructor first, TypeConstructor second) {
        if (first == null) {
            // The call always throws, so the following throw null is never reached; it only lets
            // the compiler see that this branch ends.
            throwNotNullArgument(3);
            throw null;
        }

        if (second == null) {
            throwNotNullArgument(4);
            throw null;
        }

        return first.equals(second);
    }

    /**
     * Maps the argument index to a parameter name and a method name and always throws
     * IllegalArgumentException. Example: index 4 selects "b" and "assertEqualTypeConstructors";
     * index 3 falls to default "a" in the first switch and to "assertEqualTypeConstructors" in the
     * second.
     */
    public static void throwNotNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }

        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }

        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static void appendObjectIdentity(Object object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
        } else {
            String simpleName = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the fully qualified name is used
            // instead and cut after its last '.' (char code 46); a name with no dot is kept whole.
            if (simpleName.length() <= 0) {
                simpleName = object.getClass().getName();
                int lastDot = simpleName.lastIndexOf(46);
                if (lastDot > 0) {
                    lastDot++;
                    simpleName = simpleName.substring(lastDot);
                }
            }

            builder.append(simpleName);
            builder.append('{');
            // The identity hash is used instead of hashCode so an overridden hashCode cannot
            // change or throw while the identity string is built.
            builder.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }

    public static final void checkSizeAndStep(int size, int step) {
        // Throws unless both values are positive. The short message is used when size equals step,
        // for example size 0 and step 0 gives "size 0 must be greater than zero."; size -1 with
        // step 2 reports both, even though step alone is valid.
        if (!(size > 0 && step > 0)) {
            String message = size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : "size " + size + " must be greater than zero.";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static int multiplyAlpha(int color, int alpha) {
        // Scales the color's existing alpha by alpha/255 with integer division. Example: a color
        // with alpha 200 and alpha 128 gives 25600 / 255 = 100.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static final void appendLine(String line, StringBuilder builder) {
        Intrinsics.checkNotNullParameter(line, "<this>");
        builder.append(line);
        builder.append('\n');
    }

    /**
     * Returns defaultValue when the attribute is not set in the theme. If the attribute points at
     * a resource, that resource is resolved through ThemeColors.Compat; otherwise the literal
     * stored in data, such as an inline color, is returned.
     */
    public static int resolveAttrValue(Context context, int attr, int defaultValue) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value != null) {
            int resourceId = value.resourceId;
            int result;
            if (resourceId != 0) {
                Object lock = ThemeColors.instance;
                result = ThemeColors.Compat.resolve(context, resourceId);
            } else {
                result = value.data;
            }
            return result;
        }

        return defaultValue;
    }

    /**
     * Same resolution as resolveAttrValue, but an unresolved attribute throws from
     * resolveTypedValueOrThrow, with componentName used in its message, instead of returning a
     * default.
     */
    public static int resolveAttrValueByName(Context context, String componentName, int attr) {
        TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName);
        int resourceId = value.resourceId;
        int result;
        if (resourceId != 0) {
            Object lock = ThemeColors.instance;
            result = ThemeColors.Compat.resolve(context, resourceId);
        } else {
            result = value.data;
        }

        return result;
    }

    /**
     * Uses the view's canonical class name as the component name in the error raised when the
     * attribute is missing.
     */
    public static int resolveViewAttr(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        int result;
        if (resourceId != 0) {
            Object lock = ThemeColors.instance;
            result = ThemeColors.Compat.resolve(context, resourceId);
        } else {
            result = value.data;
        }

        return result;
    }

    public static boolean areStringsEqual(String text, Object other) {
        // The identity check handles both arguments being null, so null equals null but a null
        // text never equals a non-null other.
        if (text == other) {
            return true;
        } else if (text == null) {
            return false;
        } else {
            return text.equals(other);
        }
    }

    public TrackOutput createTrack(int id, int type) {
        // Every id and type gets a fresh output that accepts and discards samples, so nothing
        // extracted through this instance is kept.
        return new DummyTrackOutput();
    }

    public static void checkStartEndIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // Picks one message for the first broken rule, testing start before end. Example:
            // start 5, end 3, size 10 reports end below start; start 2, end 12, size 10 reports
            // the end index exceeding size.
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndexMessage(end, size, "end index")
                    : badPositionIndexMessage(start, size, "start index"));
        }
    }

    /**
     * A position may equal size, unlike checkIndex, where index must be strictly less than size.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"));
        }
    }

    public static String badPositionIndexMessage(int index, int size, String description) {
        // Checked before size, so a negative size is reported only when the index itself is
        // non-negative.
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }

        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    public static boolean areEqualNullable(Object first, Object second) {
        boolean equal = true;
        if (first != second) {
            if (first != null) {
                equal = first.equals(second);
            } else {
                equal = false;
            }
        }

        return equal;
    }

    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }

        String message;
        // Reached with a non-negative index only when index >= size; a negative size there is
        // treated as a caller error and raised as IllegalArgumentException rather than an index
        // error.
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static final void setBackPressedDispatcherOwner(View view, OnBackPressedOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // Stored as a view tag under a fixed ID key, so a later call on the same view replaces the
        // earlier owner.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner);
    }

    public static void setCodecSpecificData(MediaFormat format, List data) {
        // Each byte array is wrapped without copying and stored under a key built from "csd-" and
        // its position, so list order decides which entry each buffer fills.
        for (int index = 0; index < data.size(); ++index) {
            format.setByteBuffer(MiscHelper.concatWithInt("csd-", index), ByteBuffer.wrap((byte[]) data.get(index)));
        }

    }

    /**
     * Works from the back so removals never shift indices still to be visited. Elements after end
     * are removed only if the predicate accepts them; indices start up to end - 1 are removed
     * unconditionally; the element at end is neither tested nor removed. Example: size 6, start 1,
     * end 3 tests indices 5 and 4, then removes 2 and 1.
     */
    public static void removeMatchingInRange(List list, Predicate predicate, int start, int end) {
        int index = list.size();
        while (--index > end) {
            if (predicate.apply(list.get(index))) {
                list.remove(index);
            }
        }

        while (--end >= start) {
            list.remove(end);
        }
    }

    public static String toLowerAscii(String text) {
        int length = text.length();
        // Scans without allocating and returns the same String instance when no upper-case ASCII
        // letter is present; the char array is made only at the first one found.
        for (int index = 0; index < length; index++) {
            char current = text.charAt(index);
            if (current >= 'A' && current <= 'Z') {
                char[] chars = text.toCharArray();
                for (; index < length; index++) {
                    char character = chars[index];
                    if (character >= 'A' && character <= 'Z') {
                        // ASCII upper and lower case letters differ only in bit 0x20, so XOR flips
                        // the case. Example: 'A' (0x41) becomes 'a' (0x61); letters outside A to
                        // Z, including non-ASCII ones, are left alone.
                        chars[index] = (char) (character ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }

        return text;
    }

    /**
     * Mirror of toLowerAscii: same single scan and lazy copy, flipping bit 0x20 only for 'a' to
     * 'z', so 'q' (0x71) becomes 'Q' (0x51).
     */
    public static String toUpperAscii(String text) {
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char current = text.charAt(index);
            if (current >= 'a' && current <= 'z') {
                char[] chars = text.toCharArray();
                for (; index < length; index++) {
                    char character = chars[index];
                    if (character >= 'a' && character <= 'z') {
                        chars[index] = (char) (character ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }

        return text;
    }
}

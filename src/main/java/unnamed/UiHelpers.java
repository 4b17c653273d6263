/*
 * Maps small integer codes to labels, flags and raw resource ids, and offers a few view and
 * LiveData shortcuts. kindName and varianceName return the string "null" for unknown codes, while
 * isInteractive, isPinned, rawResourceId, audienceKey and categoryKey throw a NullPointerException
 * for them. rawResourceId and categoryKey cover the same codes 1 to 9 in the same order, so one
 * code picks both a raw resource and its key. The view helpers resolve a theme colour from a
 * fragment's context, apply it to a view, then look up another view by id on the same fragment.
 * postResponse wraps a Retrofit body in a success state and posts it to LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * A set of unrelated static helpers. An instance serves only as a resolver that never resolves.
 */
public final class UiHelpers implements Resolver {
    public UiHelpers() {
    }

    public static int[] _values() {
        // 9 matches the number of codes handled by rawResourceId and categoryKey.
        return AnalyticsTracker.createArray(9);
    }

    public static String kindName(int i) {
        return i == 1 ? "SUPERTYPE" : i == 2 ? "COMMON" : "null";
    }

    public static String varianceName(int i) {
        return i == 1 ? "INVARIANT" : i == 2 ? "IN" : i == 3 ? "OUT" : "null";
    }

    public static boolean isInteractive(int i) {
        // Codes 2 and 4 are interactive; 1 and 3 are not.
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        throw null;
    }

    public static boolean isPinned(int i) {
        // Codes 3 and 4 are pinned, so code 4 is both interactive and pinned while code 1 is
        // neither.
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return true;
        }
        if (i == 4) {
            return true;
        }
        throw null;
    }

    public static int rawResourceId(int i) {
        if (i == 1) {
            // Codes 4 to 9 use the same names as categoryKey for the same code.
            return R.raw.smart_city;
        }
        if (i == 2) {
            return R.raw.customer_care;
        }
        if (i == 3) {
            return R.raw.wallet;
        }
        if (i == 4) {
            return R.raw.book_a_visit;
        }
        if (i == 5) {
            return R.raw.invoicing;
        }
        if (i == 6) {
            return R.raw.earn_more;
        }
        if (i == 7) {
            return R.raw.training;
        }
        if (i == 8) {
            return R.raw.events;
        }
        if (i == 9) {
            return R.raw.add_team;
        }
        throw null;
    }

    public static String audienceKey(int i) {
        if (i == 1) {
            return "events";
        }
        if (i == 2) {
            return "people";
        }
        if (i == 3) {
            return "anonymous_people";
        }
        if (i == 4) {
            return "groups";
        }
        throw null;
    }

    public static String categoryKey(int i) {
        if (i == 1) {
            return "sales";
        }
        if (i == 2) {
            return "customer";
        }
        if (i == 3) {
            return "earning";
        }
        if (i == 4) {
            return "book_a_visit";
        }
        if (i == 5) {
            return "invoicing";
        }
        if (i == 6) {
            return "earn_more";
        }
        if (i == 7) {
            return "training";
        }
        if (i == 8) {
            return "events";
        }
        if (i == 9) {
            return "add_team";
        }
        throw null;
    }

    public static View tintTextAndFind(FilterBottomSheet sheet, int i, TextView textView, int i2) {
        // i is a colour reference resolved against the sheet's context; i2 is the id of the view
        // returned, which need not be textView.
        textView.setTextColor(ThemeColors.ColorResolver.resolve(sheet.requireContext(), i));
        return sheet.findViewCached(i2);
    }

    public static View tintBackgroundAndFind(CalendarFragment fragment, int i, ConstraintLayout constraintLayout, int i2) {
        // Same pattern as tintTextAndFind, colouring a layout background instead of text.
        constraintLayout.setBackgroundColor(ThemeColors.ColorResolver.resolve(fragment.requireContext(), i));
        return fragment.findCachedViewById(i2);
    }

    public static View inflateLayout(ViewGroup viewGroup, String str, int i, ViewGroup viewGroup2, boolean z) {
        // str is the parameter name reported if viewGroup is null; viewGroup only supplies the
        // context, while viewGroup2 and z decide the parent and whether to attach.
        Intrinsics.checkNotNullParameter(viewGroup, str);
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static ArrayList addAndCreateList(ArrayList arrayList, String str, int i, HashMap hashMap, ArrayList arrayList2, int i2) {
        arrayList.add(str);
        // Replaces any list already stored under i; the returned list is new and empty, with i2
        // only as its initial capacity.
        hashMap.put(i, arrayList2);
        return new ArrayList(i2);
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void postResponse(Response response, ViewState.Companion companion, MutableLiveData mutableLiveData) {
        // postValue delivers on the main thread, so this can be called from a background thread;
        // the body is wrapped as success without checking the response status.
        mutableLiveData.postValue(companion.success(response.body()));
    }

    @Override
    public ResolveResult resolve(ResolveRequest request) {
        return null;
    }
}

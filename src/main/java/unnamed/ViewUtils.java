package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import retrofit2.Call;
import retrofit2.Response;

public final class ViewUtils {
    public ViewUtils() {
    }

    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        // Example: scaleAndOffset(5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
        return (f - f2) * f3 + f4;
    }

    public static View applyBackgroundAndFind(ProspectFilterBottomSheet prospectFilterBottomSheet, int i, ConstraintLayout constraintLayout, int i2) {
        // requireContext throws if the sheet is not attached, so call this only while the sheet is
        // attached.
        constraintLayout.setBackgroundColor(ThemeColors.getColor(prospectFilterBottomSheet.requireContext(), i));
        return prospectFilterBottomSheet.findCachedView(i2);
    }

    public static View applyTextColorAndFind(ProjectListingFilterBottomSheet projectListingFilterBottomSheet, int i, TextView textView, int i2) {
        textView.setTextColor(ThemeColors.getColor(projectListingFilterBottomSheet.requireContext(), i));
        return projectListingFilterBottomSheet.findCachedView(i2);
    }

    // Always fails with a NullPointerException.
    public static void throwNull(Object obj) {
        throw null;
    }

    /**
     * The strings are the parameter names reported when call or response is null.
     */
    public static boolean isSuccessfulChecked(Call call, String str, Response response, String str2) {
        NullChecks.checkParameter(call, str);
        NullChecks.checkParameter(response, str2);
        return response.isSuccessful();
    }

    /** Same check as isSuccessfulChecked, under the name the response callbacks call. */
    public static boolean isResponseSuccessful(Call call, String str, Response response, String str2) {
        return isSuccessfulChecked(call, str, response, str2);
    }

    public static String resultName(int i) {
        if (i != 1) {
            // Codes other than 1 and 2 give the text "null".
            return i != 2 ? "null" : "BAD_CONFIG";
        }
        return "OK";
    }

    public static String flexibilityName(int i) {
        // Codes 1 to 3 name a flexibility; any other code gives "null".
        return i != 1 ? i != 2 ? i != 3 ? "null" : "FLEXIBLE_LOWER_BOUND" : "FLEXIBLE_UPPER_BOUND" : "INFLEXIBLE";
    }

    /** Same check as isSuccessfulChecked, under another name some callbacks call. */
    public static boolean isSuccessful(Call call, String str, Response response, String str2) {
        return isSuccessfulChecked(call, str, response, str2);
    }

    /**
     * Sets the background colour of one filter-sheet tab and returns the sheet's view with the next
     * id, so the tab colours can be applied as a chain.
     */
    public static View setBackgroundAndFind(androidx.fragment.app.Fragment sheet, int colorRes, View view, int nextId) {
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(sheet.requireContext(), colorRes));
        return sheet.requireView().findViewById(nextId);
    }

    /** Same as setBackgroundAndFind, under the name the percent-tab handler calls. */
    public static View applyBackgroundAndGetView(androidx.fragment.app.Fragment sheet, int colorRes, View view, int nextId) {
        return setBackgroundAndFind(sheet, colorRes, view, nextId);
    }
}

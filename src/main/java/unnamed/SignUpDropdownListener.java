/*
 * Handles a pick in the SignUpActivity project dropdown. It stores the chosen project's id on the
 * activity and resets the project field's text colour.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class SignUpDropdownListener implements AdapterView.OnItemClickListener {

    public final SignUpActivity activity;

    public SignUpDropdownListener(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SignUpActivity signUpActivity = this.activity;
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        // The click position indexes getProjects directly, so the dropdown rows must be in the
        // same order as that list; for example, the third row selects getProjects().get(2).
        signUpActivity.setProjectId(signUpActivity.getProjects().get(position).getId());
        TextView projectView = (AppCompatAutoCompleteTextView) signUpActivity.getCachedView(R.id.et_project);
        // Sets the field's text colour to the day_nigh_text_color resource, looked up with the
        // activity as context.
        projectView.setTextColor(ThemeColors.getColor(signUpActivity, R.color.day_nigh_text_color));
    }
}

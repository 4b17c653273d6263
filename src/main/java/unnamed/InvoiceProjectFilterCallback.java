/*
 * Handles the project-list call for an invoice view model and publishes the result through the
 * owner's state. A call failure becomes an error state carrying the throwable. When
 * ViewUtils.isResponseSuccessful accepts the response and it has content, the owner's contentList
 * is replaced, an "All Project" entry is put in front if the list is non-empty, and a success
 * state wraps the list with a zero pageable. A rejected response posts an error built from the
 * localized unexpected-error string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.ProjectListResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.content;
import com.beltenor.brigade.data.models.pageable;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvoiceProjectFilterCallback implements Callback<ProjectListResponse> {
    public final InvoiceViewModel owner;

    public InvoiceProjectFilterCallback(InvoiceViewModel invoiceViewModel) {
        this.owner = invoiceViewModel;
    }

    @Override
    public final void onFailure(Call<ProjectListResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.owner.state.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<ProjectListResponse> call, Response<ProjectListResponse> response) {
        ProjectListResponse body;
        ArrayList<content> content;
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            // An accepted response with a null body or null content leaves contentList and state
            // untouched.
            if (!((body = response.body()) == null || (content = body.getContent()) == null)) {
                this.owner.contentList.clear();
                if (!(content.size() == 0)) {
                    // The placeholder has 0 as its first argument, empty text fields and false; an
                    // empty result skips it, so the list stays empty.
                    this.owner.contentList.add(0, new content(0, "All Project", "", "", "", "", "", "", "", "", "", false, ""));
                }
                this.owner.contentList.addAll(content);
                this.owner.state.setValue(ViewState.Companion.success(new ProjectListResponse(this.owner.contentList, new pageable(0, 0))));
            }
        } else {
            InvoiceViewModel invoiceViewModel = this.owner;
            WingmanApp app = WingmanApp.instance;
            String string = WingmanApp.ServiceLocator.getContext().getString(R.string.un_expected_error);
            Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS\u2026string.un_expected_error)");
            invoiceViewModel.state.setValue(ViewState.Companion.error(new ApiException(string)));
        }
    }
}

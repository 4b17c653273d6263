/*
 * Handles actions on team-member rows and the delete confirmation that follows. A delete action
 * stores the member id on the activity and opens a sheet that reports back here; onMemberDeleted
 * reads that id, so onAction must run first for the same member.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentTM;
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity;
import com.beltenor.brigade.ui.team_members.TeamMembersActivity;
import com.beltenor.brigade.utils.WingmanApp;

public final class TeamMemberActionListener implements CustomerActionListener, DeleteTeamMemberSheet.OnMemberDeleteListener {

    public final TeamMembersActivity activity;

    public TeamMemberActionListener(TeamMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(final int position, final int user, final Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Action code 0 means delete, and any other code opens the edit screen; a member with a
        // null id is stored as 0.
        if (user == 0) {
            final contentTM member = (contentTM) data;
            final Integer id = member.getId();
            this.activity.setPageNumber(id != null ? id.intValue() : 0);
            new DeleteTeamMemberSheet(this, member)
                    .show(this.activity.getSupportFragmentManager(), "DeleteTeamMemberFragment");
        } else {
            final Intent intent = new Intent(this.activity, AddTeamMemberActivity.class);
            intent.putExtra("IS_EDIT", true);
            intent.putExtra("TEAM_MEMBER", (contentTM) data);
            // Request code 500 comes back with the edit screen's result in the activity.
            this.activity.startActivityForResult(intent, 500);
        }
    }

    @Override
    public final void onMemberDeleted(int position) {
        if (AppUtilsKt.isNetworkAvailable(this.activity)) {
            TeamMembersViewModel viewModel = this.activity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The id stored by onAction, while the position argument is sent as the reason.
            Integer memberId = this.activity.getPageNumber();
            Integer reason = position;
            TeamMembersRepository repository = viewModel.repository;
            // Loading is set before the call is queued, and DeleteTeamMemberCallback receives the
            // same repository.
            repository.deleteState.setValue(ViewState.Companion.loading());
            WingmanApp.ServiceLocator.INSTANCE.getApiService().deleteTeamMemberNew(memberId, reason)
                    .enqueue(new DeleteTeamMemberCallback(repository));
        } else {
            // Without a network no request is made; the helper dialog is shown only if the
            // activity has one.
            DialogHelper dialogHelper = this.activity.getDialogHelper();
            if (dialogHelper != null) {
                dialogHelper.show();
            }
        }
    }
}

package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.beltenor.brigade.ui.team_members.TeamMembersActivity;

/**
 * Text watcher for the team members search box. It removes a leading space from typed text. When a
 * search query was active and the box becomes empty, it clears the query and reloads the list
 * through the activity.
 */
public final class TeamMembersSearchTextWatcher implements TextWatcher {
    public final TeamMembersActivity activity;

    public TeamMembersSearchTextWatcher(TeamMembersActivity teamMembersActivity) {
        this.activity = teamMembersActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean b;
        TeamMembersActivity activity;
        CharSequence searchQuery;
        String s = String.valueOf(editable);
        final int length = s.length();
        int length2;
        if (length > 0) {
            length2 = 1;
        } else {
            length2 = 0;
        }
        // Deleting inside afterTextChanged triggers this method again, so leading spaces are
        // removed one per call; for example "  ab" becomes " ab" and then "ab".
        if (length2 != 0 && s.charAt(0) == ' ' && editable != null) {
            editable.delete(0, 1);
        }
        activity = this.activity;
        searchQuery = activity.getSearchQuery();
        if (searchQuery != null && searchQuery.length() != 0) {
            b = false;
        } else {
            b = true;
        }
        // The reload happens only on the change from a non-empty stored query to an empty box, so
        // typing into an already empty box causes no refresh.
        if (!b && (editable == null || editable.length() == 0)) {
            activity.setSearchQuery(null);
            activity.onRefresh();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}

/*
 * A full-height bottom sheet that lists team members through a DeleteTeamMemberAdapter and
 * receives its selection callbacks. The constructor stores the listener and current user and sets
 * up two lazily built dialogs. onCreateView inflates the layout, then onActivityCreated gets the
 * TeamMembersViewModel, binds the adapter to the RecyclerView, requests a load when the network is
 * up, wires the confirm and cancel buttons and observes the members. onStart expands the sheet,
 * and onDestroyView empties the view cache.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.contentTM;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DeleteTeamMemberSheet extends BottomSheetDialogFragment implements DeleteTeamMemberAdapter.SelectionListener {
    public static int instanceCount;
    public final OnMemberDeleteListener listener;
    public DeleteTeamMemberAdapter adapter;
    /**
     * Holds a DialogHelper built on first getValue; onActivityCreated shows it when no network is
     * available.
     */
    public final SynchronizedLazyImpl progressDialog;
    /**
     * Holds a LoadingDialog, built from requireContext the first time its value is read.
     */
    public final SynchronizedLazyImpl errorDialog;
    public final contentTM currentUser;
    /**
     * The list handed to the adapter in onActivityCreated.
     */
    public final ArrayList<contentTM> members;
    /**
     * Maps view ids to views found under getView; filled by _$_findCachedViewById and cleared in
     * onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Assigned in onActivityCreated; reading it while null throws the uninitialized property
     * exception.
     */
    public TeamMembersViewModel viewModel;

    public DeleteTeamMemberSheet(OnMemberDeleteListener listener, contentTM currentUser) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(currentUser, "currentUser");
        this.listener = listener;
        this.currentUser = currentUser;
        final class ProgressDialogFactory extends Lambda implements Function0 {
            public ProgressDialogFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = DeleteTeamMemberSheet.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new DialogHelper(context);
            }
        }
        // SynchronizedLazyImpl runs the factory only on the first getValue, so requireContext is
        // called then, not here in the constructor, where no context is attached yet.
        progressDialog = new SynchronizedLazyImpl(new ProgressDialogFactory());
        final class ErrorDialogFactory extends Lambda implements Function0 {
            public ErrorDialogFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = DeleteTeamMemberSheet.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new LoadingDialog(context);
            }
        }
        errorDialog = new SynchronizedLazyImpl(new ErrorDialogFactory());
        members = new ArrayList<>();
    }

    /**
     * Returns the cached view for the id, otherwise looks it up under the root view and caches
     * only a non-null result. It returns null when there is no root view yet or no view with that
     * id, and a miss is not cached, so a later call tries again.
     */
    public final View _$_findCachedViewById(int i) {
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null || (view = view2.findViewById(i)) == null) {
            return null;
        }
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // ViewModelProvider(this) scopes the view model to this fragment, and it is assigned
        // before any use of viewModel further down.
        this.viewModel = new ViewModelProvider(this).get(TeamMembersViewModel.class);
        requireContext();
        ((RecyclerView) _$_findCachedViewById(com.beltenor.winnre.larsentoubro.R.id.teamMemberRv)).setLayoutManager(new LinearLayoutManager(requireContext()));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.adapter = new DeleteTeamMemberAdapter(requireContext, this.members, this);
        ((RecyclerView) _$_findCachedViewById(com.beltenor.winnre.larsentoubro.R.id.teamMemberRv)).setAdapter(this.adapter);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // With a network, the load is requested with 0 and null; without one, only the
        // DialogHelper is shown and no load starts.
        if (AppUtilsKt.isNetworkAvailable(requireContext2)) {
            TeamMembersViewModel teamMembersViewModel = this.viewModel;
            if (teamMembersViewModel != null) {
                teamMembersViewModel.loadTeamMembers(0, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            DialogHelper dialogHelper = (DialogHelper) this.progressDialog.getValue();
            if (dialogHelper != null) {
                dialogHelper.show();
            }
        }
        ((Button) _$_findCachedViewById(com.beltenor.winnre.larsentoubro.R.id.confirmBtn)).setOnClickListener(new ClickHandler2(19, this));
        ((Button) _$_findCachedViewById(com.beltenor.winnre.larsentoubro.R.id.cancel)).setOnClickListener(new ActionClickListener5(26, this));
        TeamMembersViewModel teamMembersViewModel2 = this.viewModel;
        if (teamMembersViewModel2 != null) {
            // The observer is registered with this fragment as owner, after the load request
            // above.
            teamMembersViewModel2.getTeamMembers().observe(this, new ViewStateObserver6(21, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(com.beltenor.winnre.larsentoubro.R.layout.delete_teammember_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view tree; without clearing, the next view
        // would be served those old views.
        this.viewCache.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the container that the material bottom sheet dialog puts the
            // content in; if the dialog or the container is missing, sizing is skipped.
            View sheet = (FrameLayout) dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(sheet);
                Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "from(sheet)");
                ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
                // The sheet takes the full height of its parent.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                sheet.setLayoutParams(layoutParams);
                // Expanding right after the height change opens the sheet fully instead of at its
                // peek height.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Implemented by whoever creates the sheet and passed in through the constructor.
     */
    public interface OnMemberDeleteListener {
        void onMemberDeleted(int i);
    }
}

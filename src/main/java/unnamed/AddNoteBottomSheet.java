/*
 * Bottom sheet dialog for adding a note, opened either through the two-argument constructor or
 * rebuilt by the framework through the empty one. onCreate settles the index and the listener, and
 * onViewCreated then creates a fragment-scoped view model and a loading dialog. It also observes
 * the view model's note state and attaches the create button's click listener through the cached
 * view lookup. The view cache lives only as long as the view hierarchy, and onDestroyView empties
 * it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.winnre.larsentoubro.R;

import java.util.LinkedHashMap;

public final class AddNoteBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Index given to the constructor or read from the parent's arguments; onCreate copies it into
     * index.
     */
    public int arg;
    public LoadingDialog adapter;
    public int index;
    /**
     * Null after framework recreation, and onCreate relies on that to rebuild both this and arg.
     */
    public Producer<Unit> listener;
    public MemberActivityViewModel viewModel;
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * The framework's, when it recreates the sheet: onCreate takes the index and the listener from
     * the activity log it was opened from.
     */
    public AddNoteBottomSheet() {
    }

    public AddNoteBottomSheet(final int index, final NoteAddedAction callback) {
        this.arg = index;
        this.listener = callback;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * Returns the view with viewId, searching the root view only on a cache miss and storing hits.
     * It returns null when there is no root view yet or no such view; misses are not stored, so a
     * later call searches again.
     */
    public View getCachedView(int viewId) {
        final LinkedHashMap viewCache = this.viewCache;
        var cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            final View view = this.getView();
            if (view != null) {
                cachedView = view.findViewById(viewId);
                if (cachedView != null) {
                    viewCache.put(viewId, cachedView);
                    return cachedView;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return cachedView;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A null listener means the empty constructor ran, so both values come from the parent
        // fragment; requireParentFragment and requireArguments throw if either is absent.
        if (this.listener == null) {
            this.arg = requireParentFragment().requireArguments().getInt("param1");
            this.listener = new NoteSaver(requireParentFragment());
        }
        this.index = this.arg;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.activity_log_add_note, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them keeps getCachedView from
        // returning them once a new view is created.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Scoped to this fragment, so the view model lives as long as the sheet rather than its
        // parent.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(MemberActivityViewModel.class);

        final Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        adapter = new LoadingDialog(context);

        final MemberActivityViewModel model = this.viewModel;
        // The observer is registered with this fragment as lifecycle owner before the create
        // button gets its listener.
        if (model != null) {
            model.noteState.observe(this, new ProfileObserver(24, this));
            ((Button) this.getCachedView(R.id.createNoteBtn)).setOnClickListener(new ActionClickListener7(this, 22));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityLogVM");
            throw null;
        }

    }

    public static final class WhenMappings {
        /**
         * Maps each Status ordinal to 1, 2 or 3 for switch statements; ordinals of any other
         * Status value stay 0.
         */
        public static final int[] $SwitchMap$com$beltenor$brigade$data$models$Status;

        static {
            int[] mapping = new int[Status.values().length];
            mapping[Status.ERROR.ordinal()] = 1;
            mapping[Status.LOADING.ordinal()] = 2;
            mapping[Status.SUCCESS.ordinal()] = 3;
            $SwitchMap$com$beltenor$brigade$data$models$Status = mapping;
        }
    }
}

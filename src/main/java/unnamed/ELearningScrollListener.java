/*
 * Turns the base listener's request for the next page into a page update on the activity's view
 * model while online, or an error dialog and page rollback while offline. The view model's
 * pageSelection LiveData is the only link to loading, so observers of it must do the fetch.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltenor.brigade.ui.e_learning.ELearningActivity;

/**
 * Loads the next e-learning page while online; otherwise shows the activity's dialog and rolls the page back.
 */
public final class ELearningScrollListener extends EndlessRecyclerOnScrollListener {

    // Current Activity
    public final ELearningActivity activity;

    public ELearningScrollListener(LinearLayoutManager layoutManager, ELearningActivity activity) {
        super(layoutManager, 10);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int page_materials) {
        // Network state is checked on every call, so one scroll can load and the next can roll
        // back.
        if (AppUtilsKt.isNetworkAvailable(activity)) {
                final ModuleViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    // Calling this before the activity has set viewModel throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                MutableLiveData<Integer> pageModules=viewModel.pageSelection;
                if (pageModules != null) {
                    // LiveData.setValue must run on the main thread, which is where RecyclerView
                    // scroll callbacks arrive.
                    pageModules.setValue(page_materials);
                }
        } else {
            final ELearningActivity activity = this.activity;
            final int position = ELearningActivity.Companion.getNO_SELECTION();
            // Show the activity's dialog
            DialogHelper helper = (DialogHelper) activity.getNetworkErrorHelper();
            if (helper != null) {
                helper.show();
            }

            // Rollback the page
            EndlessRecyclerOnScrollListener listener = activity.getScrollListener();
            if (listener != null) {
                listener.rollbackPage();
            }
        }

    }


}

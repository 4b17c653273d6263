/*
 * Routes clicks from filter sheets and fragments, a training list, the home and side menus, a
 * menu-item remover and a login dialog through one listener class. Each instance stores a numeric
 * kind plus two objects, and onClick casts receiver and argument to the types that kind expects
 * before updating views or calling back into the receiver. The constructor's arguments must match
 * the chosen kind, since a mismatched pairing only fails with ClassCastException when the click
 * arrives. Several filter cases restyle tabs, swap the filterRef adapter and reset the search box.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.MenuItems;
import com.beltenor.brigade.data.models.SideMenuItems;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.winnre.larsentoubro.R;


/** Shared click listener; {@code kind} selects which screen's handler runs. */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value without a case of its own runs the side-menu
     * branch.
     */
    public final int kind;
    /**
     * The object whose handler runs, such as a fragment, bottom sheet, adapter or dialog; its type
     * depends on kind.
     */
    public final Object receiver;
    /**
     * Second object the handler needs, such as an adapter wrapper, view holder, menu item or
     * activity; its type depends on kind.
     */
    public final Object argument;

    /**
     * Stores the values unchecked; their types are only verified by the casts when a click
     * arrives.
     */
    public ClickDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Both objects are read into locals once so each case can cast them to its own types.
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.kind) {
            // Status tab of ProjectFilterFragment: hides the search box, gives the status tab the
            // toolbar colour with day/night background text, returns the project tab to default
            // colours and shows the wrapped adapter. The search query is not reset in this case.
            case 0:
                ProjectFilterFragment projectFilterFragment = (ProjectFilterFragment) obj2;
                FilterAdapter filterAdapter = (FilterAdapter) obj;
                // Fails fast with a named message if the fragment or the adapter wrapper is null,
                // before any view is touched; each later lookup goes through requireView, which
                // throws if the fragment has no view.
                Intrinsics.checkNotNullParameter(projectFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter, "$statusAdapter");
                ((SearchView) projectFilterFragment.requireView().findViewById(R.id.searchET)).setVisibility(View.GONE);
                ((ConstraintLayout) projectFilterFragment.requireView().findViewById(R.id.statusCL)).setBackgroundColor(projectFilterFragment.getResources().getColor(R.color.toolbar_color));
                ((TextView) projectFilterFragment.requireView().findViewById(R.id.statusBtn)).setTextColor(projectFilterFragment.getResources().getColor(R.color.day_night_background));
                ((ConstraintLayout) projectFilterFragment.requireView().findViewById(R.id.projectCL)).setBackgroundColor(projectFilterFragment.getResources().getColor(R.color.day_night_background));
                ((TextView) projectFilterFragment.requireView().findViewById(R.id.projectBtn)).setTextColor(projectFilterFragment.getResources().getColor(R.color.day_nigh_text_color));
                ((RecyclerView) projectFilterFragment.requireView().findViewById(R.id.filterRef)).setAdapter((RecyclerView.Adapter) filterAdapter.value);
                return;
            // Training item tap: the URL type of the item at the holder's current position picks
            // the callback, YOUTUBE to onTrainingShare, PDF to onTrainingClick, IMAGE to
            // onTrainingDelete and VIDEO to onTrainingOpen.
            case 1:
                TrainingAdapter trainingAdapter = (TrainingAdapter) obj2;
                TrainingAdapter.TrainingViewHolder trainingHolder = (TrainingAdapter.TrainingViewHolder) obj;
                Intrinsics.checkNotNullParameter(trainingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(trainingHolder, "this$1");
                // getAdapterPosition must be a valid index into trainingList here, or get throws;
                // the position is read again for each callback call.
                String url_type = trainingAdapter.trainingList.get(trainingHolder.getAdapterPosition()).getUrlType();
                // A null URL type, an unlisted type or a null listener ends the click with no
                // callback; the string switch is exact and case sensitive, so "pdf" does nothing.
                if (url_type != null) {
                    switch (url_type) {
                        case "YOUTUBE": {
                            TrainingAdapter.TrainingItemListener trainingItemListener3 = trainingAdapter.listener;
                            if (trainingItemListener3 != null) {
                                trainingItemListener3.onTrainingShare(trainingHolder.getAdapterPosition());
                            }
                            break;
                        }
                        case "PDF": {
                            TrainingAdapter.TrainingItemListener trainingItemListener4 = trainingAdapter.listener;
                            if (trainingItemListener4 != null) {
                                trainingItemListener4.onTrainingClick(trainingHolder.getAdapterPosition());
                            }
                            break;
                        }
                        case "IMAGE": {
                            TrainingAdapter.TrainingItemListener trainingItemListener = trainingAdapter.listener;
                            if (trainingItemListener != null) {
                                trainingItemListener.onTrainingDelete(trainingHolder.getAdapterPosition());
                            }
                            break;
                        }
                        case "VIDEO": {
                            TrainingAdapter.TrainingItemListener trainingItemListener2 = trainingAdapter.listener;
                            if (trainingItemListener2 != null) {
                                trainingItemListener2.onTrainingOpen(trainingHolder.getAdapterPosition());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            // Month tab of FilterBottomSheet: search box shown, month tab highlighted with the
            // toolbar colour, the cp, project, date and city tabs reset, and the wrapped
            // ProjectFilterAdapter2 installed in filterRef.
            case 2:
                FilterBottomSheet filterBottomSheet = (FilterBottomSheet) obj2;
                AdapterHolder<ProjectFilterAdapter2> filterAdapter2 = (AdapterHolder<ProjectFilterAdapter2>) obj;
                // After the adapter swap the search box is collapsed, the adapter's filter runs
                // with an empty query, the hint is set, and a new query listener bound to this
                // same wrapper replaces any earlier one, so typed text filters the month list and
                // not a previous tab's list.
                Intrinsics.checkNotNullParameter(filterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter2, "$cpMonthAdapter");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) filterBottomSheet.findViewCached(R.id.cpCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterBottomSheet.findViewCached(R.id.cpBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterBottomSheet.findViewCached(R.id.projectCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterBottomSheet.findViewCached(R.id.projectBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterBottomSheet.findViewCached(R.id.dateCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterBottomSheet.findViewCached(R.id.dateBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterBottomSheet.findViewCached(R.id.monthCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.toolbar_color));
                ((TextView) filterBottomSheet.findViewCached(R.id.monthBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_night_background));
                ((ConstraintLayout) filterBottomSheet.findViewCached(R.id.cityCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterBottomSheet.findViewCached(R.id.cityBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) filterBottomSheet.findViewCached(R.id.filterRef)).setAdapter((RecyclerView.Adapter) filterAdapter2.value);
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setIconified(true);
                ((ProjectFilterAdapter2) filterAdapter2.value).new ProjectFilter().filter("");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setQueryHint("Search");
                ((SearchView) filterBottomSheet.findViewCached(R.id.searchET)).setOnQueryTextListener(new ProjectFilterSearchQueryListener(filterAdapter2));
                return;
            // Home card tap: passes the menu item's id to the adapter's onItemClick function, with
            // -1 for a null id; id 12 passes 12, a missing id passes -1.
            case 4:
                HomeCardAdapter menuItemHandler = (HomeCardAdapter) obj2;
                // The menu item itself is not null-checked, so a null item throws at getId.
                MenuItems menuItems = (MenuItems) obj;
                Intrinsics.checkNotNullParameter(menuItemHandler, "this$0");
                Integer id = menuItems.getId();
                ((kotlin.jvm.functions.Function1) menuItemHandler.getOnItemClick()).invoke(Integer.valueOf(id != null ? id.intValue() : -1));
                return;
            // Removes the bound menu item through the remover's presenter; no views are changed
            // here.
            case 5:
                MenuItemRemover menuItemRemover = (MenuItemRemover) obj2;
                MenuItems menuItems2 = (MenuItems) obj;
                Intrinsics.checkNotNullParameter(menuItemRemover, "this$0");
                Intrinsics.checkNotNullParameter(menuItems2, "$item");
                menuItemRemover.presenter.deleteItem(menuItems2);
                return;
            // Login info dialog button: the dialog is dismissed and cancelled, then
            // finishAndRemoveTask ends the login activity and removes its task from the
            // recent-tasks list.
            case 6:
                LoginActivity.InfoDialog infoDialog = (LoginActivity.InfoDialog) obj2;
                LoginActivity loginActivity = (LoginActivity) obj;
                Intrinsics.checkNotNullParameter(infoDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                infoDialog.dismiss();
                infoDialog.cancel();
                loginActivity.finishAndRemoveTask();
                return;
            // CP tab of FilterSheet: search box and list shown, date and percent layouts hidden,
            // cp tab highlighted with white text on the toolbar colour, and status, date and sm
            // tabs reset before the wrapped adapter is installed.
            case 7:
                FilterSheet filterSheet = (FilterSheet) obj2;
                FilterAdapter filterAdapter3 = (FilterAdapter) obj;
                // As with the month tab, the search box is then collapsed, the filter runs with an
                // empty query and a new SearchQueryListener is bound to this wrapper; the
                // wrapper's value must be a ProjectFilterAdapter or the cast for the inner filter
                // fails.
                Intrinsics.checkNotNullParameter(filterSheet, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter3, "$cpAdapter");
                ((SearchView) filterSheet.findCachedView(R.id.searchET)).setVisibility(View.VISIBLE);
                ((RecyclerView) filterSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) filterSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) filterSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                ((ConstraintLayout) filterSheet.findCachedView(R.id.cpCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.toolbar_color));
                ((TextView) filterSheet.findCachedView(R.id.cpBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.white));
                ((ConstraintLayout) filterSheet.findCachedView(R.id.statusCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterSheet.findCachedView(R.id.statusBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterSheet.findCachedView(R.id.dateCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterSheet.findCachedView(R.id.dateBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) filterSheet.findCachedView(R.id.smCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.day_night_background));
                ((TextView) filterSheet.findCachedView(R.id.smBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(filterSheet.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) filterSheet.findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter) filterAdapter3.value);
                ((SearchView) filterSheet.findCachedView(R.id.searchET)).setIconified(true);
                ((ProjectFilterAdapter) filterAdapter3.value).new ProjectNameFilter().filter("");
                ((SearchView) filterSheet.findCachedView(R.id.searchET)).setQueryHint("Search");
                ((SearchView) filterSheet.findCachedView(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(filterAdapter3));
                return;
            // Same CP tab flow as kind 7 for CalendarFilterFragment, without the sm tab; every
            // view is found through requireView, so a click after the fragment's view is gone
            // throws IllegalStateException.
            case 8:
                CalendarFilterFragment calendarFilterFragment = (CalendarFilterFragment) obj2;
                FilterAdapter filterAdapter4 = (FilterAdapter) obj;
                Intrinsics.checkNotNullParameter(calendarFilterFragment, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter4, "$cpAdapter");
                ((SearchView) calendarFilterFragment.requireView().findViewById(R.id.searchET)).setVisibility(View.VISIBLE);
                ((RecyclerView) calendarFilterFragment.requireView().findViewById(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) calendarFilterFragment.requireView().findViewById(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) calendarFilterFragment.requireView().findViewById(R.id.percentLY)).setVisibility(View.GONE);
                ((ConstraintLayout) calendarFilterFragment.requireView().findViewById(R.id.cpCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(calendarFilterFragment.requireContext(), R.color.toolbar_color));
                ((TextView) calendarFilterFragment.requireView().findViewById(R.id.cpBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(calendarFilterFragment.requireContext(), R.color.white));
                ((ConstraintLayout) calendarFilterFragment.requireView().findViewById(R.id.statusCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(calendarFilterFragment.requireContext(), R.color.day_night_background));
                ((TextView) calendarFilterFragment.requireView().findViewById(R.id.statusBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(calendarFilterFragment.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) calendarFilterFragment.requireView().findViewById(R.id.dateCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(calendarFilterFragment.requireContext(), R.color.day_night_background));
                ((TextView) calendarFilterFragment.requireView().findViewById(R.id.dateBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(calendarFilterFragment.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) calendarFilterFragment.requireView().findViewById(R.id.filterRef)).setAdapter((RecyclerView.Adapter) filterAdapter4.value);
                ((SearchView) calendarFilterFragment.requireView().findViewById(R.id.searchET)).setIconified(true);
                ((ProjectFilterAdapter) filterAdapter4.value).new ProjectNameFilter().filter("");
                ((SearchView) calendarFilterFragment.requireView().findViewById(R.id.searchET)).setQueryHint("Search");
                ((SearchView) calendarFilterFragment.requireView().findViewById(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(filterAdapter4));
                return;
            // Rating tab of ProspectFilterBottomSheet. The search box stays hidden and no query listener
            // is attached. The rating adapter is set directly rather than taken from a wrapper.
            case 9:
                // Rating tab highlighted with white text on the toolbar colour while the status,
                // cp, project, date and percent tabs return to default colours, and the list is
                // made visible.
                ProspectFilterBottomSheet prospectFilterBottomSheet = (ProspectFilterBottomSheet) obj2;
                RatingAdapter ratingAdapter = (RatingAdapter) obj;
                Intrinsics.checkNotNullParameter(prospectFilterBottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(ratingAdapter, "$ratingAdapter");
                ((SearchView) prospectFilterBottomSheet.findCachedView(R.id.searchET)).setVisibility(View.GONE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((RecyclerView) prospectFilterBottomSheet.findCachedView(R.id.filterRef)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentLY)).setVisibility(View.GONE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.ratingCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.toolbar_color));
                ((TextView) prospectFilterBottomSheet.findCachedView(R.id.ratingBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.white));
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.statusCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) prospectFilterBottomSheet.findCachedView(R.id.statusBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.cpCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) prospectFilterBottomSheet.findCachedView(R.id.cpBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.projectCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) prospectFilterBottomSheet.findCachedView(R.id.projectBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.dateCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) prospectFilterBottomSheet.findCachedView(R.id.dateBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentCL)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_night_background));
                ((TextView) prospectFilterBottomSheet.findCachedView(R.id.percentBtn)).setTextColor(androidx.core.content.ContextCompat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                ((RecyclerView) prospectFilterBottomSheet.findCachedView(R.id.filterRef)).setAdapter(ratingAdapter);
                return;
            // Side menu row: the item's text is passed to onItemClick, so here receiver must be a
            // NewSideMenuAdapter and argument a SideMenuItems.
            default:
                NewSideMenuAdapter newSideMenuAdapter = (NewSideMenuAdapter) obj2;
                SideMenuItems sideMenuItems = (SideMenuItems) obj;
                Intrinsics.checkNotNullParameter(newSideMenuAdapter, "this$0");
                // Only the adapter is null-checked; a null item throws at getText.
                newSideMenuAdapter.onItemClick.invoke(sideMenuItems.getText());
                return;
        }
    }
}

/*
 * Contract for a screen that shows a filterable set of items. It covers loading and content
 * display, filters, setting or clearing items, errors, selection, submit readiness and lifecycle
 * hooks.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public interface InvoiceViewContract {

    void showLoading();

    void hideLoading();

    void showContent();

    void setFilters(Set<? extends FilterOption> filters);

    boolean isEmpty();

    void setItems(LinkedHashSet items);

    void clearItems();

    void showError(SyncError syncError);

    void bindState(SyntheticFilterMode options);

    void refresh();

    void onResume();

    Set<SelectedItem> getSelectedItems();

    boolean isSubmitEnabled();

    void onPause();

    void dismiss();
}

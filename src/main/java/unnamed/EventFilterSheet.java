/*
 * Bottom-sheet filter for events, with a tag list and a start-date pane. The chosen date, status,
 * full tag list and selected tag ids are static, so they outlive any one sheet. onViewCreated
 * reads them back to restore the indicators. Views are found through an id-keyed cache that is
 * emptied when the view is destroyed. Tag callbacks edit selectedTagIds, and the tab, clear, date
 * and apply controls get their click listeners once the view exists.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.Tags;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class EventFilterSheet extends BottomSheetDialogFragment implements TagAdapter.TagClickListener {

    /**
     * Set by the one-argument constructor or, if still null, in onAttach from a host context that
     * implements FilterListener.
     */
    public FilterListener callback;
    /**
     * Maps an Integer view id to its View; only non-null lookups are stored.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Static, so shared by every instance of the sheet; null or empty means no date has been
     * chosen.
     */
    public static String fromDate;
    public static int filterStatus;
    public static ArrayList<Tags> allTags = new ArrayList<>();
    /**
     * Ids picked so far; a non-empty list keeps the status indicator visible.
     */
    public static ArrayList<Integer> selectedTagIds = new ArrayList<>();

    public interface FilterListener {
        void onApply(String startDate, ArrayList<Integer> tagIds);
    }

    public EventFilterSheet(FilterListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.callback = listener;
    }

    public EventFilterSheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to the constructor takes priority over the context.
        if (this.callback == null && context instanceof FilterListener) {
            this.callback = (FilterListener) context;
        }
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    // Looks a view up once and caches it by id; returns null while there is no view
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View obj = (View) linkedHashMap.get(Integer.valueOf(i));
        if (obj == null) {
            View view = getView();
            if (view != null) {
                obj = view.findViewById(i);
                if (obj != null) {
                    linkedHashMap.put(Integer.valueOf(i), obj);
                    return obj;
                }
            }
            obj = null;
        }
        return obj;
    }

    @Override
    public void onTagSelected(Tags tag, String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        // Integer.valueOf makes this remove(Object), so it removes the first matching id by value,
        // not the element at that index.
        selectedTagIds.remove(Integer.valueOf(tag.getId()));
        Collection ids = selectedTagIds;
        // The indicator hides once no ids remain.
        if (ids == null || ids.isEmpty()) {
            findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTagDeselected(Tags tag, String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        // add does not check for duplicates, so the same tag passed twice stores its id twice, and
        // a later onTagSelected removes only one copy.
        selectedTagIds.add(Integer.valueOf(tag.getId()));
        findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view itself.
        View dilaugView = inflater.inflate(R.layout.btm_event_filter, container, false);
        return dilaugView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout, so dropping them stops a later lookup from
        // returning them.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Restores the indicators and the date text from the static state kept from an earlier
        // showing.
        if (!selectedTagIds.isEmpty()) findCachedView(R.id.selectStatusIndicator).setVisibility(View.VISIBLE);
        String date = fromDate;
        if (date != null && date.length() != 0) {
            TextView fromDateView = (TextView) findCachedView(R.id.fromDateTV);
            String selectedDate = fromDate;
            Intrinsics.checkNotNull(selectedDate);
            // checkNotNull only repeats the check made just above.
            fromDateView.setText(AppUtilsKt.formatDateMonthShort(selectedDate));
            findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
        }
        final EventFilterSheet EventFilterSheet = this;
        // The holder lets the clear listener reach the same adapter instance that the list shows.
        kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
        holder.element = new TagAdapter(allTags, this);
        ((RecyclerView) findCachedView(R.id.filterRef)).setAdapter((RecyclerView.Adapter) holder.element);
        ((TagAdapter) holder.element).notifyDataSetChanged();
        ((ConstraintLayout) findCachedView(R.id.statusCL)).setOnClickListener(v -> {
            // The status tab: the tag list shows, the date pane hides, and the tab colours swap
            // back from the date tab.
            findCachedView(R.id.filterRef).setVisibility(View.VISIBLE);
            findCachedView(R.id.dateLY).setVisibility(View.GONE);
            findCachedView(R.id.statusCL).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.toolbar_color));
            ((TextView) findCachedView(R.id.statusBtn)).setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            findCachedView(R.id.dateCL).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_background));
            ((TextView) findCachedView(R.id.dateBtn)).setTextColor(ContextCompat.getColor(requireContext(), R.color.day_nigh_text_color));
        });
        ((TextView) findCachedView(R.id.clearTv)).setOnClickListener(new ClickDispatcher6(3, EventFilterSheet, holder));
        ((ConstraintLayout) findCachedView(R.id.dateCL)).setOnClickListener(new ActionClickListener9(EventFilterSheet, 11));
        ((TextView) findCachedView(R.id.fromDateTV)).setOnClickListener(new ClickDispatcher4(11, EventFilterSheet));
        ((AppCompatButton) findCachedView(R.id.applyBtn)).setOnClickListener(new ActionClickListener(11, EventFilterSheet));
    }
}

/*
 * Bottom-sheet filter that lets the user pick a city, then a subregion, then optionally a micro
 * market, from three auto-complete fields backed by a SignUpViewModel. The choices live in static
 * fields, so a later instance restores them in onActivityCreated and requests the dependent lists
 * again. Picking a higher level clears the levels below it. Views are found through a per-view
 * cache that is emptied in onDestroyView. The selection listener comes from the constructor or,
 * failing that, from the host context in onAttach.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProjectFilterBottomSheet extends BottomSheetDialogFragment {
    /**
     * Static, so the current selection outlives this fragment and is shared by every instance;
     * onActivityCreated reads it back to refill the fields.
     */
    public static String selectedCity;
    public static String selectedMicroMarket;
    public static String selectedSubregion;
    /**
     * City item clicks index this list by position, so its order must match the order of the city
     * dropdown's items.
     */
    public static ArrayList<String> cityNames = new ArrayList<>();

    public CityDropdownAdapter cityAdapter;
    public FilterSelectionListener listener;
    public MicroMarketDropdownAdapter microMarketNamesArrayAdapter;
    /**
     * Indexed by position in the micro market item click listener, so its order must match that
     * dropdown.
     */
    public final ArrayList<String> microMarketNames;

    /**
     * Created on the first getBinding call; requireContext throws if the fragment is not attached
     * at that moment.
     */
    public final LazyValue lazyBinding;

    public SubregionDropdownAdapter subregionAdapter;
    /**
     * Indexed by position in the subregion item click listener.
     */
    public final ArrayList<String> subregionNames;
    public SignUpViewModel viewModel;

    /**
     * Maps boxed int view ids to found Views; filled by findCachedView and emptied in
     * onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public ProjectFilterBottomSheet(ActiveProjectActivity listener) {
        this.listener = listener;
        this.subregionNames = new ArrayList<>();
        this.microMarketNames = new ArrayList<>();
        lazyBinding = new LazyValue<>(() -> new LoadingDialog(requireContext()));
    }

    /**
     * No-argument constructor for framework recreation; the listener stays null until onAttach
     * takes it from the host.
     */
    public ProjectFilterBottomSheet() {
        this((ActiveProjectActivity) null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to the constructor takes priority; the host is used only if it
        // implements FilterSelectionListener.
        if (this.listener == null && context instanceof FilterSelectionListener) {
            this.listener = (FilterSelectionListener) context;
        }
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * Returns the cached view, or else looks it up under the root view and caches it. Misses are
     * not cached and are retried later, and with no root view the result is null.
     */
    public final View findCachedView(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView != null) {
            view = rootView.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        } else {
            view = null;
        }
        return view;
    }

    public final LoadingDialog getBinding() {
        return (LoadingDialog) lazyBinding.getValue();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        boolean cityEmpty;
        boolean subregionEmpty;
        boolean microMarketEmpty;
        super.onActivityCreated(bundle);
        // The view model is scoped to this fragment, so each new fragment instance gets its own.
        this.viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        this.viewModel.getCitiesList().observe(this, new StateObserver(29, this));
        SignUpViewModel signUpViewModel = this.viewModel;
        if (signUpViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signUpVM");
            throw null;
        }
        signUpViewModel.microMarketsResult.observe(this, new ViewStateObserver(22, this));
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.cityACTV)).setOnTouchListener(new CityTouchListener(this));
        // The adapter is built over the shared static cityNames list.
        AutoCompleteTextView cityACTV = (AppCompatAutoCompleteTextView) findCachedView(R.id.cityACTV);
        Context context = requireContext();
        CityDropdownAdapter cityDropdownAdapter = new CityDropdownAdapter(
                this,
                context,
                cityNames);
        this.cityAdapter = cityDropdownAdapter;
        cityACTV.setThreshold(0);
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.cityACTV)).setAdapter(this.cityAdapter);
        ((TextView) findCachedView(R.id.clearTv)).setOnClickListener(new ActionClickListener5(22, this));
        if (selectedCity == null || selectedCity.length() == 0) {
            cityEmpty = true;
        } else {
            cityEmpty = false;
        }
        // A saved city is written back into the city field; a null or empty one leaves the field
        // blank.
        if (!cityEmpty) {
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.cityACTV)).setText(selectedCity);
        }
        if (selectedSubregion == null || selectedSubregion.length() == 0) {
            subregionEmpty = true;
        } else {
            subregionEmpty = false;
        }
        // Restoring a subregion reveals its header and row and refetches
        // subregions. selectedCity must be non-null here or checkNotNull throws.
        if (!subregionEmpty) {
            ((TextView) findCachedView(R.id.subregionHeaderTV)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(R.id.subregionLY)).setVisibility(View.VISIBLE);
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.subregionACTV)).setText(selectedSubregion);
            SignUpViewModel signUpViewModel2 = this.viewModel;
            if (signUpViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpVM");
                throw null;
            }
            String str = selectedCity;
            Intrinsics.checkNotNull(str);
            signUpViewModel2.selectCity(str);
        }
        // Micro market restoration needs the config flag to be exactly TRUE; a missing context,
        // config, JSON config or flag leaves it off.
        boolean microMarketEnabled = false;
        Context configContext = getContext();
        if (configContext != null) {
            ConfigResponse config = UserPrefs.getConfig(configContext);
            if (config != null) {
                ConfigData jsonConfig = config.getJsonConfig();
                if (jsonConfig != null) {
                    microMarketEnabled = Intrinsics.areEqual(jsonConfig.getIsmicroMarketeEnable(), Boolean.TRUE);
                }
            }
        }
        String str2 = selectedMicroMarket;
        if (str2 == null || str2.length() == 0) {
            microMarketEmpty = true;
        } else {
            microMarketEmpty = false;
        }
        if (!microMarketEmpty && microMarketEnabled) {
            ((TextView) findCachedView(R.id.microMarketHeaderTV)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(R.id.microMarketLY)).setVisibility(View.VISIBLE);
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.microMarketACTV)).setText(selectedMicroMarket);
            SignUpViewModel signUpViewModel3 = this.viewModel;
            if (signUpViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signUpVM");
                throw null;
            }
            // City and subregion must both be non-null here or checkNotNull throws, so a saved
            // micro market depends on the two earlier levels being saved as well.
            String str3 = selectedCity;
            Intrinsics.checkNotNull(str3);
            String str4 = selectedSubregion;
            Intrinsics.checkNotNull(str4);
            signUpViewModel3.fetchMicroMarkets(str3, str4);
        }
        ((AppCompatButton) findCachedView(R.id.applyBtn)).setOnClickListener(new ViewClickHandler(28, this));
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.cityACTV)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing a city invalidates the lower levels: their statics are nulled and their
                // fields cleared before the city is passed to the view model.
                selectedCity = cityNames.get(position);
                selectedSubregion = null;
                selectedMicroMarket = null;
                ((AppCompatAutoCompleteTextView) ProjectFilterBottomSheet.this.findCachedView(R.id.subregionACTV)).getText().clear();
                ((AppCompatAutoCompleteTextView) ProjectFilterBottomSheet.this.findCachedView(R.id.microMarketACTV)).getText().clear();
                String str = selectedCity;
                if (str != null) {
                    SignUpViewModel viewModel = ProjectFilterBottomSheet.this.viewModel;
                    if (viewModel != null) {
                        viewModel.selectCity(str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("signUpVM");
                        throw null;
                    }
                }
            }
        });
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.subregionACTV)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A new subregion resets the micro market, and then micro markets are fetched for
                // the city and subregion pair.
                selectedSubregion = subregionNames.get(position);
                selectedMicroMarket = null;
                ((AppCompatAutoCompleteTextView) ProjectFilterBottomSheet.this.findCachedView(R.id.microMarketACTV)).getText().clear();
                // Returns only when both values are empty; if just one of them is null, the
                // checkNotNull calls below throw.
                if ((selectedCity == null || selectedCity.length() == 0) && (selectedSubregion == null || selectedSubregion.length() == 0)) {
                    return;
                }
                SignUpViewModel viewModel = ProjectFilterBottomSheet.this.viewModel;
                if (viewModel != null) {
                    String str = selectedCity;
                    Intrinsics.checkNotNull(str);
                    String str2 = selectedSubregion;
                    Intrinsics.checkNotNull(str2);
                    viewModel.fetchMicroMarkets(str, str2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("signUpVM");
                throw null;
            }
        });
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.cityACTV)).setOnFocusChangeListener(new CityFocusListener(this));
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.subregionACTV)).setOnFocusChangeListener(new SubregionFocusListener(this));
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.microMarketACTV)).setOnFocusChangeListener(new MicroMarketFocusListener(this));
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.microMarketACTV)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only records the choice; nothing is fetched for a micro market.
                selectedMicroMarket = microMarketNames.get(position);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View view = layoutInflater.inflate(R.layout.btm_active_project_filter, viewGroup, false);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped before a new view is
        // created.
        viewCache.clear();
    }

    /**
     * Receives the chosen city, subregion and micro market; a host that implements it is adopted
     * in onAttach.
     */
    public interface FilterSelectionListener {
        void onFiltersSelected(String city, String subregion, String microMarket);
    }
}

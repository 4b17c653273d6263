/*
 * Builds the view by hand: it inflates the layout and checks each child view in turn. It then
 * fills the texts and image from the project and wires the two click listeners. A raise request
 * from raiseRequest posts its result into detailsState. While the view exists, onRequestState
 * observes that and drives a loading dialog, a toast and dismissal. Call order matters:
 * onCreateView sets binding before onViewCreated reads it, and onViewCreated creates the loading
 * dialog before the observer can use it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.ApiStatus;
import com.beltenor.brigade.data.models.LaunchProjectContent;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one project's details in a bottom sheet. The project comes in through the constructor and
 * is never null; it is kept in the arguments, so a sheet the framework recreates shows it again.
 */
public final class ProjectDetailsBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and read in onViewCreated; it stays null if inflation throws.
     */
    public BottomSheetProjectDetailsBinding binding;
    /**
     * Null when the framework recreates the sheet through the no-argument constructor.
     */
    public final ProjectExtensionViewModel viewModel;
    /** The answer to this sheet's request to map the project to the channel partner. */
    public final MutableLiveData<ViewState<ApiStatus>> detailsState = new MutableLiveData<>();
    /**
     * Created anew in each onViewCreated, so it is null until the first view exists.
     */
    private LoadingDialog loadingDialog;
    public LaunchProjectContent project;
    /**
     * Raw map emptied whenever the view is destroyed.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * The project is stored both in the field and as JSON under "project". onCreate later replaces
     * the field with a copy parsed from that JSON.
     */
    public ProjectDetailsBottomSheet(ProjectExtensionViewModel viewModel, LaunchProjectContent item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.viewModel = viewModel;
        this.project = item;
        Bundle args = new Bundle();
        // A new Gson instance serializes the whole item here, so every field it holds goes into
        // the saved arguments.
        args.putString("project", new Gson().toJson(item));
        setArguments(args);
    }

    /** Used by the framework when it recreates the sheet; onCreate reads the project back. */
    public ProjectDetailsBottomSheet() {
        // The project stays null until onCreate parses it from the arguments.
        this.viewModel = null;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, so the sheet
        // needs the arguments the other constructor sets.
        project = new Gson().fromJson(requireArguments().getString("project"), LaunchProjectContent.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false; the dialog fragment attaches the returned view itself.
        final View viewInflate = inflater.inflate(R.layout.bottom_sheet_project_details, container, false);
        // i always holds the ID of the view being checked, so the exception names the first
        // missing view.
        int i = R.id.address;
        TextView textView_address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.address);
        if (textView_address != null) {
            i = R.id.addressLabel;
            TextView textView_addressLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.addressLabel);
            if (textView_addressLabel != null) {
                i = R.id.configLabel;
                TextView textView_configLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.configLabel);
                if (textView_configLabel != null) {
                    i = R.id.configurations;
                    TextView textView_configurations = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.configurations);
                    if (textView_configurations != null) {
                        i = R.id.divider;
                        // The labels, dividers and handle are only checked to exist; the binding
                        // keeps none of them.
                        View imageView_divider = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.divider);
                        if (imageView_divider != null) {
                            i = R.id.divider2;
                            View imageView_dividerTwo = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.divider2);
                            if (imageView_dividerTwo != null) {
                                i = R.id.divider3;
                                View imageView_dividerThree = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.divider3);
                                if (imageView_dividerThree != null) {
                                    i = R.id.handle;
                                    View imageView_handle = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.handle);
                                    if (imageView_handle != null) {
                                        i = R.id.location;
                                        TextView textView_location = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.location);
                                        if (textView_location != null) {
                                            i = R.id.openLinkIcon;
                                            ImageView imageView_openLinkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.openLinkIcon);
                                            if (imageView_openLinkIcon != null) {
                                                i = R.id.possession;
                                                TextView textView_possession = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.possession);
                                                if (textView_possession != null) {
                                                    i = R.id.possessionLabel;
                                                    TextView textView_possessionLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.possessionLabel);
                                                    if (textView_possessionLabel != null) {
                                                        i = R.id.projectImage;
                                                        ImageView imageView_projectImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.projectImage);
                                                        if (imageView_projectImage != null) {
                                                            i = R.id.projectName;
                                                            TextView textView_projectName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.projectName);
                                                            if (textView_projectName != null) {
                                                                i = R.id.raiseRequestBtn;
                                                                Button button_raiseRequestBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.raiseRequestBtn);
                                                                if (button_raiseRequestBtn != null) {
                                                                    // The cast requires the layout's root to be a
                                                                    // ConstraintLayout; any other root throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                    this.binding = new BottomSheetProjectDetailsBinding(
                                                                            constraintLayout, textView_address, textView_configurations,
                                                                            textView_location, imageView_openLinkIcon, textView_possession,
                                                                            imageView_projectImage, textView_projectName,
                                                                            button_raiseRequestBtn
                                                                    );
                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                                    return constraintLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because each full success returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view destroyed before onViewCreated ran, when the dialog was never
        // created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String string;

        BottomSheetProjectDetailsBinding bottomSheetProjectDetailsBinding = null;

        BottomSheetProjectDetailsBinding bottomSheetProjectDetailsBinding2 = this.binding;
        if (bottomSheetProjectDetailsBinding2 == null){
            // This call always throws, so the code below runs only with a non-null binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }else {
            bottomSheetProjectDetailsBinding = bottomSheetProjectDetailsBinding2;
        }
        LaunchProjectContent launchProjectContent = this.project;
        bottomSheetProjectDetailsBinding.projectName.setText(launchProjectContent.getProjectName());
        // Null and empty count as missing. Both missing gives "--"; one missing gives a
        // placeholder in its slot, so city "Pune" with no state gives "Pune, --".
        if ((launchProjectContent.getCity() == null || launchProjectContent.getCity().length() == 0) && (launchProjectContent.getState() == null || launchProjectContent.getState().length() == 0)) {
            string = "--";
        } else {
            StringBuilder sb = new StringBuilder();
            String city = launchProjectContent.getCity();
            sb.append(city == null || city.length() == 0 ? "--" : launchProjectContent.getCity());
            sb.append(", ");
            String state = launchProjectContent.getState();
            sb.append(state == null || state.length() == 0 ? "--" : launchProjectContent.getState());
            string = sb.toString();
        }
        bottomSheetProjectDetailsBinding.location.setText(string);
        com.bumptech.glide.Glide.with(requireContext()).load(launchProjectContent.getProjectLogo()).into(bottomSheetProjectDetailsBinding.projectImage);
        String apartmentTypeNames = launchProjectContent.getApartmentTypeNames();
        // Same rule for configurations: null or empty shows "--".
        bottomSheetProjectDetailsBinding.configurations.setText(String.valueOf(apartmentTypeNames == null || apartmentTypeNames.length() == 0 ? "--" : launchProjectContent.getApartmentTypeNames()));
        String possessionDate = launchProjectContent.getPossessionDate();
        // Only null is replaced here; an empty possession date is shown as empty text.
        if (possessionDate == null) {
            possessionDate = "--";
        }
        bottomSheetProjectDetailsBinding.possession.setText(possessionDate);
        // A null second line is left out. String concatenation turns a null first line into the
        // text "null".
        String addressLine2 = launchProjectContent.getAddressLine2();
        bottomSheetProjectDetailsBinding.address.setText(launchProjectContent.getAddress() + (addressLine2 == null ? "" : "\n" + addressLine2));

        bottomSheetProjectDetailsBinding.openLinkIcon.setOnClickListener(new ActionClickListener5(24, this));
        bottomSheetProjectDetailsBinding.raiseRequestBtn.setOnClickListener(new ActionClickListener6(4, this));

        // It must exist before observe below, because a value already held by detailsState is
        // delivered to the new observer once the view lifecycle is active.
        this.loadingDialog = new LoadingDialog(requireContext());
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view. A state set before recreation, such as SUCCESS, is delivered again, and
        // that closes the sheet once more.
        this.detailsState.observe(getViewLifecycleOwner(), this::onRequestState);
    }

    /** Asks for this project to be mapped to the channel partner (an extension request). */
    public final void raiseRequest() {
        // The identity mapper passes the API status through unchanged. Nothing in this class stops
        // a second request from starting while one is running.
        HomeCallsKt.postTo(HomeCallsKt.homeApi().mapProjectToCP(project.getId()), detailsState, status -> status);
    }

    /** A raised request closes the sheet with the server's message; a failure keeps it open. */
    private void onRequestState(ViewState<ApiStatus> state) {
        // LiveData can hold null before any request; that is ignored.
        if (state == null) {
            return;
        }
        // There is no default branch; any other status does nothing.
        switch (state.getStatus()) {
            case LOADING:
                loadingDialog.show();
                break;
            case SUCCESS:
                loadingDialog.dismiss();
                ApiStatus status = state.getData();
                // A null status or message falls back to a fixed text.
                AppUtilsKt.showShortToast(requireContext(), status != null && status.getMessage() != null ? status.getMessage() : "Request raised");
                // Closes the whole sheet, not just the loading dialog.
                dismiss();
                break;
            case ERROR:
                loadingDialog.dismiss();
                // The sheet stays open after the error toast, so the user can try again.
                AppUtilsKt.showShortToast(requireContext(), state.getError() != null ? state.getError() : "Something went wrong..");
                break;
        }
    }
}

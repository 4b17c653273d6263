/*
 * Routes one click to one of many unrelated screen actions, picked by the int action code given at
 * construction. The two untyped captured objects, host and extra, are cast inside the chosen
 * branch to the types that branch expects, so the code that creates the listener must pair each
 * action with objects of matching types. A mismatch surfaces only when the view is clicked, as a
 * ClassCastException. The branches start document signing or Aadhaar verification, open map or
 * dialer intents, update list selections, reset filter sheets, submit invoice fields, save a
 * profile name, route side-menu rows behind access checks, or forward survey item clicks. Most
 * branches first run Kotlin null checks on the captured objects and then call into the activity,
 * adapter, sheet or listener they belong to.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.winnre.larsentoubro.R;

/**
 * One instance serves any of the switch branches below, so the same class can be set as the click
 * listener on views in unrelated adapters, sheets and activities without a separate listener class
 * for each.
 */
public final class ClickDispatcher6 implements android.view.View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 13 and 20 have their own cases; any other
     * value, negative ones included, falls into the default survey branch.
     */
    public final int action;
    /**
     * First captured object. Its runtime type depends on action: for example an activity in cases
     * 0 and 10, an adapter in cases 2 and 4, a list item in cases 1 and 13, a sheet in cases 3 and
     * 6, or a Kotlin Ref box in case 5.
     */
    public final Object host;

    /**
     * Second captured object, cast per branch like host; case 20 never reads it, so any value,
     * null included, works there.
     */
    public final Object extra;

    /**
     * Only stores the three values, with no checks. A wrong pairing of action and objects is not
     * detected here; it fails later at the casts inside onClick.
     */
    public ClickDispatcher6(int action, Object host, Object extra) {
        super();
        this.action = action;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                // Case 0: host must be the agreement activity and extra the bottom sheet dialog it
                // opened. The two checks throw right away if either is null, before any config is
                // read.
                final com.beltenor.brigade.ui.agreement.AccountAgreementActivity activity = (com.beltenor.brigade.ui.agreement.AccountAgreementActivity) host;
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The flag stays false unless a stored config exists, carries a JSON config, and
                // that config enables digital signing documents. A missing config or missing JSON
                // block therefore takes the Aadhaar verification path, not signing.
                boolean isDigitalSigningEnable = false;
                final com.beltenor.brigade.data.models.ConfigResponse response = UserPrefs.getConfig(activity);
                if (response != null) {
                    final com.beltenor.brigade.data.models.ConfigData jsonConfig = response.getJsonConfig();
                    if (jsonConfig != null && jsonConfig.getDigitalSigningDocuments()) {
                        isDigitalSigningEnable = true;
                    }
                }
                if (isDigitalSigningEnable) {
                    // profileDocument is a late-initialised property. Reading it before the
                    // activity assigns it throws UninitializedPropertyAccessException with the
                    // property name, instead of carrying a null into the request.
                    final com.beltenor.brigade.data.models.ProfileDocument doc = activity.profileDocument;
                    if (doc == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileDocument");
                        throw null;
                    }
                    final java.lang.Number id = doc.getId();
                    // A document without an id skips the signing request without any message, yet
                    // the dialog is still dismissed below, so the sheet closes either way.
                    if (id != null) {
                        final int safeId = id.intValue();
                        // With no view model, no request is sent and no loading state is posted;
                        // the click only closes the sheet.
                        final SignDocumentViewModel vm0 = activity.viewModel;
                        if (vm0 != null) {
                            final ResponseStates rs = vm0.repository;
                            // The loading state is posted before the request is queued, so
                            // observers of digitalSigningState can show progress before any reply
                            // arrives. postValue also allows the callback to update the same
                            // holder from a background thread later.
                            rs.digitalSigningState.postValue(com.beltenor.brigade.data.models.ViewState.Companion.loading());
                            // The request is queued with the document id and the click returns at
                            // once. SigningCallback is built with the same ResponseStates object
                            // that just received the loading value.
                            com.beltenor.brigade.utils.WingmanApp.ServiceLocator.INSTANCE.getApiService().documentSigning(safeId).enqueue(new SigningCallback(rs));
                        }
                    }
                } else {
                    final SignDocumentViewModel vm1 = activity.viewModel;
                    if (vm1 != null) {
                        // Without digital signing, the flow goes to the view model's Aadhaar
                        // verification, called here with a null argument.
                        vm1.verifyAadhaar(null);
                    }
                }
                // Both paths end here. Animated dismissal is turned on before dismiss so that this
                // close uses the slide-out.
                dialog.setDismissWithAnimation(true);
                dialog.dismiss();
                break;
            }
            case 1: {
                // Case 1: host is the business list item whose coordinates are used and extra is
                // the adapter that supplies the context for starting the map.
                final com.beltenor.brigade.data.models.businessList item = (com.beltenor.brigade.data.models.businessList) host;
                final BusinessAdapter adapter = (BusinessAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Both coordinates must be non-empty to get in. Both strings are then parsed as
                // doubles, so a non-numeric one throws NumberFormatException before any
                // intent is started.
                if (item.getBuslatitude().length() > 0 && item.getBuslongitude().length() > 0) {
                    final java.lang.Double latitude = java.lang.Double.valueOf(java.lang.Double.parseDouble(item.getBuslatitude()));
                    final java.lang.Double longitude = java.lang.Double.valueOf(java.lang.Double.parseDouble(item.getBuslongitude()));
                    final java.lang.String format = java.lang.String.format(java.util.Locale.ENGLISH, "geo:%f,%f", java.util.Arrays.copyOf(new java.lang.Object[] {latitude, longitude}, 2));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                    final java.lang.String s = item.getBuslatitude();
                    final java.lang.String str = item.getBuslongitude();
                    final java.lang.String geoQuery = "geo:0,0?q=" + s + "," + str;
                    final android.net.Uri uri = android.net.Uri.parse(geoQuery);
                    // The URI is built from the raw coordinate strings as stored, not from the
                    // parsed doubles. For latitude "12.97" and longitude "77.59" it becomes
                    // "geo:12.97,77.59?q=12.97,77.59", which centres the map on that point and
                    // also queries it so a marker appears there.
                    final android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("geo:" + s + "," + str + "?q=" + s + "," + str));
                    // An explicit component sends the intent straight to the named maps activity
                    // instead of showing a chooser. If that activity is not installed,
                    // startActivity throws ActivityNotFoundException, and nothing in this branch
                    // catches it.
                    intent.setComponent(new android.content.ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
                    // The adapter's context starts the activity. If that context is not an
                    // Activity, the platform requires FLAG_ACTIVITY_NEW_TASK, which this intent
                    // does not set.
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                // Case 2: host is the selection adapter and extra the view holder of the clicked
                // row, so the row's live adapter position is read at click time rather than at
                // bind time.
                final SelectionAdapter adapter = (SelectionAdapter) host;
                final SelectionAdapter.SelectionHolder holder = (SelectionAdapter.SelectionHolder) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // The new position is only stored here; this branch does not itself ask the list
                // to redraw, so any change to the highlighted row depends on what the listener or
                // later binds do.
                if (adapter.selectedPosition != holder.getAdapterPosition()) {
                    adapter.selectedPosition = holder.getAdapterPosition();
                }
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before a layout pass. In that case -1 is both stored as the selection
                // and passed to the listener.
                final int actualPosition = holder.getAdapterPosition();
                adapter.listener.onItemSelected(actualPosition);
                break;
            }
            case 3: {
                // Case 3: host is the event filter sheet and extra a Kotlin Ref box whose element
                // holds the TagAdapter. The box lets this listener reach an adapter assigned after
                // the listener was created.
                final EventFilterSheet sheet = (EventFilterSheet) host;
                final kotlin.jvm.internal.Ref.ObjectRef adapterRef = (kotlin.jvm.internal.Ref.ObjectRef) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterRef, "$tagFilterListAdapter");
                // These filter fields are static, so clearing them resets the event filter for
                // every EventFilterSheet.
                EventFilterSheet.selectedTagIds.clear();
                // The status indicator is hidden to match the cleared tag selection above it.
                sheet.findCachedView(R.id.selectStatusIndicator).setVisibility(android.view.View.GONE);
                // Nulling the shared date and hiding its indicator removes the date filter. The
                // date text is emptied next, so the field no longer shows the old value.
                EventFilterSheet.fromDate = null;
                sheet.findCachedView(R.id.selectdateIndicator).setVisibility(android.view.View.GONE);
                ((android.widget.TextView) sheet.findCachedView(R.id.fromDateTV)).setText("");
                // Each tag in the shared list is unselected in place. The adapter notified next
                // renders these same tag objects, so its rows show as unchecked after the refresh.
                final java.util.Iterator<com.beltenor.brigade.data.models.Tags> tagIterator = EventFilterSheet.allTags.iterator();
                while (tagIterator.hasNext()) {
                    final com.beltenor.brigade.data.models.Tags it = tagIterator.next();
                    it.setSelected(false);
                }
                ((TagAdapter) adapterRef.element).notifyDataSetChanged();
                break;
            }
            case 4: {
                // Case 4: host is the share adapter and extra the clicked row's holder; the row's
                // position is resolved when the click happens.
                final ShareAdapter adapter = (ShareAdapter) host;
                final ShareAdapter.ShareHolder holder = (ShareAdapter.ShareHolder) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // This position indexes the adapter's items directly. If the holder is detached
                // and returns -1, the lookup throws, and unlike case 12 there is no catch around
                // it.
                final int position = holder.getAdapterPosition();
                final com.beltenor.brigade.data.models.FollowUpCollateral collateral = adapter.items.get(position);
                // The listener gets the collateral of that row together with the action string
                // "download", which tells it which of its actions to carry out.
                adapter.listener.onCollateralAction(collateral, "download");
                break;
            }
            case 5: {
                // Case 5: host is a Ref box whose element is the root view of the current invoice
                // page, and extra is the pager adapter whose listener receives the entry. The
                // limit checkbox is unticked first.
                final kotlin.jvm.internal.Ref.ObjectRef viewRef = (kotlin.jvm.internal.Ref.ObjectRef) host;
                final InvoicePagerAdapter adapter = (InvoicePagerAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewRef, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                ((androidx.appcompat.widget.AppCompatCheckBox) ((android.view.View) viewRef.element).findViewById(R.id.checkInvoiceLimit)).setChecked(false);
                // Each field is read from the page view and trimmed by getTrimmedText. The
                // emptiness checks that follow leave an empty string as empty, so the values
                // passed on are trimmed text or "".
                final java.lang.String invoiceNumberText = AppUtilsKt.getTrimmedText(((android.widget.EditText) ((android.view.View) viewRef.element).findViewById(R.id.invoiceNumET)));
                final java.lang.String invoiceNumber = (invoiceNumberText.length() == 0) ? "" : invoiceNumberText;
                final java.lang.String invoiceTypeText = AppUtilsKt.getTrimmedText(((androidx.appcompat.widget.AppCompatAutoCompleteTextView) ((android.view.View) viewRef.element).findViewById(R.id.InvoiceTypeSpinner)));
                final java.lang.String invoiceType = (invoiceTypeText.length() == 0) ? "" : invoiceTypeText;
                final java.lang.String commentsText = AppUtilsKt.getTrimmedText(((android.widget.EditText) ((android.view.View) viewRef.element).findViewById(R.id.commentsET)));
                final java.lang.String comments = (commentsText.length() == 0) ? "" : commentsText;
                // The listener gets the invoice number, the invoice type and the comments in that
                // order. Because length() is called on each trimmed value above, none of the three
                // can be null by the time they arrive here.
                adapter.listener.onInvoiceSubmitted(invoiceNumber, invoiceType, comments);
                break;
            }
            case 6: {
                // Case 6: host is the project filter sheet and extra a Ref box whose element is
                // the ProjectFilterAdapter2 that shows the shared project list.
                final ProjectFilterSheet sheet = (ProjectFilterSheet) host;
                final kotlin.jvm.internal.Ref.ObjectRef projectAdapterRef = (kotlin.jvm.internal.Ref.ObjectRef) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectAdapterRef, "$projectAdapter");
                // The selected project and the project list are static, so this reset applies to
                // every ProjectFilterSheet.
                ProjectFilterSheet.selectedProject = null;
                // The project indicator is hidden so the sheet no longer marks a selected project.
                sheet.findCachedView(R.id.selectProjectIndicator).setVisibility(android.view.View.GONE);
                // Each shared project item is unselected in place. The boxed adapter is then
                // notified to redraw, so its rows show the cleared state.
                final java.util.Iterator<com.beltenor.brigade.data.models.ProjectFilterItem> projectIterator = ProjectFilterSheet.projectList.iterator();
                while (projectIterator.hasNext()) {
                    final com.beltenor.brigade.data.models.ProjectFilterItem it = projectIterator.next();
                    it.setSelected(false);
                }
                ((ProjectFilterAdapter2) projectAdapterRef.element).notifyDataSetChanged();
                break;
            }
            case 7: {
                // Case 7: host is the info dialog and extra the dashboard activity; the click on
                // the dialog's button closes the app's task.
                final InfoDialog infoDialog = (InfoDialog) host;
                final com.beltenor.brigade.ui.home.dashboard.DashboardActivity activity = (com.beltenor.brigade.ui.home.dashboard.DashboardActivity) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoDialog, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed first so its window is closed before the activity
                // finishes. finishAndRemoveTask then finishes the activity and removes its task
                // from the recent-tasks list.
                infoDialog.dismiss();
                activity.finishAndRemoveTask();
                break;
            }
            case 8: {
                // Case 8: host is the filter sheet and extra the FilterAdapter object whose value
                // field holds the list adapter for the sm tab. The switch of tabs itself follows
                // below.
                final FilterSheet sheet = (FilterSheet) host;
                final FilterAdapter smAdapterRef = (FilterAdapter) extra;
                final java.util.ArrayList<com.beltenor.brigade.data.models.StatusFilterItem> items = FilterSheet.statusItems;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The sheet then switches to the sm tab. The search box and list are shown
                // and the date and percent panels are hidden. The
                // sm tab takes the toolbar color with white text, and the other three tabs go back
                // to the day/night background and text colors.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smAdapterRef, "$smAdapter");
                ((androidx.appcompat.widget.SearchView) sheet.findCachedView(R.id.searchET)).setVisibility(android.view.View.VISIBLE);
                ((androidx.recyclerview.widget.RecyclerView) sheet.findCachedView(R.id.filterRef)).setVisibility(android.view.View.VISIBLE);
                ((androidx.constraintlayout.widget.ConstraintLayout) sheet.findCachedView(R.id.dateLY)).setVisibility(android.view.View.GONE);
                ((androidx.constraintlayout.widget.ConstraintLayout) sheet.findCachedView(R.id.percentLY)).setVisibility(android.view.View.GONE);
                ((androidx.constraintlayout.widget.ConstraintLayout) sheet.findCachedView(R.id.cpCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.day_night_background));
                ((android.widget.TextView) sheet.findCachedView(R.id.cpBtn)).setTextColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.day_nigh_text_color));
                ((androidx.constraintlayout.widget.ConstraintLayout) sheet.findCachedView(R.id.statusCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.day_night_background));
                ((android.widget.TextView) sheet.findCachedView(R.id.statusBtn)).setTextColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.day_nigh_text_color));
                ((androidx.constraintlayout.widget.ConstraintLayout) sheet.findCachedView(R.id.dateCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.day_night_background));
                ((android.widget.TextView) sheet.findCachedView(R.id.dateBtn)).setTextColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.day_nigh_text_color));
                ((androidx.constraintlayout.widget.ConstraintLayout) sheet.findCachedView(R.id.smCL)).setBackgroundColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.toolbar_color));
                ((android.widget.TextView) sheet.findCachedView(R.id.smBtn)).setTextColor(ThemeColors.colorResolver.resolve(sheet.requireContext(), R.color.white));
                ((androidx.recyclerview.widget.RecyclerView) sheet.findCachedView(R.id.filterRef)).setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) smAdapterRef.value);
                ((androidx.appcompat.widget.SearchView) sheet.findCachedView(R.id.searchET)).setIconified(true);
                // The held value must be a ProjectFilterAdapter, or this cast fails. Its name
                // filter runs with an empty query, in step with the search box that
                // setIconified(true) collapsed just above. A new SearchQueryListener built on the
                // same holder then drives filtering as the user types.
                final ProjectFilterAdapter smAdapter = (ProjectFilterAdapter) smAdapterRef.value;
                smAdapter.new ProjectNameFilter().filter("");
                ((androidx.appcompat.widget.SearchView) sheet.findCachedView(R.id.searchET)).setQueryHint("Search");
                ((androidx.appcompat.widget.SearchView) sheet.findCachedView(R.id.searchET)).setOnQueryTextListener(new SearchQueryListener(smAdapterRef));
                break;
            }
            case 9: {
                // Case 9: host is the employee entry whose phone number is dialled and extra the
                // adapter that holds the context.
                final com.beltenor.brigade.data.models.employeeList employee = (com.beltenor.brigade.data.models.employeeList) host;
                final EmployeeListAdapter adapter = (EmployeeListAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(employee, "$employeeList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed. The phone value is appended as is after
                // "tel:".
                final android.content.Intent intent = new android.content.Intent("android.intent.action.DIAL", android.net.Uri.parse("tel:" + employee.getCpPhone()));
                android.content.Context ctx = adapter.context;
                // With no context in the adapter, the click does nothing and no dialer opens.
                if (ctx != null) {
                    ctx.startActivity(intent);
                }
                break;
            }
            case 10: {
                // Case 10: host is the profile activity and extra the bottom sheet in which the
                // user edits their name.
                final com.beltenor.brigade.ui.profile.ProfileActivity activity = (com.beltenor.brigade.ui.profile.ProfileActivity) host;
                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // bottomSheetDialogView is a late-initialised property. It is read again before
                // each use below, and each read throws UninitializedPropertyAccessException if the
                // activity never set it.
                final android.view.View bottomSheetDialogView = activity.bottomSheetDialogView;
                if (bottomSheetDialogView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                    throw null;
                }
                // trimmedText may return null. Null and empty both count as no name entered; for
                // example, a field holding only spaces trims to "" and takes the first branch.
                final java.lang.String enteredName = CommonUtils.trimmedText(((androidx.appcompat.widget.AppCompatEditText) bottomSheetDialogView.findViewById(R.id.editText)));
                if (enteredName == null || enteredName.length() == 0) {
                    final android.view.View v = activity.bottomSheetDialogView;
                    if (v == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    ((androidx.appcompat.widget.AppCompatEditText) v.findViewById(R.id.editText)).setError(null);
                    final java.lang.String lg = activity.getString(R.string.enter_the_name);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lg, "getString(R.string.enter_the_name)");
                    AppUtilsKt.showToast(activity, lg);
                    final android.view.View v2 = activity.bottomSheetDialogView;
                    if (v2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    v2.findViewById(R.id.editText).requestFocus();
                }
                else {
                    final android.view.View v3 = activity.bottomSheetDialogView;
                    if (v3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    // The trimmed name is stored as the activity's current edit field before the
                    // update call below, so both hold the same text.
                    activity.setCurrentEditField(CommonUtils.trimmedText(((androidx.appcompat.widget.AppCompatEditText) v3.findViewById(R.id.editText))));
                    final android.view.View dialogView = activity.bottomSheetDialogView;
                    if (dialogView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    // The field is looked up again for the trimmed value; the null check throws if
                    // the layout has no editText.
                    final androidx.appcompat.widget.AppCompatEditText editText = dialogView.findViewById(R.id.editText);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "bottomSheetDialogView.editText");
                    final java.lang.String value = AppUtilsKt.getTrimmedText(editText);
                    // The name is saved under FIELD_NAME. The sheet is dismissed only on this
                    // path, so an empty name leaves it open for another try.
                    activity.updateProfileData2(activity.FIELD_NAME, value);
                    dialog.dismiss();
                }
                break;
            }
            case 11: {
                // Case 11: host is the amenity data and extra the view holder of its row.
                final com.beltenor.brigade.data.models.AmenitiesData item = (com.beltenor.brigade.data.models.AmenitiesData) host;
                final AmenitiesAdapter.AmenityViewHolder holder = (AmenitiesAdapter.AmenityViewHolder) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                final java.lang.CharSequence cs4 = item.getDescription();
                // Only amenities with a non-empty description react. The click is passed on to the
                // row's drop-down arrow through performClick, so the arrow's own click listener
                // handles the expanding and both the row and the arrow behave the same.
                if (!(cs4 == null || cs4.length() == 0 ? true : false)) {
                    ((androidx.appcompat.widget.AppCompatImageView) holder.itemView.findViewById(R.id.iv_drop_amenity)).performClick();
                }
                break;
            }
            case 12: {
                // Case 12: host is the brochure adapter and extra the clicked row's holder.
                final BrochureAdapter adapter = (BrochureAdapter) host;
                final BrochureAdapter.BrochureViewHolder holder = (BrochureAdapter.BrochureViewHolder) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // Any exception from the item lookup or from the listener, such as an index error
                // when the holder's position is -1, is caught here and turned into a short toast
                // asking the user to pick a file, so the share click never crashes the screen.
                try {
                    adapter.listener.onBrochureAction(adapter.items.get(holder.getAdapterPosition()), "share");
                }
                catch (final java.lang.Exception th) {
                    AppUtilsKt.showShortToast(adapter.getContext(), "Please select a file to share");
                }
                break;
            }
            case 13: {
                // Case 13: host is the side-menu item that was tapped and extra the side-menu
                // adapter, whose activity is the context for every launch, dialog and preference
                // read below.
                final com.beltenor.brigade.data.models.SideMenuItems item = (com.beltenor.brigade.data.models.SideMenuItems) host;
                final SideMenuAdapter adapter = (SideMenuAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Routing compares the row's display text with label strings in a fixed order, and
                // the first match wins. Text that matches none of them does nothing. Because the
                // comparison uses labels, changing a string resource or a config title changes
                // which screen a row opens.
                final java.lang.String itemText = item.getText();
                final androidx.appcompat.app.AppCompatActivity context = adapter.activity;
                final com.beltenor.brigade.data.models.ConfigResponse response = UserPrefs.getConfig(context);
                final com.beltenor.brigade.data.models.ConfigData jsonConfig = (response != null) ? response.getJsonConfig() : null;
                final java.lang.String projectTitle = (jsonConfig != null) ? jsonConfig.getProjectTitleSideMenu() : null;
                // The projects label comes from the config's side-menu project title when one is
                // set, otherwise from the project_details string. For example, with a config title
                // of "Our Projects", only a row reading exactly "Our Projects" opens the project
                // listing.
                final java.lang.String projectTitleSideMenu = (projectTitle != null) ? projectTitle : context.getString(R.string.project_details);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(projectTitleSideMenu, "activity.getString(R.string.project_details)");
                final boolean isProject = kotlin.jvm.internal.Intrinsics.areEqual(itemText, projectTitleSideMenu);
                if (isProject) {
                    // Each launch is followed at once by overridePendingTransition, which the
                    // platform applies to the activity change just started, so the new screen uses
                    // the enter_final and exit_final animations.
                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.project_list.ProjectListingActivity.class);
                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    // Records an analytics event labelled Projects for this navigation.
                    AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "Projects", "Projects");
                }
                else {
                    final boolean isLearning = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.e_learning));
                    if (isLearning) {
                        // E-learning opens for users whose stored status is REGISTERED, or who
                        // count as a sales manager or employee.
                        final java.lang.String userStatus = UserPrefs.getUserStatus(context);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus, "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(context)) {
                            MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.e_learning.ELearningActivity.class);
                            context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                            AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                        }
                        else {
                            // The status is read again for the fallback checks that follow the
                            // first test.
                            final java.lang.String userStatus2 = UserPrefs.getUserStatus(context);
                            // users without a status still get in when they hold the SALES role
                            if (userStatus2 == null || userStatus2.length() == 0) {
                                // checkNotNull throws NullPointerException when no eligible roles
                                // are stored, so a user with an empty status and no saved roles
                                // causes a crash here rather than the denial dialog.
                                final java.util.List roles = UserPrefs.getEligibleRoles(context);
                                kotlin.jvm.internal.Intrinsics.checkNotNull(roles);
                                if (roles.contains("SALES")) {
                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.e_learning.ELearningActivity.class);
                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                    AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                                    // This break leaves the whole switch, not just the if, so the
                                    // denial dialog below is skipped for users admitted through
                                    // the SALES role.
                                    break;
                                }
                            }
                            if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.e_learning.ELearningActivity.class);
                                context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                            } else {
                                // Users who pass none of the checks get a warning dialog with the
                                // no-access message; nothing is launched.
                                final AccessDeniedDialog eLearningDialogAD = new AccessDeniedDialog(context);
                                final java.lang.String title = context.getString(R.string.warning);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.warning)");
                                final java.lang.String str = context.getString(R.string.you_dont_have_access);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "activity.getString(R.string.you_dont_have_access)");
                                eLearningDialogAD.show(title, str);
                            }
                        }
                    }
                    else {
                        // The lead label is resolved the same way as the projects label: the
                        // config's lead title when set, otherwise the bookings string. The stored
                        // config is read a second time to do this.
                        final com.beltenor.brigade.data.models.ConfigResponse resp = UserPrefs.getConfig(context);
                        final com.beltenor.brigade.data.models.ConfigData js = (resp != null) ? resp.getJsonConfig() : null;
                        final java.lang.String leadTitle = (js != null) ? js.getLeadTitle() : null;
                        java.lang.String str3 = (leadTitle != null) ? leadTitle : context.getString(R.string.bookings);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str3, "activity.getString(R.string.bookings)");
                        final boolean isLead = kotlin.jvm.internal.Intrinsics.areEqual(itemText, str3);
                        if (isLead) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "Brigade_Partner") && AppUtilsKt.isChannelPartner(context)) {
                                final java.lang.String leadUserStatus = UserPrefs.getUserStatus(context);
                                if (kotlin.jvm.internal.Intrinsics.areEqual(leadUserStatus, "REGISTERED")) {
                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity.class);
                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity.class);
                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                } else {
                                    final AccessDeniedDialog dialog = new AccessDeniedDialog(context);
                                    final java.lang.String title = context.getString(R.string.access_restricted);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.access_restricted)");
                                    final java.lang.String str4 = context.getString(R.string.you_dont_have_access);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str4, "activity.getString(R.string.you_dont_have_access)");
                                    dialog.show(title, str4);
                                }
                            } else {
                                // Prospect management opens with no status check on this path.
                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity.class);
                                context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                            }
                        }
                        else {
                            // Events need a status of exactly REGISTERED. Unlike e-learning, there
                            // is no sales-manager or SALES-role exemption, and the denial dialog
                            // uses the access_restricted title.
                            final boolean isEvent = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.event));
                            if (isEvent) {
                                final java.lang.String userStatus3 = UserPrefs.getUserStatus(context);
                                if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus3, "REGISTERED")) {
                                    context.startActivity(new android.content.Intent(context, com.beltenor.brigade.ui.events.EventsActivity.class));
                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                }
                                else {
                                    final AccessDeniedDialog dialog2 = new AccessDeniedDialog(context);
                                    final java.lang.String str5 = context.getString(R.string.access_restricted);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str5, "activity.getString(R.string.access_restricted)");
                                    final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                    dialog2.show(str5, message);
                                }
                            }
                            else {
                                // The survey form uses the same three-step rule as e-learning: a
                                // REGISTERED status or a sales manager or employee, then an empty
                                // status with the SALES role, else the warning dialog.
                                final boolean isSurvey = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.survey_form));
                                if (isSurvey) {
                                    final java.lang.String userStatus4 = UserPrefs.getUserStatus(context);
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus4, "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(context)) {
                                        MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.survey_form.SurveyStatusActivity.class);
                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                    }
                                    else {
                                        // The status is read again for the fallback checks; an
                                        // empty or missing status leads to the role check.
                                        final java.lang.String userStatus5 = UserPrefs.getUserStatus(context);
                                        if (userStatus5 == null || userStatus5.length() == 0) {
                                            final java.util.List roles = UserPrefs.getEligibleRoles(context);
                                            // As in the e-learning branch, missing stored roles
                                            // throw NullPointerException here.
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(roles);
                                            if (roles.contains("SALES")) {
                                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.survey_form.SurveyStatusActivity.class);
                                                context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                // Leaves the switch after opening the survey screen,
                                                // skipping the denial dialog below.
                                                break;
                                            }
                                        }
                                        if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                            MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.survey_form.SurveyStatusActivity.class);
                                            context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                        }
                                        else  {
                                            final AccessDeniedDialog dialog3 = new AccessDeniedDialog(context);
                                            final java.lang.String title = context.getString(R.string.warning);
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.warning)");
                                            final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                            dialog3.show(title, message);
                                        }
                                    }
                                }
                                else {
                                    // Customer management follows the same three-step rule as
                                    // e-learning and the survey form.
                                    final boolean isCustomer = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.customer_management));
                                    if (isCustomer) {
                                        final java.lang.String userStatus6 = UserPrefs.getUserStatus(context);
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus6, "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(context)) {
                                            MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity.class);
                                            context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                        }
                                        else {
                                            final java.lang.String customerUserStatus = UserPrefs.getUserStatus(context);
                                            if (customerUserStatus == null || customerUserStatus.length() == 0) {
                                                final java.util.List roles = UserPrefs.getEligibleRoles(context);
                                                // Throws NullPointerException when no eligible roles
                                                // are stored, as in the branches above.
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(roles);
                                                if (roles.contains("SALES")) {
                                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity.class);
                                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                    // Leaves the switch once the SALES role has opened
                                                    // customer management.
                                                    break;
                                                }
                                            }
                                            if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity.class);
                                                context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                            } else {
                                                final AccessDeniedDialog dialog4 = new AccessDeniedDialog(context);
                                                final java.lang.String title = context.getString(R.string.warning);
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.warning)");
                                                final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                                dialog4.show(title, message);
                                            }
                                        }
                                    }
                                    else {
                                        // Meetings follow the same three-step rule.
                                        final boolean isMeeting = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.meeting));
                                        if (isMeeting) {
                                            final java.lang.String userStatus7 = UserPrefs.getUserStatus(context);
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus7, "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(context)) {
                                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.meetings.MeetingsActivity.class);
                                                context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                            }
                                            else {
                                                final java.lang.String meetingUserStatus = UserPrefs.getUserStatus(context);
                                                if (meetingUserStatus == null || meetingUserStatus.length() == 0) {
                                                    final java.util.List roles = UserPrefs.getEligibleRoles(context);
                                                    // Throws NullPointerException when no eligible roles
                                                    // are stored.
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(roles);
                                                    if (roles.contains("SALES")) {
                                                        MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.meetings.MeetingsActivity.class);
                                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                        // Leaves the switch once the SALES role has opened
                                                        // meetings.
                                                        break;
                                                    }
                                                }
                                                if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.meetings.MeetingsActivity.class);
                                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                } else {
                                                    final AccessDeniedDialog dialog5 = new AccessDeniedDialog(context);
                                                    final java.lang.String title = context.getString(R.string.warning);
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.warning)");
                                                    final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                                    dialog5.show(title, message);
                                                }
                                            }
                                        }
                                        else {
                                            // Invoicing allows a REGISTERED status or a sales
                                            // manager or employee, but has no empty-status SALES
                                            // fallback, so a user with no status and only the
                                            // SALES role is refused.
                                            final boolean isInvoicing = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.invoicing));
                                            if (isInvoicing) {
                                                final java.lang.String userStatus8 = UserPrefs.getUserStatus(context);
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus8, "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(context)) {
                                                    // This starts the same invoice list activity as case
                                                    // 20 but without the isAccountSummary extra.
                                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity.class);
                                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                }
                                                else {
                                                    if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                                        MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity.class);
                                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                    }
                                                    else {
                                                        final AccessDeniedDialog dialog6 = new AccessDeniedDialog(context);
                                                        final java.lang.String title = context.getString(R.string.warning);
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.warning)");
                                                        final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                                        dialog6.show(title, message);
                                                    }
                                                }
                                            }
                                            else {
                                                // The CP list depends only on the
                                                // sales-manager-or-employee check; the user's status
                                                // is not read.
                                                final boolean isCpList = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.my_cp_list));
                                                if (isCpList) {
                                                    if (AppUtilsKt.isSalesManagerOrEmployee(context)) {
                                                        MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.my_cp.CpListActivity.class);
                                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                    }
                                                    else {
                                                        if (kotlin.jvm.internal.Intrinsics.areEqual("LandT", "HappiEdge")) {
                                                            MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.my_cp.CpListActivity.class);
                                                            context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                        }
                                                        else {
                                                            final AccessDeniedDialog dialog7 = new AccessDeniedDialog(context);
                                                            final java.lang.String title = context.getString(R.string.warning);
                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.warning)");
                                                            final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                                            dialog7.show(title, message);
                                                        }
                                                    }
                                                }
                                                else {
                                                    // About us, profile and notifications open with no
                                                    // status or role checks.
                                                    final boolean isAboutUs = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.about_us));
                                                    if (isAboutUs) {
                                                        MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.about_us.AboutUsNewActivity.class);
                                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                    }
                                                    else {
                                                        final boolean isProfile = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.profile));
                                                        if (isProfile) {
                                                            MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.profile.ProfileActivity.class);
                                                            context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                        }
                                                        else {
                                                            final boolean isNotifications = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.notifications));
                                                            if (isNotifications) {
                                                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.notification.NotificationActivity.class);
                                                                context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                            }
                                                            else {
                                                                // Earnings need a status of exactly REGISTERED;
                                                                // other users get the access_restricted dialog.
                                                                final boolean isEarnings = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.earnings));
                                                                if (isEarnings) {
                                                                    final java.lang.String userStatus9 = UserPrefs.getUserStatus(context);
                                                                    if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus9, "REGISTERED")) {
                                                                        context.startActivity(new android.content.Intent(context, com.beltenor.brigade.ui.brokerage.BrokerageActivity.class));
                                                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                                    }
                                                                    else {
                                                                        final AccessDeniedDialog dialog8 = new AccessDeniedDialog(context);
                                                                        final java.lang.String str6 = context.getString(R.string.access_restricted);
                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str6, "activity.getString(R.string.access_restricted)");
                                                                        final java.lang.String message = context.getString(R.string.you_dont_have_access);
                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.string.you_dont_have_access)");
                                                                        dialog8.show(str6, message);
                                                                    }
                                                                }
                                                                else {
                                                                    // Resolving through getResources().getString gives
                                                                    // the same text as context.getString, so this label
                                                                    // compares like the others.
                                                                    final boolean isTutorials = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getResources().getString(R.string.app_tutorials));
                                                                    if (isTutorials) {
                                                                        MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.app_tutorials.AppTutorialAct.class);
                                                                        context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                                    }
                                                                    else {
                                                                        // The FAQ page opens only when the stored FAQ value
                                                                        // is not the empty string. A null stored value
                                                                        // passes that test and is then launched with an
                                                                        // empty URL.
                                                                        final boolean isFaq = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.faq));
                                                                        if (isFaq) {
                                                                            if (!kotlin.jvm.internal.Intrinsics.areEqual(UserPrefs.getFaq(context), "")) {
                                                                                final java.lang.String faqUrl = UserPrefs.getFaq(context);
                                                                                // WebViewActivity is launched with the FAQ URL, the
                                                                                // title "FAQ", the string "Url" and 0 as its
                                                                                // remaining arguments.
                                                                                com.beltenor.brigade.ui.about_us.WebViewActivity.Launcher.INSTANCE.launch(context, faqUrl != null ? faqUrl : "", "FAQ", "Url", 0);
                                                                            }
                                                                        }
                                                                        else {
                                                                            final boolean isSe = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.smCpMeeting));
                                                                            if (isSe) {
                                                                                // This launch has no overridePendingTransition after
                                                                                // it, so it plays the default animation instead of
                                                                                // enter_final and exit_final.
                                                                                MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.sm_cp_meeting.ProjectExtensionRequestActivity.class);
                                                                            }
                                                                            else {
                                                                                final boolean isHelp = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.help));
                                                                                if (isHelp) {
                                                                                    MiscUtils.startActivityOf(context, com.beltenor.brigade.ui.help.HelpActivity.class);
                                                                                    context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                                                }
                                                                                else {
                                                                                    // Loan applications need a status of exactly
                                                                                    // REGISTERED; others get the access_restricted
                                                                                    // dialog.
                                                                                    final boolean isLoan = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.loan_applications));
                                                                                    if (isLoan) {
                                                                                        final java.lang.String userStatus10 = UserPrefs.getUserStatus(context);
                                                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(userStatus10, "REGISTERED")) {
                                                                                            context.startActivity(new android.content.Intent(context, com.beltenor.brigade.ui.loan.LoanApplicationActivity.class));
                                                                                            context.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                                                                        }
                                                                                        else {
                                                                                            final AccessDeniedDialog dialog9 = new AccessDeniedDialog(context);
                                                                                            final java.lang.String str7 = context.getString(R.string.access_restricted);
                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str7, "activity.getString(R.string.access_restricted)");
                                                                                            final java.lang.String str8 = context.getString(R.string.you_dont_have_access);
                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str8, "activity.getString(R.string.you_dont_have_access)");
                                                                                            dialog9.show(str7, str8);
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        final boolean isLogout = kotlin.jvm.internal.Intrinsics.areEqual(itemText, context.getString(R.string.logout));
                                                                                        if (isLogout) {
                                                                                            // The activity is passed as both constructor
                                                                                            // arguments. Showing the dialog is all this branch
                                                                                            // does; whatever happens on confirm is handled by
                                                                                            // the dialog.
                                                                                            final LogoutDialog logoutDialog = new LogoutDialog(context, context);
                                                                                            logoutDialog.showDialog();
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
                            }
                        }
                    }
                }
                // Every side-menu path ends here unless an earlier SALES-role break already left
                // the switch.
                break;
            }
            case 20: {
                // Home: "view all" beside the sales summary opens the account summary.
                final com.beltenor.brigade.ui.home.dashboard.DashboardActivity activity = (com.beltenor.brigade.ui.home.dashboard.DashboardActivity) host;
                // The isAccountSummary extra marks this launch as separate from the side-menu
                // Invoicing entry, which starts the same activity without the extra.
                final android.content.Intent intent = new android.content.Intent(activity, com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity.class);
                intent.putExtra("isAccountSummary", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                break;
            }
            default: {
                // Default: any action without its own case ends up here, with host cast to a
                // survey request and extra to the survey adapter.
                final com.beltenor.brigade.data.models.SurveyRequest request = (com.beltenor.brigade.data.models.SurveyRequest) host;
                final SurveyAdapter adapter = (SurveyAdapter) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                final java.lang.String status = request.getPoolSurveyTriggerStatus();
                // Only surveys whose trigger status is COMPLETED or REQUESTED are clickable.
                // areEqual handles null, so a null status, or one such as "PENDING", gives false
                // and the click is ignored.
                final boolean isClickable = kotlin.jvm.internal.Intrinsics.areEqual(status, "COMPLETED")
                        ? true
                        : kotlin.jvm.internal.Intrinsics.areEqual(status, "REQUESTED");
                if (isClickable) {
                    // The adapter's item-click function receives the survey request itself, not a
                    // position, so the handler can use it even if the list changes later.
                    adapter.onItemClick.invoke(request);
                }
                break;
            }
        }
    }
}

/*
 * Handles clicks on the project share screen. Type 0 builds a plain-text summary of the checked
 * project details, amenities and FAQs and opens a share chooser with it; any other type toggles
 * section 9 of the activity. The summary reads the checkbox states and data lists held by the
 * activity, so those must be loaded before the click. If nothing is selected, a toast appears
 * instead. The sender's name and e-mail from user preferences are appended, and an analytics event
 * is recorded before the chooser opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.beltenor.brigade.data.models.AmenitiesShareItem;
import com.beltenor.brigade.data.models.ProjectDetailFragItem;
import com.beltenor.brigade.data.models.ProjectFaqs;
import com.beltenor.brigade.data.models.ProjectLocation;
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ShareProjectClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 shares, and every other value toggles section 9.
     */
    public final int type;
    public final ShareProjectDetailsActivity activity;

    public ShareProjectClickListener(ShareProjectDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) { // Clicklistener
        ShareProjectDetailsActivity activity = this.activity;
        switch (this.type) {
            case 0:
                NullChecks.checkNotNullParameter(activity, "this$0");
                boolean isChecked = ((AppCompatCheckBox) activity.findViewById(R.id.descriptionCB)).isChecked();
                ArrayList<ProjectFaqs> faqs = activity.faqList;
                ArrayList<AmenitiesShareItem> amenities = activity.amenitiesItems;
                // The lists are scanned only when none of the eight detail checkboxes is checked.
                // A single checked detail, amenity or FAQ is enough to allow sharing.
                if (!isChecked && !((AppCompatCheckBox) activity.findViewById(R.id.configurationCB)).isChecked() && !((AppCompatCheckBox) activity.findViewById(R.id.carpetAreaCB)).isChecked() && !((AppCompatCheckBox) activity.findViewById(R.id.priceCB)).isChecked() && !((AppCompatCheckBox) activity.findViewById(R.id.possessionCB)).isChecked() && !((AppCompatCheckBox) activity.findViewById(R.id.towerCB)).isChecked() && !((AppCompatCheckBox) activity.findViewById(R.id.addressCB)).isChecked() && !((AppCompatCheckBox) activity.findViewById(R.id.locationCB)).isChecked()) {
                    boolean hasCheckedAmenity = false;
                    if (!(amenities instanceof Collection) || !amenities.isEmpty()) {
                        // Stops at the first checked amenity.
                        Iterator<AmenitiesShareItem> iterator = amenities.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (iterator.next().isChecked()) {
                                    hasCheckedAmenity = true;
                                    break;
                                }
                            } else {
                                hasCheckedAmenity = false;
                                break;
                            }
                        }
                    }
                    // FAQs are scanned only when no amenity is checked.
                    if (!hasCheckedAmenity) {
                        boolean hasCheckedFaq = false;
                        if (!(faqs instanceof Collection) || !faqs.isEmpty()) {
                            Iterator<ProjectFaqs> iterator = faqs.iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (iterator.next().isChecked()) {
                                        hasCheckedFaq = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // With nothing selected, a toast is shown and no message is built.
                        if (!hasCheckedFaq) {
                            AppUtilsKt.showShortToast(activity, "Please select item to share");
                            return;
                        }
                    }
                }
                // The message starts with the project name, and each checked detail follows after
                // a blank line in a fixed order: description, configuration, area, price,
                // possession, tower, address. Example: with description and price checked, the
                // text is Project: P, then Description: D, then Starting Price: R, each separated
                // by a blank line.
                ProjectDetailFragItem projectDetailFragItem = activity.projectDetail;
                NullChecks.checkNotNull(projectDetailFragItem);
                String text = "Project: " + projectDetailFragItem.getProjectName();
                if (((AppCompatCheckBox) activity.findViewById(R.id.descriptionCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nDescription: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    builder.append(item.getProjectDescription());
                    text = builder.toString();
                }
                if (((AppCompatCheckBox) activity.findViewById(R.id.configurationCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nConfiguration: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    builder.append(item.getApartmentTypeNames());
                    text = builder.toString();
                }
                if (((AppCompatCheckBox) activity.findViewById(R.id.carpetAreaCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nArea: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    builder.append(item.getArea());
                    text = builder.toString();
                }
                if (((AppCompatCheckBox) activity.findViewById(R.id.priceCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nStarting Price: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    builder.append(item.getRate());
                    text = builder.toString();
                }
                if (((AppCompatCheckBox) activity.findViewById(R.id.possessionCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nPossession: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    // String.valueOf turns a null date into the text "null" before it is
                    // reformatted to day, short month name and four-digit year.
                    builder.append(AppUtilsKt.reformatDate(String.valueOf(item.getPossessionDate()), "dd MMM yyyy"));
                    text = builder.toString();
                }
                if (((AppCompatCheckBox) activity.findViewById(R.id.towerCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nTower: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    builder.append(item.getTower());
                    text = builder.toString();
                }
                if (((AppCompatCheckBox) activity.findViewById(R.id.addressCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(text).append("\n\nAddress: ");
                    ProjectDetailFragItem item = activity.projectDetail;
                    NullChecks.checkNotNull(item);
                    builder.append(item.getAddress());
                    text = builder.toString();
                }
                String message = text;
                // The map link is added only when location data exists, even if its checkbox is
                // checked. It follows a single newline rather than a blank line and carries
                // latitude and longitude joined by a comma.
                if (activity.projectLocation != null && ((AppCompatCheckBox) activity.findViewById(R.id.locationCB)).isChecked()) {
                    StringBuilder builder = new StringBuilder().append(message).append("\nFind in Map: https://maps.google.com/?q=");
                    ProjectLocation latitudeLocation = activity.projectLocation;
                    NullChecks.checkNotNull(latitudeLocation);
                    builder.append(latitudeLocation.getLatitude());
                    builder.append(',');
                    ProjectLocation longitudeLocation = activity.projectLocation;
                    NullChecks.checkNotNull(longitudeLocation);
                    builder.append(longitudeLocation.getLongitude());
                    message = builder.toString();
                }
                // The Amenities header appears only when at least one amenity is checked. Each
                // checked amenity then adds a line in the form "- title: description", in list
                // order.
                if (!(amenities == null || amenities.isEmpty())) {
                    boolean hasCheckedAmenity;
                    Iterator<AmenitiesShareItem> iterator = amenities.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (iterator.next().isChecked()) {
                                hasCheckedAmenity = true;
                                break;
                            }
                        } else {
                            hasCheckedAmenity = false;
                            break;
                        }
                    }
                    if (hasCheckedAmenity) {
                        message = message + "\n\nAmenities";
                        NullChecks.checkNotNull(amenities);
                        String titles = "";
                        int size = amenities.size();
                        for (int index = 0; index < size; index++) {
                            if (amenities.get(index).isChecked()) {
                                StringBuilder titleBuilder = new StringBuilder().append(titles).append("\n\n");
                                titleBuilder.append(amenities.get(index).getTitle());
                                titles = titleBuilder.toString();
                                StringBuilder lineBuilder = new StringBuilder().append(message).append("\n- ");
                                lineBuilder.append(amenities.get(index).getTitle());
                                lineBuilder.append(": ");
                                lineBuilder.append(amenities.get(index).getDescription());
                                message = lineBuilder.toString();
                            }
                        }
                    }
                }
                // FAQs follow the same pattern: a header only if at least one FAQ is checked, then
                // for each checked FAQ a "- question" line followed by its "Ans:-" answer.
                if (!faqs.isEmpty()) {
                    boolean hasCheckedFaq = false;
                    if (!faqs.isEmpty()) {
                        Iterator<ProjectFaqs> iterator = faqs.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                if (iterator.next().isChecked()) {
                                    hasCheckedFaq = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (hasCheckedFaq) {
                        message = message + "\n\nFAQ";
                        int size = faqs.size();
                        for (int index = 0; index < size; index++) {
                            if (faqs.get(index).isChecked()) {
                                StringBuilder builder = new StringBuilder().append(message).append("\n- ");
                                builder.append(faqs.get(index).getQuestion());
                                builder.append("\n Ans:-");
                                builder.append(faqs.get(index).getAnswer());
                                message = builder.toString();
                            }
                        }
                    }
                }
                // The name line is added only when the preference value is non-empty.
                StringBuilder newBuilder = UiHelpers.newBuilder(message);
                String cpFirstName = UserPrefs.getCpFirstName(activity);
                boolean isNameEmpty = cpFirstName == null || cpFirstName.length() == 0;
                newBuilder.append(!isNameEmpty ? "\n\nName:  " + UserPrefs.getCpFirstName(activity)
                        : "");
                String textWithName = newBuilder.toString();
                String collateralEmail = UserPrefs.getCollateralEmail(activity);
                // The collateral e-mail is used when it is non-empty; otherwise the account e-mail
                // is used, so an e-mail line is always present.
                boolean isEmailEmpty = collateralEmail == null || collateralEmail.length() == 0;
                String shareText;
                if (isEmailEmpty) {
                    StringBuilder emailBuilder = new StringBuilder().append(textWithName).append("\n\nEmail:  ");
                    emailBuilder.append(UserPrefs.getEmail(activity));
                    shareText = emailBuilder.toString();
                } else {
                    StringBuilder emailBuilder = new StringBuilder().append(textWithName).append("\n\nEmail:  ");
                    emailBuilder.append(UserPrefs.getCollateralEmail(activity));
                    shareText = emailBuilder.toString();
                }
                // A plain-text send intent, wrapped in a chooser titled "Send to" so the user
                // picks the target app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // The analytics event carries only the project name and is sent whichever sections
                // were chosen.
                HashMap hashMap = new HashMap();
                ProjectDetailFragItem sharedProject = activity.projectDetail;
                NullChecks.checkNotNull(sharedProject);
                hashMap.put("ProjectName", sharedProject.getProjectName());
                Object controller = WebEngageTracker.INSTANCE;
                WebEngageTracker.trackEventWithData("FAQsShared", hashMap);
                activity.startActivity(Intent.createChooser(intent, "Send to"));
                return;
            // Every type other than 0 lands here.
            default:
                NullChecks.checkNotNullParameter(activity, "this$0");
                activity.toggleSection(9);
                return;
        }
    }
}

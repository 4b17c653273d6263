/*
 * Reacts to LiveData emissions for one of four activities, choosing its behavior by the kind given
 * at construction. Kinds 0 to 2 read a ViewState and, by its Status, drive a loading dialog,
 * toasts and screen state. Any other kind treats the value as a trigger to check the network. On
 * every call the owner is cast to the activity class its kind expects, so pairing a kind with the
 * wrong activity throws ClassCastException when the first value arrives.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.tutorial.TeamCollateralTutorialActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.brigade.ui.uploaddoc.model.DocumentUploadData;
import com.beltenor.brigade.ui.walkins.WalkInStatusActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class StateObserver2 implements Observer<Object> {

    /**
     * Selects the branch in onChanged: 0 is the tutorial, 1 the document list, 2 a single upload,
     * and any other value the walk-in status.
     */
    public final int kind;

    public final AppCompatActivity owner;

    public StateObserver2(AppCompatActivity baseActivity2, int i) {
        this.kind = i;
        this.owner = baseActivity2;
    }

    @Override
    public final void onChanged(Object obj) {
        // Inner switches either return or break, and both end onChanged because nothing follows
        // the outer switch. Statuses not listed in a case fall through with no action.
        switch (this.kind) {
            case 0:
                // Only SUCCESS and ERROR change isEnabled. A null state, a null status or LOADING
                // leaves it untouched.
                TeamCollateralTutorialActivity teamCollateralTutorialActivity = (TeamCollateralTutorialActivity) this.owner;
                ViewState viewState = (ViewState) obj;
                Status status = viewState == null ? null : viewState.getStatus();
                if (status != null) {
                    switch (status) {
                        case SUCCESS:
                            teamCollateralTutorialActivity.isEnabled = true;
                            break;
                        case ERROR:
                            String error = viewState.getError();
                            if (error != null) {
                                AppUtilsKt.showToast(teamCollateralTutorialActivity, error);
                            }
                            // The flag is cleared even when the error text is null and no toast is
                            // shown.
                            teamCollateralTutorialActivity.isEnabled = false;
                            break;
                    }
                }
                break;
            case 1:
                UploadDocActivity uploadDocActivity = (UploadDocActivity) this.owner;
                ViewState viewState2 = (ViewState) obj;
                // A null ViewState or Status falls through without touching the dialog or the
                // list.
                Status status2 = viewState2 == null ? null : viewState2.getStatus();
                if (status2 != null) {
                    switch (status2) {
                        case LOADING:
                            // The progress dialog is optional, so when getProgressDialog returns
                            // null nothing is shown.
                            Dialog progressDialog = uploadDocActivity.getProgressDialog();
                            if (progressDialog != null) {
                                progressDialog.show();
                                return;
                            }
                            return;
                        case SUCCESS:
                            Dialog progressDialog2 = uploadDocActivity.getProgressDialog();
                            if (progressDialog2 != null) {
                                progressDialog2.dismiss();
                            }
                            Object data = viewState2.getData();
                            // SUCCESS requires non-null data. A null payload throws
                            // NullPointerException here, after the dialog has already been
                            // dismissed.
                            Objects.requireNonNull(data);
                            List list = (List) data;
                            // Clearing first lets a repeated SUCCESS rebuild the list instead of
                            // appending duplicates.
                            uploadDocActivity.documents.clear();
                            // Finds the first document whose type contains "cheque", ignoring
                            // case. The parameter obj is reused to hold the match, and since
                            // viewState2 already holds the state, the original value is not read
                            // again. With no match obj ends null, and a PENDING placeholder with
                            // no link is added.
                            Iterator iterator = list.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = iterator.next();
                                if (StringsKt.contains(((ProfileDocument) obj).getType(), "cheque", true)) {
                                    break;
                                }
                            }
                            if (obj == null) {
                                uploadDocActivity.documents.add(new DocumentUploadData("Cancelled Cheque", 206, false, null, "PENDING"));
                            }
                            Object obj2;
                            // Same search for "address". Each of the three placeholder checks
                            // scans the whole list on its own.
                            Iterator iterator2 = list.iterator();
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    obj2 = null;
                                    break;
                                }
                                obj2 = iterator2.next();
                                if (StringsKt.contains(((ProfileDocument) obj2).getType(), "address", true)) {
                                    break;
                                }
                            }
                            if (obj2 == null) {
                                uploadDocActivity.documents.add(new DocumentUploadData("Address Proof", 201, false, null, "PENDING"));
                            }
                            Object obj3;
                            // Same search for "rera". Placeholders are added before any real
                            // entry, so they lead the list. For example, documents typed "PAN" and
                            // "Address Proof" give Cancelled Cheque and RERA placeholders first,
                            // then Pan Card and Address Proof in list order.
                            Iterator iterator3 = list.iterator();
                            while (true) {
                                if (!iterator3.hasNext()) {
                                    obj3 = null;
                                    break;
                                }
                                obj3 = iterator3.next();
                                if (StringsKt.contains(((ProfileDocument) obj3).getType(), "rera", true)) {
                                    break;
                                }
                            }
                            if (obj3 == null) {
                                uploadDocActivity.documents.add(new DocumentUploadData("RERA Certificate", 202, false, null, "PENDING"));
                            }
                            // Adds one entry per document and keeps its link and status. Keywords
                            // are tested in a fixed order (cheque, address, rera, pan, tds, gst,
                            // incorp) and the first hit wins, so a type containing both "gst" and
                            // "address" becomes Address Proof. A type that matches none adds
                            // nothing.
                            int size = list.size();
                            int i3 = 0;
                            while (i3 < size) {
                                // i4 holds the next index, and i3 advances to it only at the end
                                // of the loop body.
                                int i4 = i3 + 1;
                                if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "cheque", true)) {
                                    uploadDocActivity.documents.add(new DocumentUploadData("Cancelled Cheque", 206, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                } else {
                                    if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "address", true)) {
                                        uploadDocActivity.documents.add(new DocumentUploadData("Address Proof", 201, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                    } else if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "rera", true)) {
                                        uploadDocActivity.documents.add(new DocumentUploadData("RERA Certificate", 202, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                    } else if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "pan", true)) {
                                        uploadDocActivity.documents.add(new DocumentUploadData("Pan Card", 203, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                    } else if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "tds", true)) {
                                        uploadDocActivity.documents.add(new DocumentUploadData("TDS Registration Certificate", 204, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                    } else if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "gst", true)) {
                                        uploadDocActivity.documents.add(new DocumentUploadData("GSTIN Certificate", 205, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                    } else if (StringsKt.contains(((ProfileDocument) list.get(i3)).getType(), "incorp", true)) {
                                        uploadDocActivity.documents.add(new DocumentUploadData("Certificate Of Incorporation", 200, false, ((ProfileDocument) list.get(i3)).getLink(), ((ProfileDocument) list.get(i3)).getStatus()));
                                    }
                                }
                                i3 = i4;
                            }
                            ((RecyclerView) uploadDocActivity.findViewById(R.id.rv_doc_upload)).setLayoutManager(new GridLayoutManager(uploadDocActivity, 2));
                            // Each SUCCESS installs a fresh two-column GridLayoutManager and a new
                            // DocumentUploadAdapter over the same documents list, replacing the
                            // adapter stored on the activity. The adapter gets the application
                            // context and an ImagePickerCallback bound to this activity.
                            ImagePickerCallback imagePickerCallback = new ImagePickerCallback(uploadDocActivity);
                            Context applicationContext = uploadDocActivity.getApplicationContext();
                            uploadDocActivity.adapter = new DocumentUploadAdapter(applicationContext, imagePickerCallback, uploadDocActivity.documents);
                            ((RecyclerView) uploadDocActivity.findViewById(R.id.rv_doc_upload)).setAdapter(uploadDocActivity.adapter);
                            return;
                        case ERROR:
                            // The toast is shown before the dialog is dismissed, and a null error
                            // skips only the toast.
                            String error2 = viewState2.getError();
                            if (error2 != null) {
                                AppUtilsKt.showToast(uploadDocActivity, error2);
                            }
                            Dialog progressDialog3 = uploadDocActivity.getProgressDialog();
                            if (progressDialog3 != null) {
                                progressDialog3.dismiss();
                                return;
                            }
                            return;
                    }
                }
                break;
            case 2:
                // Same ViewState handling for a single upload, with the dialog supplied by
                // getHelper.
                UploadDocumentActivity uploadDocumentActivity = (UploadDocumentActivity) this.owner;
                ViewState viewState3 = (ViewState) obj;
                Status status3 = viewState3 == null ? null : viewState3.getStatus();
                if (status3 != null) {
                    switch (status3) {
                        case LOADING:
                            Dialog helper = uploadDocumentActivity.getHelper();
                            if (helper != null) {
                                helper.show();
                                return;
                            }
                            return;
                        // On success the dialog is dismissed if present, a short toast is shown on
                        // the application context, and the activity is finished.
                        case SUCCESS:
                            Dialog helper2 = uploadDocumentActivity.getHelper();
                            if (helper2 != null) {
                                helper2.dismiss();
                            }
                            Context applicationContext2 = uploadDocumentActivity.getApplicationContext();
                            AppUtilsKt.showShortToast(applicationContext2, "Document Uploaded Successfully");
                            uploadDocumentActivity.finish();
                            return;
                        // Unlike SUCCESS, ERROR leaves the activity open. The toast comes first,
                        // then the dialog is dismissed if one exists.
                        case ERROR:
                            String error3 = viewState3.getError();
                            if (error3 != null) {
                                AppUtilsKt.showToast(uploadDocumentActivity, error3);
                            }
                            Dialog helper3 = uploadDocumentActivity.getHelper();
                            if (helper3 != null) {
                                helper3.dismiss();
                                return;
                            }
                            return;
                    }
                }
                break;
            default:
                // Any kind other than 0, 1 or 2 lands here. The emitted value must be an Integer
                // or null, or the cast throws ClassCastException.
                WalkInStatusActivity walkInStatusActivity = (WalkInStatusActivity) this.owner;
                Integer num = (Integer) obj;
                // With a network available, getWalkInStatusViewModel is called. Without one, the
                // connectivity dialog is shown if getConnectivityHelper returns one.
                if (AppUtilsKt.isNetworkAvailable(walkInStatusActivity)) {
                    walkInStatusActivity.getWalkInStatusViewModel();
                    return;
                }
                DialogHelper refreshDialog = walkInStatusActivity.getConnectivityHelper();
                if (refreshDialog != null) {
                    refreshDialog.show();
                    return;
                }
                return;
        }
    }
}

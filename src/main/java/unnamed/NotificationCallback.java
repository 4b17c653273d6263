/*
 * A Retrofit callback that feeds one notifications fetch into the view model. On success it
 * appends the returned items to the model's accumulated list and publishes a success state built
 * from that whole list plus the server's total count. On an HTTP error or a call failure it
 * publishes an error state. Items are appended here and never removed, so each success carries
 * everything gathered so far.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.NotificationItem;
import com.beltenor.brigade.data.models.NotificationModel;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback<NotificationModel> {
    public final NotificationsViewModel presenter;

    public NotificationCallback(NotificationsViewModel notificationsViewModel) {
        this.presenter = notificationsViewModel;
    }

    @Override
    public final void onFailure(Call<NotificationModel> call, Throwable th) {
        // Network or conversion failures hand the Throwable itself to the error state.
        this.presenter.notificationState.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        ResponseBody errorBody;
        boolean z = false;
        // Success needs a non-null response with a 2xx status code; anything else takes the error
        // branch below.
        if (response != null && response.isSuccessful()) {
            z = true;
        }
        NotificationsViewModel notificationsViewModel = this.presenter;
        if (z) {
            if (response == null) {
                return;
            }
            NotificationModel body = response.body();
            // A successful reply with no body or no list returns without publishing any state, so
            // observers keep the last state they saw.
            if (body == null) {
                return;
            }
            ArrayList<NotificationItem> notificationList = body.getNotificationList();
            if (notificationList == null) {
                return;
            }
            notificationsViewModel.notifications.addAll(notificationList);
            MutableLiveData stateLiveData = notificationsViewModel.notificationState;
            ViewState.Companion companion = ViewState.Companion;
            ArrayList<NotificationItem> arrayList2 = notificationsViewModel.notifications;
            NotificationModel body2 = response.body();
            kotlin.jvm.internal.Intrinsics.checkNotNull(body2);
            // The state carries the accumulated list, not only this page. After pages of 10 and 10
            // items it holds 20, with the total taken from the current body.
            stateLiveData.setValue(companion.success(new NotificationModel(arrayList2, body2.getTotalRecords())));
            return;
        }
        MutableLiveData stateLiveData2 = notificationsViewModel.notificationState;
        ViewState.Companion companion2 = ViewState.Companion;
        String str = null;
        if (response != null && (errorBody = response.errorBody()) != null) {
            // The error text comes from ErrorBodies.string on the error body. When the response,
            // the body or that text is missing, the message becomes an empty string.
            str = ErrorBodies.string(errorBody);
        }
        if (str == null) {
            str = "";
        }
        stateLiveData2.setValue(companion2.error1(str));
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.beltenor.brigade.data.models.NotificationItem;
import com.beltenor.brigade.data.models.NotificationModel;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

/**
 * Notifications loaded so far, page after page, and the state NotificationCallback posts them in.
 */
public final class NotificationsViewModel extends androidx.lifecycle.ViewModel {
    public final ArrayList<NotificationItem> notifications = new ArrayList<>();
    public final MutableLiveData<ViewState<NotificationModel>> notificationState = new MutableLiveData<>();
}

/*
 * Exposes the LiveData holders of one MeetingViewModelState to the meetings screens, often under
 * several field names each. Every action method takes a request from the header service and
 * enqueues it, and its callback writes the result into one holder. filterMeetings goes through
 * MeetingListCallback to viewState. loadRepresentative hands the whole state to
 * RepresentativeCallback. The other methods wrap a single holder in SplashViewModel.StateCallback.
 * Observers therefore see a result on every field name aliasing the holder that receives it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.Location;
import com.beltenor.brigade.utils.WingmanApp;

public final class MeetingViewModel extends BaseComponent {

    /**
     * Every holder field below reads its value from this instance once, at construction, so all of
     * them share one state object.
     */
    public final MeetingViewModelState callbacks = new MeetingViewModelState();

    public final MutableLiveData meetings = callbacks.meetings;

    public final MutableLiveData cancelResult = callbacks.cancelResult;

    public final MutableLiveData checkinResult = callbacks.checkinResult;

    public final MutableLiveData checkoutResult = callbacks.checkoutResult;

    public final MutableLiveData viewState = callbacks.viewState;

    public final MutableLiveData rescheduleResult = callbacks.rescheduleResult;

    public final MutableLiveData submitCheckoutResult = callbacks.submitCheckoutResult;

    public final MutableLiveData channelPartners = callbacks.channelPartners;

    public final MutableLiveData representative = callbacks.representative;

    public final MutableLiveData profile = callbacks.profile;

    public final MutableLiveData filterConfig = callbacks.filterConfig;

    public final MutableLiveData shareState = callbacks.shareState;

    public final MutableLiveData teamMembers = callbacks.teamMembers;

    public final MutableLiveData microMarkets = callbacks.microMarkets;

    public final MutableLiveData smCpList = callbacks.smCpList;

    public final MutableLiveData launchedProjects = callbacks.launchedProjects;

    public final MutableLiveData reraDocuments = callbacks.reraDocuments;

    public final MutableLiveData otpResend = callbacks.otpResend;

    // The same holders under the names the meetings screens observe them by.
    public final MutableLiveData listState = callbacks.viewState;
    /**
     * dashboardState and meetingCpList alias channelPartners, so loadChannelPartners results reach
     * both of them.
     */
    public final MutableLiveData dashboardState = callbacks.channelPartners;
    /**
     * cpState and cancelData alias cancelResult; statusState and checkInData alias checkinResult.
     */
    public final MutableLiveData cpState = callbacks.cancelResult;
    public final MutableLiveData rescheduleState = callbacks.rescheduleResult;
    /** Nothing on the meetings screen fills the filter configuration. */
    public final MutableLiveData filterState = callbacks.filterConfig;
    /**
     * profileState and filterData both alias smDataState, which no method here writes.
     */
    public final MutableLiveData profileState = callbacks.smDataState;
    public final MutableLiveData statusState = callbacks.checkinResult;
    /**
     * summaryState and cpDetails alias the same cpDetails holder.
     */
    public final MutableLiveData summaryState = callbacks.cpDetails;
    public final MutableLiveData meetingsMessageState = callbacks.shareState;
    public final MutableLiveData cancelData = callbacks.cancelResult;
    public final MutableLiveData checkInData = callbacks.checkinResult;
    public final MutableLiveData checkOutData = callbacks.checkoutResult;
    public final MutableLiveData feedbackData = callbacks.submitCheckoutResult;
    public final MutableLiveData filterData = callbacks.smDataState;
    public final MutableLiveData rescheduleData = callbacks.rescheduleResult;
    public final MutableLiveData questionAnswersData = callbacks.questionAnswers;
    public final MutableLiveData checkOutResult = callbacks.checkoutResult;
    /**
     * The check-out sheet's names: its category spinner observes marketingActivities, its list of
     * marketing activity names cpCategories, its questions castingActivities and the answers it
     * submitted questionList.
     */
    public final MutableLiveData marketingActivities = callbacks.cpCategories;
    public final MutableLiveData castingActivities = callbacks.questionList;
    public final MutableLiveData cpUpdateResult = callbacks.cpUpdateResult;
    public final MutableLiveData questionList = callbacks.answersSubmitted;
    /**
     * This field holds the state's marketingActivities holder, while the field marketingActivities
     * holds its cpCategories holder, so observers must go by the field name rather than the state
     * name.
     */
    public final MutableLiveData cpCategories = callbacks.marketingActivities;
    /** The schedule meeting form: channel partners to pick, their representatives, a CP's details. */
    public final MutableLiveData meetingCpList = callbacks.channelPartners;
    public final MutableLiveData cpList = callbacks.representative;
    public final MutableLiveData cpDetails = callbacks.cpDetails;

    public final void filterMeetings(Integer filterType, String searchQuery, String sortBy, String statusFilter, String meetingTypeFilter, int page, int size, Integer reraIdFilter) {
        MeetingViewModelState callback = this.callbacks;
        // getClass() throws if callbacks were null and has no other effect; each action method
        // repeats this check.
        callback.getClass();
        // The service call gets null and Boolean.FALSE for its two extra parameters, with the
        // caller's arguments passed in their given order.
        WingmanApp.ServiceLocator.INSTANCE.headerService().MeetingFilterWithSummery(filterType, searchQuery,
                sortBy, statusFilter,
                meetingTypeFilter, page, size, null, Boolean.FALSE, reraIdFilter)
                .enqueue(new MeetingListCallback(callback));
    }

    public final void cancelMeeting(int id, String remarks) {
        MeetingViewModelState callback = callbacks;
        callback.getClass();
        WingmanApp.ServiceLocator.INSTANCE.headerService().SMMeetingCancel(id, remarks)
                .enqueue(new SplashViewModel.StateCallback(callback.cancelResult));
    }

    public final void checkinMeeting(int id, boolean isPartial, Location location) {
        MeetingViewModelState callback = callbacks;
        callback.getClass();
        WingmanApp.ServiceLocator.INSTANCE.headerService().SMMeetingCheckin(id, isPartial, location)
                .enqueue(new SplashViewModel.StateCallback(callback.checkinResult));
    }

    public final void checkoutMeeting(int id, String remarks, Location location) {
        MeetingViewModelState callback = callbacks;
        callback.getClass();
        WingmanApp.ServiceLocator.INSTANCE.headerService().SMMeetingCheckout(id, remarks, location)
                .enqueue(new SplashViewModel.StateCallback(callback.checkoutResult));
    }

    public final void rescheduleMeeting(int id, String rescheduledDateTime) {

        Intrinsics.checkNotNullParameter(rescheduledDateTime, "rescheduledDateTime");

        MeetingViewModelState callback = callbacks;
        callback.getClass();
        WingmanApp.ServiceLocator.INSTANCE.headerService().SMMeetingReschedule(id, rescheduledDateTime)
                .enqueue(new SplashViewModel.StateCallback(callback.rescheduleResult));
    }

    public final void submitCheckout(int id, String remarks, String userFeedback, Location location) {
        Intrinsics.checkNotNullParameter(remarks, "remarks");
        Intrinsics.checkNotNullParameter(userFeedback, "userFeedback");
        MeetingViewModelState state = callbacks;
        state.getClass();
        // The third argument is always an empty string.
        WingmanApp.ServiceLocator.INSTANCE.headerService().checkOutMeeting(id, remarks, "", userFeedback, location)
                .enqueue(new SplashViewModel.StateCallback(state.submitCheckoutResult));
    }

    public final void loadChannelPartners(String name) {
        MeetingViewModelState state = callbacks;
        state.getClass();
        // Searches only the CHANNEL_PARTNER user type by name, with the fixed argument 50.
        WingmanApp.ServiceLocator.INSTANCE.headerService().getUserNamesByUserType("CHANNEL_PARTNER", name, 50)
                .enqueue(new SplashViewModel.StateCallback(state.channelPartners));
    }

    public final void loadRepresentative(int id) {
        MeetingViewModelState state = callbacks;
        state.getClass();
        // Unlike the other methods, the whole state goes to the callback, not a single holder.
        WingmanApp.ServiceLocator.INSTANCE.headerService().getRepresentative(id, "CHANNEL_PARTNER")
                .enqueue(new RepresentativeCallback(state));
    }
}

/*
 * Holds the LiveData streams for a team screen: the member list, a generic result, an OTP response
 * and a general response, each wrapped in a view state. All fields are final and created during
 * construction.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.TeamMemberListResponse;
import com.beltenor.brigade.data.models.ViewState;

import java.util.ArrayList;

public final class TeamViewModel {
    /**
     * Created by the field initializer, before the constructor body runs.
     */
    public final MutableLiveData<ViewState<TeamMemberListResponse>> teamMembers = new MutableLiveData<>();
    public final MutableLiveData<ViewState<Object>> genericState;
    public final MutableLiveData<ViewState<OtpResponse>> otpState;
    public final MutableLiveData<ViewState<GeneralResponse>> generalState;

    public TeamViewModel() {
        // These instances are created but never kept
        new MutableLiveData<>();
        new ArrayList<>();
        new ArrayList<>();
        genericState = new MutableLiveData<>();
        otpState = new MutableLiveData<>();
        generalState = new MutableLiveData<>();
    }
}

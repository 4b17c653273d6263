/*
 * Turns a registration ViewState into a ViewState carrying the cp details. On success it also
 * stores the cp id and API token, both as a static value and through ConfigLoader, before
 * returning.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.beltenor.brigade.data.models.RegisterResponse;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;

public final class RegisterStateMapper extends Lambda implements Function1 {
    public static final RegisterStateMapper instance = new RegisterStateMapper();

    public RegisterStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        ViewState viewState;
        ViewState registerState = (ViewState) state;
        // Loading and errors pass through without touching stored values.
        if (registerState.getStatus() == Status.LOADING) {
            viewState = ViewState.Companion.loading();
        } else if (registerState.getStatus() == Status.ERROR) {
            viewState = new ViewState(Status.ERROR, null, registerState.getError());
        } else {
            // Any status other than LOADING and ERROR takes this branch.
            RegisterResponse data = (RegisterResponse) registerState.getData();
            if (data != null) {
                data.getToken();
            }
            RegisterResponse data2 = (RegisterResponse) registerState.getData();
            String cpId = (data2 == null) ? null : data2.getCpId();
            // A missing cp id is stored as the string "0".
            WingmanApp.cpId = (cpId == null) ? "0" : cpId;
            WingmanApp app = WingmanApp.Companion.getInstance();
            RegisterResponse data3 = (RegisterResponse) registerState.getData();
            String token = (data3 == null) ? null : data3.getToken();
            // A missing token is saved as an empty string, so a success always overwrites the
            // stored token.
            String str2 = (token == null) ? "" : token;

            ConfigLoader.saveApiToken(app, str2);
            WingmanApp app1 = WingmanApp.Companion.getInstance();
            RegisterResponse data4 = (RegisterResponse) registerState.getData();
            String savedCpId = (data4 == null) ? null : data4.getCpId();
            // A missing cp id saves 0. A present one must be a decimal integer string, or
            // Integer.parseInt throws NumberFormatException out of the mapper.
            ConfigLoader.saveCpId(app1, savedCpId != null ? Integer.parseInt(savedCpId) : 0);
            RegisterResponse data5 = (RegisterResponse) registerState.getData();
            // Success carries the cp details or null.
            viewState = ViewState.Companion.success(data5 != null ? data5.getCpDetails() : null);
        }
        return viewState;
    }
}

/*
 * Holds observable slots, each a MutableLiveData of ViewState around one response model: OTP,
 * employee OTP, login, general, profile document, digital signing and registration responses. None
 * is given an initial value, so observers receive nothing until a value is set. Each slot is
 * written and observed on its own; no shown code links one to another.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.DigitalSigning;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.LoginResponse;
import com.beltenor.brigade.data.models.OtpEmpResponse;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.registrationFromMohur;

public final class ResponseStates
{
  public final MutableLiveData<ViewState<OtpResponse>> otpState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<OtpEmpResponse>> otpEmpState = new MutableLiveData<>();

  {
    new MutableLiveData<>();
  }

  /**
   * From here on the fields pair by type and order with the group below, starting with
   * login$delegate and loginState. Each pair is two separate objects, so a value set on one is not
   * seen by observers of the other.
   */
  public final MutableLiveData<ViewState<LoginResponse>> login$delegate = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> submitCurrentState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> updateLiveData = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> profileLiveData = new MutableLiveData<>();
  public final MutableLiveData<ViewState<ProfileDocument>> profileStateLiveData = new MutableLiveData<>();
  public final MutableLiveData<ViewState<DigitalSigning>> verifyUpdateLiveData = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> uploadDoc = new MutableLiveData<>();
  public final MutableLiveData<ViewState<registrationFromMohur>> response = new MutableLiveData<>();
  // The states SignDocumentViewModel exposes under its own names.
  public final MutableLiveData<ViewState<LoginResponse>> loginState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> submitState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> updateState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> deleteState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<ProfileDocument>> profileState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<DigitalSigning>> digitalSigningState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<GeneralResponse>> uploadState = new MutableLiveData<>();
  public final MutableLiveData<ViewState<registrationFromMohur>> registrationState = new MutableLiveData<>();
}

/*
 * Shows a non-cancellable OTP dialog with four digit boxes, or six when mode is 4, and sends the
 * entered code through the activity-scoped SignDocumentViewModel. In mode 4, email holds a mobile
 * number for registration verification; any other mode verifies an email OTP. Results come back as
 * ViewState updates to the observers set in onCreateView, which show or hide a LoadingDialog, show
 * toasts, notify callback with extraId and the code, and dismiss. A 30-second countdown runs first
 * and then reveals the resend label. newInstance must set mode and email before the view is
 * created, because onCreateView reads them once.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.EmailOTPVerificationRequest
import com.beltenor.brigade.data.models.EmailOTPVerificationResponse
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.LoginResponse
import com.beltenor.brigade.data.models.PreRegistrationOTPVerifyResponse
import com.beltenor.brigade.data.models.RegisterMobileVerifyOTPRequest
import com.beltenor.brigade.data.models.ResendOTPRequest
import com.beltenor.brigade.data.models.ResendOTPResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.winnre.larsentoubro.R

class OtpVerifyDialogFragment : DialogFragment() {
    lateinit var rootView: View
    var otpViewModel: SignDocumentViewModel? = null
    var signUpViewModel: SignUpViewModel? = null
    private var sessionViewModel: SessionRefreshViewModel? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Read only by the session observer. While true, the next successful session refresh sends one
     * email OTP resend and then resets the flag to false.
     */
    var resendEnabled: Boolean = false
    /**
     * 4 selects the six-box mobile flow. Observers also compare it with POST_REGISTRATION_OTP_MODE
     * to pick the success action.
     */
    var mode: Int = 1
    /**
     * Holds the email address, or the mobile number when mode is 4, where it is sent as mobileNo.
     */
    var email: String = ""
    var callback: CustomerActionListener? = null
    /**
     * Passed back unchanged in every callback and close notification.
     */
    var extraId: Int? = null
    var isVerifyClicked: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so only iv_close and the
        // success paths in the observers end it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.dialog_signup_otp_verify, container, false)
        // The transparent background lets the layout's own shape show. requestFeature has to run
        // before the dialog content is set, which DialogFragment does after this view is returned.
        getDialog()?.let {
            it.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            it.window?.attributes = WindowManager.LayoutParams()
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Scoped to the activity, so these are the same instances the host activity and its other
        // fragments get. LiveData sends its latest value when an observer becomes active, so a
        // state set before this dialog opened also reaches these observers.
        otpViewModel =
            ViewModelProvider(requireActivity())[SignDocumentViewModel::class.java]
        signUpViewModel = ViewModelProvider(requireActivity())[SignUpViewModel::class.java]
        sessionViewModel =
            ViewModelProvider(requireActivity())[SessionRefreshViewModel::class.java]

        //loading
        loadingDialog = LoadingDialog(requireContext())

        // With this dialog's view as lifecycle owner, these observers go when the dialog is
        // dismissed.
        otpViewModel?.mobileOtpVerifyState?.observe(viewLifecycleOwner, otpLoginStateObserver)
        otpViewModel?.emailOtpResendState?.observe(viewLifecycleOwner, resendOTPStateObserver)
        signUpViewModel?.signUpState?.observe(viewLifecycleOwner, signupStateObserver)
        sessionViewModel?.generalState?.observe(viewLifecycleOwner, sessionOutStateObserver)
        otpViewModel?.emailOtpVerifyState?.observe(viewLifecycleOwner, verifyOTPStateObserver)

        // Color.parseColor throws IllegalArgumentException if the themed string is not a valid
        // colour string.
        val drawable = rootView.findViewById<AppCompatButton>(R.id.btn_verify_otp).background
        DrawableCompat
            .setTint(drawable, Color.parseColor(getThemedString(requireActivity(), 111)))

        // GONE, not INVISIBLE, so in four-box mode the fifth and sixth boxes take no space.
        if (mode == 4) {
            rootView.findViewById<AppCompatTextView>(R.id.tv_enter_otp)
                .setText("Enter the OTP sent to the registered mobile number")
            rootView.findViewById<AppCompatEditText>(R.id.et_otp5).visibility = View.VISIBLE
            rootView.findViewById<AppCompatEditText>(R.id.et_otp6).visibility = View.VISIBLE
        } else {
            rootView.findViewById<AppCompatTextView>(R.id.tv_enter_otp)
                .setText("Enter the OTP sent to \n${email}")
            rootView.findViewById<AppCompatEditText>(R.id.et_otp5).visibility = View.GONE
            rootView.findViewById<AppCompatEditText>(R.id.et_otp6).visibility = View.GONE
        }
        // tv_timer is shown before the countdown, and the countdown only updates its text;
        // onFinish shows tv_resend_otp.
        initTimer2()
        rootView.findViewById<AppCompatButton>(R.id.btn_verify_otp)
            .setOnClickListener {
                // Only entirely empty input is blocked. A partial code such as three digits is
                // still sent. Both mode branches call verifyOTP, which does the mode split itself.
                when (getEnteredOTP()) {
                    "" -> showToast(context?.getString(R.string.str_enter_otp))
                    else -> {
                        when (mode) {
                            4 -> {
                                verifyOTP(getEnteredOTP())
                            }
                            else -> {
                                verifyOTP(getEnteredOTP())
                            }
                        }

                    }
                }
            }
        rootView.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            // If the activity does not implement CustomActionListener, the ClassCastException is
            // swallowed and the dialog still dismisses.
            try {
                (requireActivity() as CustomActionListener).onActionOTPDialog(
                    HAPPYNEST_OTP_CLOSE_ACTION, extraId,
                    email
                )
            } catch (ex: Exception) {

            }
            dismiss()
        }
        rootView.findViewById<AppCompatTextView>(R.id.tv_resend_otp).setOnClickListener {
        }
        rootView.findViewById<AppCompatEditText>(R.id.et_otp1).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The first box only moves focus forward, and only when it holds exactly one
            // character. Clearing it leaves focus where it is.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (str.isNotEmpty() && str.length == 1) {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp2)
                        .requestFocus()
                }
            }
        })
        rootView.findViewById<AppCompatEditText>(R.id.et_otp2).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Boxes 2 and 3 follow the same rule: text moves focus to the next box and clearing it
            // moves focus back one box.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (str.isNotEmpty()) {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp3)
                        .requestFocus()
                } else {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp1)
                        .requestFocus()
                }
            }
        })
        rootView.findViewById<AppCompatEditText>(R.id.et_otp3).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (str.isNotEmpty()) {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp4)
                        .requestFocus()
                } else {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp2)
                        .requestFocus()
                }
            }
        })
        rootView.findViewById<AppCompatEditText>(R.id.et_otp4).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // In four-box mode this is the last box, so it keeps focus. In mode 4, focus goes on
            // to et_otp5.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (str.isNotEmpty()) {
                    when (mode) {
                        4 -> {
                            rootView.findViewById<AppCompatEditText>(R.id.et_otp5)
                                .requestFocus()
                        }
                        else -> {
                            rootView.findViewById<AppCompatEditText>(R.id.et_otp4)
                                .requestFocus()
                        }
                    }
                } else {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp3)
                        .requestFocus()
                }
            }
        })
        rootView.findViewById<AppCompatEditText>(R.id.et_otp5).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // et_otp5 is visible only in mode 4. In other modes it is GONE and this branch just
            // requests focus for itself again.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (str.isNotEmpty()) {
                    when (mode) {
                        4 -> {
                            rootView.findViewById<AppCompatEditText>(R.id.et_otp6)
                                .requestFocus()
                        }
                        else -> {
                            rootView.findViewById<AppCompatEditText>(R.id.et_otp5)
                                .requestFocus()
                        }
                    }


                } else {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp4)
                        .requestFocus()
                }
            }
        })
        rootView.findViewById<AppCompatEditText>(R.id.et_otp6).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This is the last box in six-box mode, so text keeps focus here and clearing it moves
            // back to et_otp5.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                if (str.isNotEmpty()) {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp6)
                        .requestFocus()
                } else {
                    rootView.findViewById<AppCompatEditText>(R.id.et_otp5)
                        .requestFocus()
                }
            }
        })
        return rootView
    }


    private fun verifyOTP(otp: String) {
        // Mode 4 sends a mobile registration verification with registrationType "2" and
        // isTermsMandatory false. Every other mode sends an email OTP verification with the same
        // email and code.
        when (mode) {
            4 -> {
                otpViewModel?.registerWithMobileVerifyOTP(
                    RegisterMobileVerifyOTPRequest(
                        mobileNo = email,
                        otp = otp,
                        registrationType = "2",
                        isTermsMandatory = false
                    )
                )
            }
            else -> {
                otpViewModel?.verifyOTPForEMAIL(EmailOTPVerificationRequest(email, otp));
            }
        }

    }

    /**
     * Each call creates and starts a new timer. The timer is not stored, so it is never cancelled
     * here. The resend observer calls this again after a successful resend.
     */
    fun initTimer2() {
        rootView.findViewById<AppCompatTextView>(R.id.tv_timer).visibility = View.VISIBLE
        var timer1 = object : CountDownTimer((30 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, with 29,400 ms left, seconds is 29, minutes is 0 and the label
                // reads 00:29. Integer division drops the fraction.
                val seconds = millisUntilFinished / 1000;
                val minutes = seconds / 60;
                val secondDisplay = seconds % 60;
                rootView.findViewById<AppCompatTextView>(R.id.tv_timer).text =
                    String.format("%02d:%02d", minutes, secondDisplay)
            }

            // Reveals the resend label and hides the timer when the 30 seconds end.
            override fun onFinish() {
                rootView.findViewById<AppCompatTextView>(R.id.tv_resend_otp).visibility =
                    View.VISIBLE
                rootView.findViewById<AppCompatTextView>(R.id.tv_timer).visibility = View.GONE
            }
        }
        timer1.start()
    }


    /**
     * Joins the trimmed text of four boxes, or six in mode 4. An empty box adds nothing, so boxes
     * holding 1, empty, 2, 3 give "123". The result is "" only when all the boxes are empty.
     * text!! throws if a box's text is null.
     */
    fun getEnteredOTP(): String {
        when (mode) {
            4 -> {
                return rootView.findViewById<AppCompatEditText>(R.id.et_otp1).text!!.trim()
                    .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp2).text!!.trim()
                            .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp3).text!!.trim()
                            .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp4).text!!.trim()
                            .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp5).text!!.trim()
                            .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp6).text!!.trim()
                            .toString()
            }
            else -> {
                return rootView.findViewById<AppCompatEditText>(R.id.et_otp1).text!!.trim()
                    .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp2).text!!.trim()
                            .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp3).text!!.trim()
                            .toString() +
                        rootView.findViewById<AppCompatEditText>(R.id.et_otp4).text!!.trim()
                            .toString()
            }
        }

    }

    /**
     * Handles email OTP verification. With HTTP 200 it shows the server message, dismisses, and
     * reports the POST or PRE registration success action with the entered code. Any other code
     * shows the message and leaves the dialog open for another try. ERROR only hides the loading
     * dialog.
     */
    private val verifyOTPStateObserver = Observer<ViewState<EmailOTPVerificationResponse?>> {
        when (it?.status) {
            null -> {}
            Status.LOADING -> {
                loadingDialog?.show()
            }
            Status.SUCCESS -> {
                loadingDialog?.hide()
                it.data?.let {
                    when (it.httpStatusCode) {
                        200 -> {
                            showToast(it.message)
                            dismiss()
                            when (mode) {
                                // The entered code is read from the boxes after dismiss() has been
                                // called, so it is the code that was just verified.
                                POST_REGISTRATION_OTP_MODE -> {
                                    callback?.customerActionListener(
                                        HAPPYNEST_PRE_POST_REGISTRATION_OTP_SUCCESS_ACTION,
                                        extraId,
                                        getEnteredOTP(),
                                        (requireActivity())
                                    )
                                }
                                else -> {
                                    callback?.customerActionListener(
                                        HAPPYNEST_PRE_REGISTRATION_OTP_SUCCESS_ACTION,
                                        extraId,
                                        getEnteredOTP(),
                                        (requireActivity())
                                    )
                                }
                            }
                        }
                        else -> showToast(it.message)
                    }
                }
            }
            Status.ERROR -> {
                loadingDialog?.hide()
            }
        }
    }

    /**
     * Handles the email OTP resend. A 200 response shows the message and restarts the countdown.
     * Other codes only show the message.
     */
    private val resendOTPStateObserver = Observer<ViewState<ResendOTPResponse>> {
        when (it?.status) {
            null -> {}
            Status.LOADING -> {
                loadingDialog?.show()
            }
            Status.SUCCESS -> {
                loadingDialog?.hide()
                it.data?.let {
                    when (it.httpStatusCode) {
                        200 -> {
                            showToast(it.message)
                            initTimer2()
                        }
                        else -> showToast(it.message)
                    }
                }
            }
            Status.ERROR -> {
                loadingDialog?.hide()
            }
        }
    }

    /**
     * Handles session refresh. LOADING shows nothing. SUCCESS clears shouldRefreshGeneral and, if
     * resendEnabled was set, sends exactly one email OTP resend for the same email.
     */
    private val sessionOutStateObserver = Observer<ViewState<LoginResponse>> {
        when (it?.status) {
            null -> {}
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                sessionViewModel?.shouldRefreshGeneral = false
                when (resendEnabled) {
                    false -> {}
                    true -> {
                        otpViewModel?.resendEmailOTP(ResendOTPRequest(email))
                        resendEnabled = false;
                    }
                }
            }
            Status.ERROR -> {
                loadingDialog?.hide()
            }
        }
    }

    /**
     * A missing message goes through Kotlin's nullable toString, so the toast reads "null".
     */
    private val signupStateObserver = Observer<ViewState<GeneralResponse>> {
        when (it?.status) {
            null -> {}
            Status.LOADING -> {
                loadingDialog?.show()
            }
            Status.SUCCESS -> {
                loadingDialog?.hide()
                showToast(it?.data?.message.toString())
            }
            Status.ERROR -> {
                loadingDialog?.hide()
                showToast(it?.data?.message.toString())
            }
        }
    }

    /**
     * Handles mobile registration verification. On 200, the branches are tried in order, so
     * POST_REGISTRATION_OTP_MODE is checked before the literal 4. Non-200 codes show the message
     * and keep the dialog open. ERROR only hides the loading dialog.
     */
    private val otpLoginStateObserver =
        Observer<ViewState<PreRegistrationOTPVerifyResponse>> {
            when (it?.status) {
                null -> {}
                Status.LOADING -> {
                    loadingDialog?.show()
                }
                Status.SUCCESS -> {
                    loadingDialog?.hide()
                    it.data?.let {
                        when (it.httpStatusCode) {
                            200 -> {
                                when (mode) {
                                    POST_REGISTRATION_OTP_MODE -> {
                                        showToast(it.message)
                                        callback?.customerActionListener(
                                            HAPPYNEST_POST_REGISTRATION_OTP_SUCCESS_ACTION,
                                            extraId,
                                            getEnteredOTP(),
                                            (requireActivity())
                                        )
                                        dismiss()
                                    }

                                    4 -> {
                                        // The token is stored only when present, and the refresh
                                        // token is marked as not expired at the same time.
                                        it.data?.accessToken?.let {
                                            UserPrefs.saveApiToken(requireContext(), it)
                                            UserPrefs.saveRefreshTokenExpired(requireContext(), false)

                                        }
                                        showToast("Account created successfully. Log in to continue.")
                                        callback?.customerActionListener(
                                            HAPPYNEST_PRE_REGISTRATION_OTP_SUCCESS_ACTION,
                                            extraId,
                                            getEnteredOTP(),
                                            (requireActivity())
                                        )
                                        dismiss()
                                    }
                                    else -> {
                                        // Any other mode hands over to a password dialog in
                                        // POST_REGISTRATION_OTP_MODE, with "@example" appended to
                                        // email, so "abc" becomes "abc@example". Its callback is
                                        // the hosting context cast to CustomerActionListener,
                                        // which throws if the context does not implement it.
                                        dismiss()
                                        SetPasswordDialogFragment.newInstance(
                                            POST_REGISTRATION_OTP_MODE,
                                            email = "$email@example",
                                            extraId,
                                            callback = (
                                                    requireContext() as CustomerActionListener
                                                    )

                                        ).show(
                                            requireActivity().getSupportFragmentManager(),
                                            "set-password-post-registration"
                                        )
                                    }
                                }

                            }
                            else -> showToast(it.message)
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog?.hide()
                }
            }
        }

    companion object Factory {
        /** The sign-up screen reads this before it builds a fresh dialog. */
        const val INITIAL_VALUE = 0

        /**
         * Values are set directly on the new instance rather than through an arguments Bundle.
         * onCreateView reads mode and email, and the observers read callback and extraId.
         */
        fun newInstance(
            mode: Int,
            email: String,
            extraId: Int?,
            callback: CustomerActionListener?
        ): OtpVerifyDialogFragment {
            val fragment = OtpVerifyDialogFragment()
            fragment.mode = mode
            fragment.callback = callback
            fragment.email = email
            fragment.extraId = extraId
            return fragment
        }
    }


}

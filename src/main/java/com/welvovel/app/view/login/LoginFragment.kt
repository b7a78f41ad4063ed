/*
 * Drives the login screen: it checks the phone number, the password-or-OTP field and the optional
 * captcha, then hands them to LoginViewModel. The view model calls back through the
 * AddCaptchaListener methods to show, hide or refresh the captcha. Requesting an OTP sets
 * isLoginOtp, which turns the second field into an OTP field, and registers an SMS receiver whose
 * consent intent returns through onActivityResult to fill the code. When strong biometrics are
 * available, a new EC key is generated in the Android Keystore under KEY_NAME, and a Signature
 * over its private key is wrapped in a BiometricPrompt. A successful prompt logs in with the
 * response saved under PREF_USER_INFO_FACE_ID, and onDestroyView unregisters the receiver and
 * deletes the key.
 */
package com.welvovel.app.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.util.Base64
import android.view.View

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.network.api.response.LoginResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.openResetPassword
import com.welvovel.app.utils.openSignUp
import com.welvovel.app.utils.openWebView
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.startSmsUserConsent
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.setMarginTop
import com.welvovel.utils.BiometricUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.android.synthetic.main.fragment_login.view.*

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.UUID

/**
 * initView dereferences viewModel, which only initData assigns, so initData must have run before
 * initView.
 */
class LoginFragment : BaseFragment(), LoginViewModel.AddCaptchaListener {

    override fun getLayoutId() = R.layout.fragment_login
    private lateinit var viewModel: LoginViewModel
    /**
     * False means the second field holds a password. Only the resend-OTP click sets it, and
     * nothing here resets it, so after an OTP request the login call, validation messages and eye
     * button all stay in OTP mode.
     */
    private var isLoginOtp = false
    /**
     * Flipped on each eye-button click; true shows the password as plain text.
     */
    private var isShowPass = false
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Read from shared preferences when the fragment is constructed, so a captcha required earlier
     * is shown again on the next visit. showCaptcha and hideCaptcha keep this field and the stored
     * flag in step.
     */
    private var isShowCaptcha =
        SPUtils.getInstance().getBoolean("IS_SHOW_CAPTCHA", false)
    private val TAG_ = "LoginFragment"
    /**
     * A new random alias for each fragment instance, so each instance works with its own keystore
     * entry; onDestroyView deletes that entry.
     */
    private  val KEY_NAME = UUID.randomUUID().toString()
    override fun initData() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        view?.btn_login?.setBackgroundDrawable(R.drawable.bg_btn_gradient)
        view?.btn_back?.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        // Leaves the screen when a session already exists; the setup below still runs after this
        // call.
        if (AccountBusiness.getInstance().isLogin()) {
            checkLastStackAndFinish(lifecycleActivity)
        }
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        viewModel.listener = this
        view?.label_sign_up?.text =
            EncodeUtils.htmlDecode(requireContext().getString(R.string.label_don_t_have_an_account))
        // Prefills the number that the login button last saved; an empty default leaves the field
        // blank.
        view?.edit_phone_number?.setText(
            SPUtils.getInstance()
                .getString("PREF_LAST_NUMBER_PHONE_LOGIN", "")
        )
        // With a restored number, the clear icon is shown and the cursor is placed after the last
        // digit.
        if (getString(view?.edit_phone_number).isNotEmpty()) {
            view?.iv_clear_phone_number?.visibility = View.VISIBLE
            view?.edit_phone_number?.setSelection(getString(view?.edit_phone_number).length)
        } else {
            view?.iv_clear_phone_number?.visibility = View.GONE
        }

        // The image is fetched at once when the stored flag is set; it arrives later through
        // updateCaptcha.
        if (isShowCaptcha) {
            view?.layout_input_captcha?.visibility = View.VISIBLE
            viewModel.requestCaptcha()
        } else {
            view?.layout_input_captcha?.visibility = View.GONE
        }
        // The focus listener and the text watcher below both set the clear icon, and the last one
        // to fire decides. For example, focusing an empty field shows the icon, while typing and
        // then deleting everything hides it again.
        view?.edit_phone_number?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    view?.iv_clear_phone_number?.visibility = View.VISIBLE
                } else {
                    view?.iv_clear_phone_number?.visibility = View.GONE
                }
            }
        view?.btn_back?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Drops any pending deep link before leaving, so it is not followed after this
                // screen closes.
                App.passToDeepLink = false
                App.currentDeepLink = null
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        view?.btn_login?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The same three fields go to either loginOtp or loginPassword. The captcha text
                // is sent even while the captcha block is hidden.
                if (validateLogin()) {
                    if (isLoginOtp) {
                        viewModel.loginOtp(
                            getString(view?.edit_phone_number!!),
                            getString(view?.edit_pass_otp!!),
                            getString(view?.edit_captcha!!)
                        )
                    } else {
                        viewModel.loginPassword(
                            getString(view?.edit_phone_number!!),
                            getString(view?.edit_pass_otp!!),
                            getString(view?.edit_captcha!!)
                        )
                    }
                }
                // The number is saved on every click, whether or not validation passed.
                SPUtils.getInstance()
                    .put("PREF_LAST_NUMBER_PHONE_LOGIN", getString(view?.edit_phone_number!!))
            }
        })
        view?.btn_face_id?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The prompt is offered only after an earlier OTP or password login has stored a
                // response; otherwise the user gets a toast. It also opens only while
                // isCanShowDialog is true.
                val loginResponse = SPUtils.getInstance().get(
                    "PREF_USER_INFO_FACE_ID",
                    LoginResponse::class.java
                )
                if (loginResponse == null) {
                    showToast(lifecycleActivity, resMsg = R.string.msg_must_login_otp_password)
                } else {
                    if (isCanShowDialog) {
                        showBiometric(requireActivity())
                    }
                }
            }
        })
        view?.label_resend_otp?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // A phone number is required before switching to OTP mode and requesting the code.
                if (StringUtils.isEmpty(edit_phone_number.text)) {
                    showToast(lifecycleActivity, resMsg = R.string.msg_phone_number_empty)
                    return
                }
                // The SMS receiver is registered before requestOtp runs, so the receiver is
                // already in place when the message comes in.
                registerSmsReceiver()
                label_resend_otp.setText(R.string.label_resend_otp)
                label_pass_otp.setText(R.string.label_otp)
                isLoginOtp = true
                edit_pass_otp.setText("")
                // OTP mode shows the field as plain text and hides the eye button; the text
                // watcher on this field keeps the button hidden.
                edit_pass_otp.inputType = InputType.TYPE_CLASS_TEXT
                btn_eye_pass.visibility = View.INVISIBLE
                viewModel.requestOtp(getString(edit_phone_number))
            }
        })
        view?.label_forgot_pass?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                openResetPassword(lifecycleActivity, isFinish = true)
            }
        })
        view?.label_sign_up?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                openSignUp(lifecycleActivity, true)
            }
        })
        view?.label_term_policy?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                openWebView(
                    lifecycleActivity,
                    com.welvovel.app.business.ConfigBusiness.getInstance().linkTermsOfUse,
                    getString(R.string.terms_and_policy)
                )
            }
        })

        // Each click toggles between visible and hidden password input. The cursor is moved back
        // to the end after the input type changes.
        view?.btn_eye_pass?.setOnClickListener {
            isShowPass = !isShowPass
            if (isShowPass) {
                btn_eye_pass.setImageResource(R.drawable.ic_eye_closed)
                edit_pass_otp.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                edit_pass_otp.setSelection(edit_pass_otp.text.toString().length)
            } else {
                btn_eye_pass.setImageResource(R.drawable.ic_eye)
                edit_pass_otp.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                edit_pass_otp.setSelection(edit_pass_otp.text.toString().length)
            }

        }
        view?.edit_pass_otp?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Every edit re-evaluates the eye button, so it stays invisible in OTP mode and
            // visible in password mode.
            override fun afterTextChanged(editable: Editable?) {
                btn_eye_pass.visibility = if (isLoginOtp) View.INVISIBLE else View.VISIBLE
            }
        })
        view?.edit_phone_number?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The icon tracks whether the field has text; for example, typing one digit shows
                // it and deleting that digit hides it.
                if (editable!!.isNotEmpty()) {
                    iv_clear_phone_number.visibility = View.VISIBLE
                } else {
                    iv_clear_phone_number.visibility = View.GONE
                }
            }
        })
        view?.iv_clear_phone_number?.setOnClickListener {
            edit_phone_number.setText("")
        }
        view?.btn_recaptcha?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                viewModel.requestCaptcha()
            }
        })
        // The biometric button and its label appear only when BIOMETRIC_STRONG authentication is
        // available. hasFeatureFaceId chooses between the face and fingerprint texts and icons.
        if (canAuthenticateWithStrongBiometrics(lifecycleActivity)) {
            view?.btn_face_id?.visibility = View.VISIBLE
            view?.label_login_with_face_id?.visibility = View.VISIBLE
            if (BiometricUtils.hasFeatureFaceId()) {
                view?.label_login_with_face_id?.setText(R.string.label_login_with_face_id)
                view?.btn_face_id?.setImageResource(R.drawable.ic_face_id)
            } else {
                view?.label_login_with_face_id?.setText(R.string.login_with_touch_id)
                view?.btn_face_id?.setImageResource(R.drawable.ic_fingerprint)
            }
            // When the configuration enables it, the prompt opens by itself 100 ms after setup.
            // isCanShowDialog is checked again when the delay runs out.
            if (com.welvovel.app.business.ConfigBusiness.getInstance().isEnableLoginFaceId()) {
                Utils.runOnUiThreadDelayed({
                    if (isCanShowDialog) {
                        showBiometric(requireActivity())
                    }
                }, 100)

            }
        } else {
            view?.btn_face_id?.visibility = View.GONE
            view?.label_login_with_face_id?.visibility = View.GONE
        }
        // User consent for SMS is started once when the screen opens; registerSmsReceiver starts
        // it again for each OTP request.
        startSmsUserConsent(lifecycleActivity, ConfigBusiness.getInstance().aliasMovitel)
    }

    /**
     * Checks run in this order: empty phone, phone shorter than 9 characters (8 digits fail, 9
     * pass), empty password or OTP with a message for the current mode, then the captcha only
     * while it is shown. The first failure shows a toast, focuses that field and returns false.
     * The keyboard is hidden only when every check passes.
     */
    fun validateLogin(): Boolean {
        if (StringUtils.isEmpty(edit_phone_number.text)) {
            showToast(lifecycleActivity, resMsg = R.string.msg_phone_number_empty)
            edit_phone_number.requestFocus()
            return false
        } else if (edit_phone_number.text!!.length < 9) {
            showToast(lifecycleActivity, resMsg = R.string.not_enough_isdn)
            edit_phone_number.requestFocus()
            edit_phone_number.setSelection(edit_phone_number.length())
            return false
        }
        if (StringUtils.isEmpty(edit_pass_otp.text)) {
            if (isLoginOtp) {
                showToast(lifecycleActivity, resMsg = R.string.msg_otp_empty)
            } else {
                showToast(lifecycleActivity, resMsg = R.string.msg_pass_empty)
            }
            edit_pass_otp.requestFocus()
            return false
        }
        if (isShowCaptcha) {
            if (StringUtils.isEmpty(view?.edit_captcha?.text)) {
                showToast(lifecycleActivity, resMsg = R.string.msg_captcha_empty)
                view?.edit_captcha?.requestFocus()
                return false
            }
        }
        hideKeyboard(lifecycleActivity)
        return true
    }

    /**
     * Returns false for a null context. Any status other than BIOMETRIC_SUCCESS, such as no
     * enrolled biometrics or missing hardware, also counts as unavailable.
     */
    private fun canAuthenticateWithStrongBiometrics(mContext: Context?): Boolean {
        if (mContext == null) return false
        return BiometricManager.from(mContext).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Each call generates a new key pair under KEY_NAME, then loads it back through initSignature
     * to build the crypto object. The joined string of URL-safe Base64 public key, alias and
     * timeStamp is written to the log. Any exception from key generation or signature setup is
     * printed, and then no prompt appears.
     */
    fun showBiometric(activity: FragmentActivity) {
        if (canAuthenticateWithStrongBiometrics(activity)) {
            try {
                val timeStamp = "12345"
                val mToBeSignedMessage =
                    Base64.encodeToString(generateKeyPair(KEY_NAME, true).public.encoded,Base64.URL_SAFE) + ":" + KEY_NAME + ":" + timeStamp
                Log.d(
                    TAG,
                    "mToBeSignedMessage: " + mToBeSignedMessage
                )
                val signature = initSignature(KEY_NAME)
                return showBiometricPrompt(activity, signature)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else {
            Log.e("Cannot use biometric prompt")
        }
    }

    /**
     * Callbacks run on the main thread because of the main executor. No extra confirmation is
     * asked after a match, and the negative button reads cancel. When the signature is null, no
     * prompt is shown and nothing tells the user.
     */
    private fun showBiometricPrompt(
        context: FragmentActivity, signature: Signature?
    ) {
        val executor = ContextCompat.getMainExecutor(context)
        val biometricPrompt = BiometricPrompt(context, executor, getAuthenticationCallback())
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.title_dialog_login_biometric))
            .setSubtitle(getString(R.string.msg_dialog_login_biometric))
            .setDescription("")
            .setNegativeButtonText(getString(R.string.cancel))
            .setConfirmationRequired(false)
            .build()
        if (signature != null) {
            Log.i(TAG, "Show biometric prompt")
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
        }


    }

    /**
     * The authentication callback implementation
     * @return BiometricPrompt.AuthenticationCallback
     */
    private fun getAuthenticationCallback(): BiometricPrompt.AuthenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            // A press of the negative button also arrives here as an error; errors are only
            // logged.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                Log.e(TAG, "Error code: $errorCode" + "error String: $errString")
                super.onAuthenticationError(errorCode, errString)
            }

            // Login uses phoneNumberLogin and token from the stored response; the signature
            // unlocked by the prompt is not read here.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                Log.i(TAG, "onAuthenticationSucceeded")
                super.onAuthenticationSucceeded(result)
                // The stored response may be missing here; the user is then asked to log in
                // with OTP or password first.
                val loginResponse = SPUtils.getInstance().get(
                    "PREF_USER_INFO_FACE_ID",
                    LoginResponse::class.java
                )
                if (loginResponse == null) {
                    showToast(lifecycleActivity, resMsg = R.string.msg_must_login_otp_password)
                    return
                }
                viewModel.loginFaceId(loginResponse.phoneNumberLogin, loginResponse.token)
            }

            // A biometric that is not recognised is only logged; the prompt stays open for another
            // try.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.i(TAG, "onAuthenticationFailed")
            }
        }

    /**
     * Builds a P-256 key that can only sign and needs user authentication for each use, which the
     * BiometricPrompt crypto object provides. From API 24 on, it can also be invalidated when a
     * new biometric is enrolled.
     */
    private fun generateKeyPair(
        keyName: String,
        invalidatedByBiometricEnrollment: Boolean
    ): KeyPair {
        val keyPairGenerator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_SIGN
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(
                KeyProperties.DIGEST_SHA256,
                KeyProperties.DIGEST_SHA384,
                KeyProperties.DIGEST_SHA512
            )
            .setUserAuthenticationRequired(true)
        // KeyGenParameterSpec.Builder#setInvalidatedByBiometricEnrollment is only
        // available from API level 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
        }
        keyPairGenerator.initialize(builder.build())
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Loads the Android Keystore and returns null when the alias is absent. The public key is
     * taken from the certificate stored under the alias.
     */
    private fun getKeyPair(keyName: String): KeyPair? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        if (keyStore.containsAlias(keyName)) {
            // Get public key
            val publicKey =
                keyStore.getCertificate(keyName).publicKey
            // Get private key
            val privateKey = keyStore.getKey(keyName, null) as PrivateKey
            // Return a key pair
            return KeyPair(publicKey, privateKey)
        }
        return null
    }

    /**
     * Returns a SHA256withECDSA Signature set up with the private key; it is unusable until the
     * prompt authenticates. Returns null when the alias has no key or setup throws.
     */
    private fun initSignature(keyName: String): Signature? {
        val keyPair = getKeyPair(keyName)

        if (keyPair != null) {
            try {
                val signature: Signature = Signature.getInstance("SHA256withECDSA")
                signature.initSign(keyPair.private)
                return signature
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Order: start SMS consent, unregister any earlier receiver, then register a new one.
     * Registering with SEND_PERMISSION means only senders that hold that permission can deliver
     * the broadcast.
     */
    private fun registerSmsReceiver() {
        startSmsUserConsent(lifecycleActivity, ConfigBusiness.getInstance().aliasMovitel)
        // Drop the receiver of an earlier request so only one stays registered
        if (smsBroadcastReceiver != null) unregisterSmsReceiver()
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // Skips the consent screen when isCanShowDialog is false; a null value lets it
                // through.
                if (isCanShowDialog?.not() == true) return
                if (intent != null) {
                    KeyboardUtils.hideSoftInput(edit_pass_otp)
                    // Request code 10 is the one onActivityResult matches to read the SMS.
                    startActivityForResult(intent, 10)
                }
            }

            override fun onFailure() {}
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        lifecycleActivity?.registerReceiver(
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    /**
     * Unregistering a receiver that was never registered throws; the exception is logged so
     * cleanup continues.
     */
    private fun unregisterSmsReceiver() {
        try {
            lifecycleActivity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: java.lang.Exception) {
            safeLog(e)
        }
    }

    /**
     * The receiver and the keystore entry are removed before the base class tears down the view.
     */
    override fun onDestroyView() {
        unregisterSmsReceiver()
        deleteKeyPair(KEY_NAME)
        super.onDestroyView()
    }

    /**
     * A missing alias is skipped; keystore errors are logged rather than thrown.
     */
    private fun deleteKeyPair(keyName: String) {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias(keyName)) keyStore.deleteEntry(keyName)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        printInfo(data, javaClass.canonicalName)
        // Only request 10 with RESULT_OK and data is handled here; every other result goes to the
        // base class. The code is filled in only when fetchOTPCode finds one and the screen is
        // still in OTP mode, with the cursor placed after it.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            val message =
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val otpCode = fetchOTPCode(message)
            if (StringUtils.isNotEmpty(otpCode) && isLoginOtp) {
                lifecycleActivity?.runOnUiThread {
                    edit_pass_otp.setText(otpCode)
                    edit_pass_otp.text?.let {
                        Selection.setSelection(it, it.length)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Clears any earlier answer and stores the flag, so the next instance of this screen starts
     * with the captcha shown.
     */
    override fun showCaptcha() {
        view?.layout_input_captcha?.visibility = View.VISIBLE
        view?.edit_captcha?.setText("")
        isShowCaptcha = true
        SPUtils.getInstance()
            .put("IS_SHOW_CAPTCHA", isShowCaptcha)
    }

    /**
     * Asks the view model for a new captcha image, which returns through updateCaptcha.
     */
    override fun isRequiredCaptcha() {
        viewModel.requestCaptcha()
    }

    /**
     * Decodes the Base64 text into a bitmap for the captcha image; null or empty input keeps the
     * current image.
     */
    override fun updateCaptcha(imgCaptcha: String?) {
        if (StringUtils.isNotEmpty(imgCaptcha)) {
            val imageBytes =
                Base64.decode(imgCaptcha, Base64.DEFAULT)
            val decodedImage: Bitmap =
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            view?.iv_captcha?.setImageBitmap(decodedImage)
        }
    }

    /**
     * Stores the cleared flag, so the next instance of this screen starts without the captcha.
     */
    override fun hideCaptcha() {
        view?.layout_input_captcha?.visibility = View.GONE
        isShowCaptcha = false
        SPUtils.getInstance()
            .put("IS_SHOW_CAPTCHA", isShowCaptcha)
    }

}

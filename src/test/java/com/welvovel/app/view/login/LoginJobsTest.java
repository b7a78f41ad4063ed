/*
 * Drives the sign-up, login, password reset, change-password, face-ID and logout screens under
 * Robolectric against a stub server that is started before each test and stopped after it. Each
 * test opens a screen from a HomeActivity through the app's open helpers. screen() then builds the
 * activity whose start intent was queued, type() fills fields, and tap() clicks after moving the
 * clock 850 ms. Results are checked through the account singleton, toasts, stored preferences, and
 * the stub server's call log and data. count() tallies how many times a given API call was made.
 */
package com.welvovel.app.view.login;

import static com.welvovel.app.view.home.ShellJobsTest.advance;
import static com.welvovel.app.view.home.ShellJobsTest.opened;
import static com.welvovel.app.view.home.ShellJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.base.AloneFragmentActivity;
import com.welvovel.app.base.TranslucentActivity;
import com.welvovel.app.business.AccountBusiness;
import com.welvovel.app.network.api.response.LoginResponse;
import com.welvovel.app.utils.ExtensionsKt;
import com.welvovel.app.view.changepassword.ChangePasswordFragment;
import com.welvovel.app.view.dialog.DialogConfirm;
import com.welvovel.app.view.faceid.FaceIdFragment;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import stubserver.StubServer;

/** Jobs A5-A11: sign up, logins (password, OTP, face ID), reset and change password, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The tests log this number in with password 123456, so the stub server's data must hold that
     * account.
     */
    private static final String PHONE = "841234567";
    private StubServer server;
    /**
     * Set by home(); screen(home) and the logout test read it after that call.
     */
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so call logs and account data from one test do not carry
        // into the next.
        server = TestHelper.startServer();
        // Uses the shell tests' reset so that no stored account from an earlier test is present.
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private HomeActivity home() {
        // setup() runs create, start and resume, and visible() attaches the window so clicks and
        // lookups work; the 300 ms idle lets posted start-up work run.
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        return home;
    }

    /** Builds the screen that the last open* call of an activity started. */
    private FragmentActivity screen(Activity from) {
        // Takes the next intent the activity started off the shadow's queue; a null here means the
        // open helper started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Only class names ending in TranslucentActivity get that host; every other name is built
        // as AloneFragmentActivity.
        Class<? extends Activity> host = intent.getComponent().getClassName().endsWith("TranslucentActivity")
                ? TranslucentActivity.class : AloneFragmentActivity.class;
        // Building with the captured intent gives the host the same extras the app set when it
        // started it.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(host, intent).setup().visible().get();
        TestHelper.idleFor(300);
        return activity;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a button the way a user does: not within 800 ms of the last tap (OnSingleClickListener). */
    private static void tap(Activity a, int id) {
        // Without this advance, the second of two quick taps, such as sign-up's two presses of
        // btn_create_account, would fall inside the 800 ms window and be ignored.
        advance(850);
        a.findViewById(id).performClick();
        // Lets click handlers and posted UI work finish before the test reads the screen.
        TestHelper.idleFor(300);
    }

    private long count(String call) {
        // Counts exact matches in the server's call log, so each repeat of an endpoint adds one;
        // after three failed logins, count("api/loginPassword") is 3.
        return server.calls().stream().filter(call::equals).count();
    }

    private FragmentActivity openLogin() {
        // The login activity is queued on home by the helper and built by screen().
        ExtensionsKt.openLogin(home(), null, false);
        return screen(home);
    }

    @Test
    public void signUpSendsOtpCreatesAccountAndLogsIn() {
        // The first press of btn_create_account requests an OTP for the number; the second, with
        // the OTP and matching passwords filled in, creates the account.
        ExtensionsKt.openSignUp(home(), false);
        FragmentActivity signUp = screen(home);
        type(signUp, R.id.edit_phone_number, "875550001");
        tap(signUp, R.id.btn_create_account);
        // TestHelper.otp reads the code the stub server sent to this number, so it must come after
        // the first tap.
        type(signUp, R.id.edit_otp, TestHelper.otp(server, "875550001"));
        type(signUp, R.id.edit_pass, "secret7");
        type(signUp, R.id.edit_confirm_pass, "secret7");
        tap(signUp, R.id.btn_create_account);
        // Sign-up completes asynchronously, so the test waits until the singleton reports a login
        // before it checks the stored number and that the screen closed.
        TestHelper.idleUntil(() -> AccountBusiness.Companion.getInstance().isLogin());
        assertEquals("875550001", AccountBusiness.Companion.getInstance().getPhoneNumber());
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void signUpRefusesDifferingPasswords() {
        ExtensionsKt.openSignUp(home(), false);
        FragmentActivity signUp = screen(home);
        type(signUp, R.id.edit_phone_number, "875550001");
        tap(signUp, R.id.btn_create_account);
        type(signUp, R.id.edit_otp, TestHelper.otp(server, "875550001"));
        type(signUp, R.id.edit_pass, "secret7");
        // The passwords differ by one character, and the screen must refuse them locally.
        type(signUp, R.id.edit_confirm_pass, "secret8");
        tap(signUp, R.id.btn_create_account);
        assertEquals(signUp.getString(R.string.msg_confirm_pass_no_match), toast());
        // The absence of api/signUp from the call log shows the check ran before any network call.
        assertFalse(server.calls().contains("api/signUp"));
    }

    @Test
    public void loginByPasswordAsksForCaptchaAfterFailuresThenStoresAccount() {
        FragmentActivity login = openLogin();
        type(login, R.id.edit_phone_number, PHONE);
        // Three wrong passwords in a row. Each pass waits until the call count reaches i, so the
        // failures reach the server one after another.
        for (int i = 1; i <= 3; i++) {
            type(login, R.id.edit_pass_otp, "000000");
            tap(login, R.id.btn_login);
            long n = i;
            TestHelper.idleUntil(() -> count("api/loginPassword") == n);
        }
        // After the third failure the screen loads a captcha image; a non-null drawable shows it
        // arrived, and then the captcha input must be visible.
        TestHelper.idleUntil(() -> ((ImageView) login.findViewById(R.id.iv_captcha)).getDrawable() != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_input_captcha).getVisibility());

        // The stub server records each captcha it issues, and the last one is the one now shown.
        JsonArray captchas = server.data().getAsJsonObject("accounts").getAsJsonArray("captchas");
        type(login, R.id.edit_captcha, captchas.get(captchas.size() - 1).getAsString());
        type(login, R.id.edit_pass_otp, "123456");
        EditText pass = login.findViewById(R.id.edit_pass_otp);
        // The password field starts masked, and the eye button below switches the masking off.
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.btn_eye_pass).performClick();
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.btn_login);
        TestHelper.idleUntil(() -> AccountBusiness.Companion.getInstance().isLogin());

        // After login, the side menu shows the stored account, so the menu's texts must contain
        // the phone number.
        home.openMenu();
        TestHelper.settle(home);
        assertTrue(TestHelper.texts(home.findViewById(R.id.recycler_menu)).toString().contains(PHONE));
    }

    @Test
    public void loginRefusesEmptyPhone() {
        FragmentActivity login = openLogin();
        // With the phone empty, only the phone-empty toast is checked.
        type(login, R.id.edit_phone_number, "");
        type(login, R.id.edit_pass_otp, "123456");
        tap(login, R.id.btn_login);
        assertEquals(login.getString(R.string.msg_phone_number_empty), toast());
    }

    @Test
    public void loginByOtpStoresAccount() {
        FragmentActivity login = openLogin();
        type(login, R.id.edit_phone_number, PHONE);
        // Tapping the resend label asks the server for an OTP; the same edit_pass_otp field then
        // carries that code.
        tap(login, R.id.label_resend_otp);
        type(login, R.id.edit_pass_otp, TestHelper.otp(server, PHONE));
        tap(login, R.id.btn_login);
        TestHelper.idleUntil(() -> AccountBusiness.Companion.getInstance().isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginByOtpRefusesEmptyOtp() {
        FragmentActivity login = openLogin();
        type(login, R.id.edit_phone_number, PHONE);
        tap(login, R.id.label_resend_otp);
        // Reads the code only so the OTP request has completed; the field stays empty, which must
        // bring the OTP-empty toast.
        TestHelper.otp(server, PHONE);
        tap(login, R.id.btn_login);
        assertEquals(login.getString(R.string.msg_otp_empty), toast());
    }

    @Test
    public void faceIdSettingStoresAccountThatFaceLoginReplays() throws Exception {
        // The test starts logged in, because the face-ID setting screen acts on the current
        // account.
        TestHelper.login(PHONE, "123456");
        AloneFragmentActivity.Companion.with(home()).start(FaceIdFragment.class, false);
        FragmentActivity setting = screen(home);
        android.widget.CompoundButton faceId = setting.findViewById(R.id.btn_switch);
        // The switch starts on. Turning it off must remove the stored face-ID account under
        // PREF_USER_INFO_FACE_ID, and turning it on again must store it.
        assertTrue(faceId.isChecked());
        faceId.performClick();
        assertEquals(null, SPUtils.getInstance().get("PREF_USER_INFO_FACE_ID", LoginResponse.class));
        faceId.performClick();
        assertNotNull(SPUtils.getInstance().get("PREF_USER_INFO_FACE_ID", LoginResponse.class));

        // After logout, the login screen's face-ID path must replay the stored account.
        com.welvovel.app.App.Companion.getInstance().logout();
        FragmentActivity login = openLogin();
        // The login host's first fragment is the login fragment whose callback is invoked.
        Fragment fragment = login.getSupportFragmentManager().getFragments().get(0);
        // The sensor has no stand-in here: run the callback the biometric prompt calls on success.
        Method callback = LoginFragment.class.getDeclaredMethod("getAuthenticationCallback");
        callback.setAccessible(true);
        // AuthenticationResult is built from its first declared constructor, with the arguments
        // filled by type.
        Constructor<?> result = androidx.biometric.BiometricPrompt.AuthenticationResult.class.getDeclaredConstructors()[0];
        result.setAccessible(true);
        Object[] args = new Object[result.getParameterCount()];
        // Parameters of type int get 0, since null cannot be unboxed to int; all other parameters
        // stay null.
        for (int i = 0; i < args.length; i++) if (result.getParameterTypes()[i] == int.class) args[i] = 0;
        ((androidx.biometric.BiometricPrompt.AuthenticationCallback) callback.invoke(fragment))
                .onAuthenticationSucceeded((androidx.biometric.BiometricPrompt.AuthenticationResult) result.newInstance(args));
        TestHelper.idleUntil(() -> AccountBusiness.Companion.getInstance().isLogin());
        // The login must come from the face-ID endpoint, not from a password or OTP call.
        assertTrue(server.calls().contains("api/loginFaceId"));
    }

    /** A device with a strong fingerprint sensor: the login screen offers its face-ID button. */
    private static void withBiometrics() {
        // Robolectric's shadow of the framework BiometricManager lets the test declare that strong
        // authentication is possible.
        android.hardware.biometrics.BiometricManager manager = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.biometrics.BiometricManager.class);
        org.robolectric.shadows.ShadowBiometricManager shadow = org.robolectric.shadow.api.Shadow.extract(manager);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @Test
    public void faceIdLoginWithoutStoredAccountAsksForOtpOrPassword() {
        withBiometrics();
        FragmentActivity login = openLogin();
        // With biometrics available the face-ID button is visible. With no stored face-ID account,
        // tapping it must ask for an OTP or password login instead.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_face_id).getVisibility());
        tap(login, R.id.btn_face_id);
        assertEquals(login.getString(R.string.msg_must_login_otp_password), toast());
    }

    @Test
    public void resetPasswordSendsOtpResetsAndConfirms() {
        FragmentActivity login = openLogin();
        // The forgot-password label starts the reset screen from the login activity, so its intent
        // is read from login, not home.
        tap(login, R.id.label_forgot_pass);
        FragmentActivity reset = screen(login);
        type(reset, R.id.edit_phone_number, PHONE);
        tap(reset, R.id.label_resend_otp);
        type(reset, R.id.edit_pass_otp, TestHelper.otp(server, PHONE));
        tap(reset, R.id.btn_login);
        // Success shows a DialogConfirm; the test waits for it, then checks the text of its view.
        TestHelper.idleUntil(() -> reset.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogConfirm));
        assertTrue(TestHelper.texts(((DialogConfirm) reset.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogConfirm).findFirst().get()).requireView()).toString()
                .contains(reset.getString(R.string.msg_reset_password_successfully)));
        // The server's inbox for the number holds its messages in order, and the last one must
        // carry the new password.
        assertTrue(server.inbox(PHONE).get(server.inbox(PHONE).size() - 1).startsWith("Your new password"));
    }

    @Test
    public void resetPasswordRefusesEmptyOtp() {
        FragmentActivity login = openLogin();
        tap(login, R.id.label_forgot_pass);
        FragmentActivity reset = screen(login);
        type(reset, R.id.edit_phone_number, PHONE);
        // The phone is filled but no OTP is requested or typed, so the reset must stop at the
        // OTP-empty toast.
        tap(reset, R.id.btn_login);
        assertEquals(reset.getString(R.string.msg_otp_empty), toast());
    }

    @Test
    public void changePasswordFromSideMenu() {
        TestHelper.login(PHONE, "123456");
        // Starts the change-password fragment in its host activity directly from home.
        AloneFragmentActivity.Companion.with(home()).start(ChangePasswordFragment.class, false);
        FragmentActivity change = screen(home);
        type(change, R.id.edit_current_pass, "123456");
        type(change, R.id.edit_pass, "654987");
        type(change, R.id.edit_confirm_pass, "654987");
        tap(change, R.id.btn_save);
        // Waits for the call, then 300 ms more so the toast from the response is shown.
        TestHelper.idleUntil(() -> server.calls().contains("api/changePassword"));
        TestHelper.idleFor(300);
        assertEquals("Your password was changed", toast());
        // The first subscriber in the server data is the logged-in account, and its stored
        // password must now be the new one.
        assertEquals("654987", server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")
                .get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void logoutFromSideMenuClearsAccountAndOpensHome() {
        TestHelper.login(PHONE, "123456");
        home();
        // The logout row is last, so it is scrolled into view; otherwise the RecyclerView has no
        // bound view holder there and findViewHolderForAdapterPosition returns null.
        RecyclerView menu = home.findViewById(R.id.recycler_menu);
        home.openMenu();
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        TestHelper.settle(home);
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick();
        // Lets the confirm dialog be added before the fragment manager is searched.
        advance(300);
        DialogConfirm dialog = (DialogConfirm) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogConfirm).findFirst().get();
        // Confirming must clear the login and start HomeActivity again.
        dialog.requireView().findViewById(R.id.btn_positive).performClick();
        TestHelper.idleFor(300);
        assertFalse(AccountBusiness.Companion.getInstance().isLogin());
        assertEquals("com.welvovel.app.view.home.HomeActivity", opened(shadowOf(home).getNextStartedActivity()));
    }
}

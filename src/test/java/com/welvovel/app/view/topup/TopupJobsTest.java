/*
 * Robolectric tests of the top-up screen, run against a stub server. Before each test the server
 * starts and the stored account is cleared. Each test logs in, opens the home screen and follows
 * its top-up link, then fills the form and clicks. The eMola path runs from the form to the
 * purchase screen with its discounted total, then the PIN dialog, a voucher code taken from the
 * server's last OTP, and the result screen; the card path submits a PIN and reads the toast.
 * Outcomes are checked through the stub's data tree of subscriber balances and its list of called
 * endpoints.
 */
package com.welvovel.app.view.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.utils.ExtensionsKt;
import com.welvovel.app.view.JobSteps;
import com.welvovel.app.view.JobTaps;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * Runs on Robolectric's simulated Android with a screen configuration 2000dp high.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TopupJobsTest {
    /**
     * Set in startServer and stopped in stopServer; topup flows and main read it between the two.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
        // Called in both setup and teardown, so a test starts without a stored account whatever
        // ran before it.
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    @After
    public void stopServer() {
        server.stop();
        // no stored account is left to the tests that follow
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    /** The top-up screen, opened as the home banner's link mz://topup opens it. */
    private FragmentActivity topup() throws Exception {
        // Runs the main-looper tasks due in the next second, so work queued during setup has
        // finished before logging in.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Gives the home screen 300 ms of looper time before the link is followed.
        TestHelper.idleFor(300);
        ExtensionsKt.openTopup(home, false);
        return JobTaps.next(home);
    }

    /**
     * Reads the live "main" balance of the subscriber with this phone from the stub's accounts
     * data, so reading it before and after a payment gives the change; an unknown phone throws
     * AssertionError naming it, which fails the test.
     */
    private double main(String phone) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject().get("main").getAsDouble();
        }
        throw new AssertionError(phone);
    }

    /** D1: eMola top-up of another number: discount, PIN, voucher code, result; the wallet pays the discounted total shown. */
    @Test
    public void topupByEmola() throws Exception {
        // A one-element array lets the lambda record the charged amount, because a lambda cannot
        // reassign a local variable.
        long[] charged = {0};
        // The wallet callback records the amount and approves the payment only when the PIN is
        // 123456.
        server.setWallet((phone, amount, pin) -> {
            charged[0] = amount;
            return "123456".equals(pin);
        });
        FragmentActivity topup = topup();
        ((EditText) topup.findViewById(R.id.edit_phone_number)).setText("867654321");
        ((EditText) topup.findViewById(R.id.edit_amount)).setText("500");
        double before = main("867654321");
        topup.findViewById(R.id.btn_pay_now).performClick();
        // Waits for the discount request, which has to be answered before the purchase screen is
        // read.
        TestHelper.idleUntil(() -> server.calls().contains("api/discount"));
        FragmentActivity purchase = JobTaps.next(topup);
        // The 500 entered shows as a total of 475.0, so the stub's discount takes 25 off.
        assertEquals("475.0", ((android.widget.TextView) purchase.findViewById(com.ralvario.selfcare.R.id.tv_total)).getText().toString());
        purchase.findViewById(com.ralvario.selfcare.R.id.btn_continue).performClick();
        ((EditText) JobTaps.awaitDialog(purchase, com.ralvario.selfcare.R.id.edit_pin)).setText("123456");
        EditText voucher = (EditText) JobTaps.awaitDialog(purchase, com.ralvario.selfcare.R.id.edit_voucher_code);
        // The voucher code is the last OTP sent to the paying account 841234567, not to the number
        // being topped up.
        voucher.setText(server.lastOtp("841234567"));
        TestHelper.idleUntil(() -> server.calls().contains("api/topupAirTime"));
        FragmentActivity result = JobTaps.next(purchase);
        List<String> texts = TestHelper.texts(result.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("867654321"));
        // The recipient gains the full 500 while the wallet was charged only the discounted 475.
        assertEquals(before + 500, main("867654321"), 0.001);
        assertEquals(475, charged[0]);
    }

    /** D1 check: an amount outside 10..10000 is refused before any call. */
    @Test
    public void topupByEmolaRefusesAnAmountBelowTen() throws Exception {
        FragmentActivity topup = topup();
        ((EditText) topup.findViewById(R.id.edit_amount)).setText("5");
        topup.findViewById(R.id.btn_pay_now).performClick();
        // The toast is read right after the click with no idling, so the warning has to come from
        // a check on the form itself.
        assertEquals(topup.getString(R.string.msg_warning_amount_top_up), JobSteps.toastText());
    }

    /** D1 from the history: a row tapped in card mode turns eMola on with its number and amount, so paying asks for the discount. */
    @Test
    public void topupHistoryRowRepeatsAnEmolaTopup() throws Exception {
        TestHelper.login("841234567", "123456");
        // Saves a history row for 867654321 with amount 500 before the screen opens, so the list
        // shows it.
        com.welvovel.app.business.AccountBusiness.Companion.getInstance().saveTopupHistory(new com.welvovel.app.model.TopupHistoryModel("500", null, "867654321", null));
        FragmentActivity topup = topup();
        // Switches to card mode first, so the tapped row must itself switch the form back to
        // eMola.
        topup.findViewById(R.id.rb_account_balance).performClick();
        JobTaps.tapRowOf(topup.getWindow().getDecorView(), "867654321");
        assertTrue(((android.widget.RadioButton) topup.findViewById(R.id.rb_emola)).isChecked());
        topup.findViewById(R.id.btn_pay_now).performClick();
        // A discount request is made only when paying by eMola, so seeing it shows that the row
        // turned eMola on.
        TestHelper.idleUntil(() -> server.calls().contains("api/discount"));
    }

    /** D2: top-up of the own number by a scratch card PIN; the server raises the balance. */
    @Test
    public void topupByCardPin() throws Exception {
        FragmentActivity topup = topup();
        // This radio button selects payment by a scratch-card PIN.
        topup.findViewById(R.id.rb_account_balance).performClick();
        ((EditText) topup.findViewById(R.id.edit_pin_code)).setText("123456789012");
        topup.findViewById(R.id.btn_pay_now).performClick();
        // Polls, because the toast appears only after the server answers.
        TestHelper.idleUntil(() -> JobSteps.toastText() != null && JobSteps.toastText().startsWith("Top-up of 50 MT"));
        // The card adds 50 MT to 841234567, so 1550.0 is expected, which assumes a starting
        // balance of 1500.
        assertEquals(1550.0, main("841234567"), 0.001);
    }

    /** D2 check: a card PIN under 12 digits is refused before any call. */
    @Test
    public void topupByCardRefusesAShortPin() throws Exception {
        FragmentActivity topup = topup();
        topup.findViewById(R.id.rb_account_balance).performClick();
        ((EditText) topup.findViewById(R.id.edit_pin_code)).setText("12345");
        topup.findViewById(R.id.btn_pay_now).performClick();
        // Five digits is under the 12 required, so the length warning appears at once.
        assertEquals(topup.getString(R.string.msg_pin_code_length_invalid), JobSteps.toastText());
    }
}

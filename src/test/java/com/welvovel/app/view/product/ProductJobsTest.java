/*
 * Exercises the product detail and purchase screens opened from the home feed, against a stub
 * server whose first subscriber holds the main balance read by main(). The h2000dp qualifier gives
 * a 2000dp-tall screen, so more feed rows are laid out at once. purchase() logs in, opens home,
 * climbs from the product title to the card holding the action button, and waits for the purchase
 * screen's text. Each buy test then picks a way to pay and confirms through dialogs found by
 * JobTaps.awaitDialog. It checks the server's call log, an inbox, or the balance, and a reset
 * after each test leaves no stored account behind.
 */
package com.welvovel.app.view.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    @After
    public void stopServer() {
        server.stop();
        // no stored account is left to the tests that follow
        com.welvovel.app.view.home.ShellJobsTest.freshStart();
    }

    private HomeActivity home() {
        // the device has been up a while: taps are not taken for double taps of the boot instant
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The feed comes from the server, and home() returns only once the Diario 100MB row is
        // bound.
        TestHelper.idleUntil(() -> TestHelper.texts(list).contains("Diario 100MB"));
        return activity;
    }

    /** The purchase screen of Diario 100MB, opened by its Buy button on the home feed. */
    private FragmentActivity purchase() throws Exception {
        TestHelper.login("841234567", "123456");
        HomeActivity home = home();
        View title = JobTaps.text(home.findViewById(R.id.recycler_view), "Diario 100MB");
        View card = title;
        while (card.findViewById(R.id.btn_action) == null) card = (View) card.getParent();
        card.findViewById(R.id.btn_action).performClick();
        FragmentActivity buy = JobTaps.next(home);
        // The purchase screen is treated as ready once the text 1500.00 MT appears.
        TestHelper.idleUntil(() -> TestHelper.texts(buy.getWindow().getDecorView()).contains("1500.00 MT"));
        return buy;
    }

    /**
     * Reads the first subscriber's main balance from the server data. For example, it stays 1500
     * when the wallet pays and drops to 1490 after a balance payment.
     */
    private static double main(StubServer server) {
        return server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers").get(0).getAsJsonObject()
                .get("main").getAsDouble();
    }

    /** B2: a home product opens its detail (name, description); Buy opens the purchase screen. */
    @Test
    public void productDetailShowsTheProductAndBuys() throws Exception {
        TestHelper.login("841234567", "123456");
        HomeActivity home = home();
        JobTaps.tapRowOf(home.findViewById(R.id.recycler_view), "Diario 100MB");
        FragmentActivity detail = JobTaps.next(home);
        List<String> texts = TestHelper.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Diario 100MB", "100 MB of internet, valid for 24 hours.")));

        // Buy on the detail screen opens the purchase screen, which must show this package's name.
        detail.findViewById(R.id.btn_submit).performClick();
        FragmentActivity buy = JobTaps.next(detail);
        assertEquals("Diario 100MB", ((android.widget.TextView) buy.findViewById(R.id.tv_package_name)).getText().toString());
    }

    /** B2 check: a guest who taps a product is sent to the login screen. */
    @Test
    public void productDetailAsksAGuestToLogIn() throws Exception {
        HomeActivity home = home();
        JobTaps.tapRowOf(home.findViewById(R.id.recycler_view), "Diario 100MB");
        // A guest's tap starts the host with FRAGMENT_NAME set to the login fragment's class name,
        // not the detail screen.
        String screen = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("FRAGMENT_NAME");
        assertEquals(com.welvovel.app.view.login.LoginFragment.class.getName(), screen);
    }

    /** B3: own number, paid from the balance: confirm, result screen, the server lowers the balance. */
    @Test
    public void buyForOwnNumberByBalance() throws Exception {
        FragmentActivity buy = purchase();
        // Choosing the account-balance radio makes the server charge the main balance: 1500
        // before, 1490 after.
        buy.findViewById(R.id.rb_account_balance).performClick();
        buy.findViewById(R.id.btn_pay_now).performClick();
        // The confirm dialog appears asynchronously, and awaitDialog returns its positive button.
        JobTaps.awaitDialog(buy, R.id.btn_positive).performClick();
        TestHelper.idleUntil(() -> server.calls().contains("api/registerProduct"));
        FragmentActivity result = JobTaps.next(buy);
        assertTrue(TestHelper.texts(result.getWindow().getDecorView()).toString(),
                TestHelper.texts(result.getWindow().getDecorView()).contains("Diario 100MB"));
        assertEquals(1490.0, main(server), 0.001);
    }

    /** B3: another number, paid from the balance after the OTP sent to the buyer. */
    @Test
    public void buyForAnotherNumberWithOtp() throws Exception {
        FragmentActivity buy = purchase();
        buy.findViewById(R.id.rb_account_balance).performClick();
        ((EditText) buy.findViewById(R.id.edit_phone_number)).setText("842000001");
        buy.findViewById(R.id.btn_pay_now).performClick();
        JobTaps.awaitDialog(buy, R.id.btn_positive).performClick();
        EditText otp = (EditText) JobTaps.awaitDialog(buy, R.id.edit_otp);
        // No button is pressed after the code is set; the test then waits for the register call.
        otp.setText(server.lastOtp("841234567"));
        TestHelper.idleUntil(() -> server.calls().contains("api/registerProduct"));
        JobTaps.next(buy);
        // The receiver's inbox must hold the gift message naming the buyer.
        assertTrue(server.inbox("842000001").toString(), server.inbox("842000001").contains("841234567 bought you Diario 100MB"));
    }

    /** B3: eMola with PIN and voucher code, paid by a wallet that accepts. */
    @Test
    public void buyByEmolaWithPinAndVoucher() throws Exception {
        // The wallet accepts only PIN 123456 together with an amount of 10, and refuses every
        // other pair.
        server.setWallet((phone, amount, pin) -> "123456".equals(pin) && amount == 10);
        FragmentActivity buy = purchase();
        // Without picking the balance radio, this path asks for a PIN and then a voucher code.
        buy.findViewById(R.id.btn_pay_now).performClick();
        ((EditText) JobTaps.awaitDialog(buy, com.ralvario.selfcare.R.id.edit_pin)).setText("123456");
        EditText voucher = (EditText) JobTaps.awaitDialog(buy, com.ralvario.selfcare.R.id.edit_voucher_code);
        // The voucher code is the last code the server sent to the buyer.
        voucher.setText(server.lastOtp("841234567"));
        TestHelper.idleUntil(() -> server.calls().contains("api/registerProduct"));
        FragmentActivity result = JobTaps.next(buy);
        assertTrue(TestHelper.texts(result.getWindow().getDecorView()).contains("Diario 100MB"));
        // The main balance stays 1500 because the wallet paid.
        assertEquals(1500.0, main(server), 0.001);
    }

    /** B3 check: an empty phone number is refused before any call. */
    @Test
    public void buyRefusesAnEmptyPhone() throws Exception {
        FragmentActivity buy = purchase();
        ((EditText) buy.findViewById(R.id.edit_phone_number)).setText("");
        buy.findViewById(R.id.btn_pay_now).performClick();
        assertEquals(buy.getString(R.string.msg_phone_number_empty), JobSteps.toastText());
    }
}

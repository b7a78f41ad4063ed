/*
 * Robolectric tests of the infinity plan flow, opened the way Home's banner link opens it, against
 * a stub server. Building a plan must show a nonzero total, Purchase and Gift lead on to payment,
 * and refusals are checked by their toasts. Stored preferences are wiped before and after each
 * test through ShellJobsTest.freshStart, and each test logs the same subscriber in and builds
 * HomeActivity first. Screens are followed with JobTaps, and results are read both from the UI and
 * from the server's subscriber records.
 */
package com.welvovel.app.view.infinityplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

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

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InfinityJobsTest {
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
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        return home;
    }

    /** The plan screen, opened as the home banner's link mz://infinitiesplan opens it, with its prices loaded. */
    private FragmentActivity plan() throws Exception {
        HomeActivity home = home();
        ExtensionsKt.openInfinityPlan(home, null, false);
        FragmentActivity plan = JobTaps.next(home);
        // Waits for the price request, then idles another 500 ms for its answer to reach the
        // screen.
        TestHelper.idleUntil(() -> server.calls().contains("api/getPriceInfinityByDay"));
        TestHelper.idleFor(500);
        return plan;
    }

    /**
     * The same scan used elsewhere: an unknown phone fails with an AssertionError carrying that
     * phone.
     */
    private static com.google.gson.JsonObject subscriber(StubServer server, String phone) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(phone);
    }

    /** D3: the plan screen loads its ranges and prices, shows a total, and Purchase opens the payment screen. */
    @Test
    public void buildAPlanShowsItsPriceAndGoesOnToPay() throws Exception {
        FragmentActivity plan = plan();
        String total = ((TextView) plan.findViewById(R.id.tv_summary)).getText().toString();
        // Passes only if the total contains a digit from 1 to 9, so an empty total, or one made
        // only of zeros such as 0, fails.
        assertTrue(total, total.matches(".*[1-9].*"));
        plan.findViewById(R.id.btn_purchase).performClick();
        FragmentActivity pay = JobTaps.next(plan);
        assertTrue(pay.findViewById(R.id.btn_pay_now) != null);
    }

    /** D3 check: with no price loaded (the server cannot be reached) Purchase is refused. */
    @Test
    public void buildAPlanRefusesWithoutAPrice() throws Exception {
        HomeActivity home = home();
        // Stopped after Home has loaded but before the plan screen asks for prices, so only the
        // price load fails.
        server.stop();
        ExtensionsKt.openInfinityPlan(home, null, false);
        FragmentActivity plan = JobTaps.next(home);
        TestHelper.idleFor(1000);
        plan.findViewById(R.id.btn_purchase).performClick();
        // Read straight after the click, so the refusal must happen without waiting on the server.
        assertEquals(plan.getString(R.string.msg_error_common), JobSteps.toastText());
    }

    /** D4: a plan given to another number, paid from the balance: result screen, the server records it. */
    @Test
    public void giftAPlanByBalance() throws Exception {
        FragmentActivity plan = plan();
        plan.findViewById(R.id.btn_gift).performClick();
        FragmentActivity pay = JobTaps.next(plan);
        // Balance is chosen as the payment method before the recipient is entered.
        pay.findViewById(R.id.rb_account_balance).performClick();
        ((EditText) pay.findViewById(R.id.edit_phone_number)).setText("867654321");
        pay.findViewById(R.id.btn_pay_now).performClick();
        // Payment goes through a confirm dialog whose positive button must be tapped.
        JobTaps.awaitDialog(pay, R.id.btn_positive).performClick();
        TestHelper.idleUntil(() -> server.calls().contains("api/purchaseInfinityPlan"));
        FragmentActivity result = JobTaps.next(pay);
        // The result screen must show the recipient's number somewhere in its views.
        assertTrue(TestHelper.texts(result.getWindow().getDecorView()).contains("867654321"));
        // The server must record the plan on the recipient and charge the payer's main balance.
        assertTrue(subscriber(server, "867654321").has("infinityPlans"));
        assertTrue(subscriber(server, "841234567").get("main").getAsDouble() < 1500);
    }

    /** D4 check: an empty phone number is refused before any call. */
    @Test
    public void giftAPlanRefusesAnEmptyPhone() throws Exception {
        FragmentActivity plan = plan();
        plan.findViewById(R.id.btn_gift).performClick();
        FragmentActivity pay = JobTaps.next(plan);
        ((EditText) pay.findViewById(R.id.edit_phone_number)).setText("");
        pay.findViewById(R.id.btn_pay_now).performClick();
        assertEquals(pay.getString(R.string.msg_phone_number_empty), JobSteps.toastText());
    }
}

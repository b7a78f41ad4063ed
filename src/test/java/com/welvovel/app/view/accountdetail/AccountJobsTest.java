/*
 * Robolectric tests that drive the home screen and the account detail screens against a stub
 * server, which is started before each test and stopped after it once the app has logged out. Each
 * test logs in, builds HomeActivity and idles the main looper until the expected text appears. It
 * then asserts on the views, on the request paths the server recorded, or on the server's JSON
 * data. openMyAccount is the shared route from home to the account screen. subscriber returns the
 * server-side record that a test edits before a screen loads or reads back after an action.
 */
package com.welvovel.app.view.accountdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvario.bradavio.R;
import com.welvovel.app.App;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.home.HomeActivity;
import static com.welvovel.app.view.JobSteps.confirm;
import static com.welvovel.app.view.JobSteps.next;
import static com.welvovel.app.view.JobSteps.toastText;
import static com.welvovel.app.view.JobSteps.waitForRow;
import static com.welvovel.app.view.JobSteps.waitForText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubserver.StubServer;

/** Jobs A12-A14: balance refresh, my account and its tabs, usage summary and details. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A fresh stub server per test; the tests rely on edits to its data() JSON being what later
     * API calls answer with.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        // Logs out through the app singleton first, then stops the server.
        App.Companion.getInstance().logout();
        server.stop();
    }

    @Test
    public void homeRefreshShowsTheServersBalances() {
        // The login comes before the balance edits, so the login answer still carries the old
        // values and 1234.50 can only reach the screen through a refresh made after it.
        TestHelper.login("841234567", "123456");
        JsonObject sub = subscriber("841234567");
        sub.addProperty("main", 1234.5);
        sub.addProperty("data", 999);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // 1234.5 is expected with two decimals as "1234.50", while the data balance 999 is
        // expected exactly as stored.
        TestHelper.idleUntil(() -> TestHelper.texts(home.findViewById(R.id.frame_container)).contains("1234.50"));
        assertTrue(TestHelper.texts(home.findViewById(R.id.frame_container)).contains("999"));
        // Also proves that the values came through the balance query path and not some other
        // request.
        assertTrue(server.calls().contains("api/getQueryBalance"));
    }

    @Test
    public void homeRefreshStoresTheBalanceOfASubscriberWithNoSurvey() {
        JsonObject sub = subscriber("841234567");
        // The survey is set to JSON null before login, so the login answer itself already lacks a
        // survey.
        sub.add("survey", com.google.gson.JsonNull.INSTANCE);
        TestHelper.login("841234567", "123456");
        // The balance is changed only after login, so the stored account can reach 1234.50 only
        // through the refresh.
        sub.addProperty("main", 1234.5);
        Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // the account the app keeps for its next start holds the refreshed balance
        TestHelper.idleUntil(() -> String.valueOf(com.blankj.utilcode.util.SPUtils.getInstance("com.welvovel.movitel.app.shared.pref")
                .get("PREF_USER_INFO", com.welvovel.app.network.api.response.LoginResponse.class).getMain()).startsWith("1234.50"));
        // No alert dialog at all may have been raised by the account with a null survey.
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void myAccountShowsItsTabs() {
        Activity account = openMyAccount("841234567", "123456");
        // The default tab of the account screen is checked by the subscriber's name row in its
        // list.
        waitForRow(account.findViewById(R.id.recycler_view), "Name: Ana Macuacua");

        account.findViewById(R.id.btn_history).performClick();
        // The history tab is checked only by its request reaching the server.
        TestHelper.idleUntil(() -> server.calls().contains("api/getAccountHistory"));

        account.findViewById(R.id.btn_data_unlimited).performClick();
        waitForRow(account.findViewById(R.id.recycler_view_unlimited), "Unlimited day");
        ((RecyclerView) account.findViewById(R.id.recycler_view_unlimited)).getChildAt(0).findViewById(R.id.btn_buy).performClick();
        // Gives the confirm dialog opened by the buy button time to show before confirm taps it.
        TestHelper.idleFor(200);
        confirm((FragmentActivity) account);
        // The purchase is checked on the server record, whose main balance must fall to 1475.0,
        // rather than on the screen.
        TestHelper.idleUntil(() -> subscriber("841234567").get("main").getAsDouble() == 1475.0);

        account.findViewById(R.id.btn_account_active_prepaid).performClick();
        waitForRow(account.findViewById(R.id.recycler_view_active_prepaid), "Smart 30 days");
    }

    @Test
    public void postpaidAccountShowsItsPostpaidTab() {
        // This login belongs to a postpaid account, whose rows appear in the postpaid list
        // instead.
        Activity account = openMyAccount("867654321", "654321");
        waitForRow(account.findViewById(R.id.recycler_view_postpaid), "Contract");
    }

    @Test
    public void rangeOverFourteenDaysIsRefused() {
        Activity account = openMyAccount("841234567", "123456");
        account.findViewById(R.id.btn_history).performClick();
        account.findViewById(R.id.layout_from_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        // Calendar.add with -20 days rolls back across month and year boundaries, so the from date
        // is always 20 days before today, past the 14-day limit.
        from.add(Calendar.DAY_OF_MONTH, -20);
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach the screen before the search is tapped.
        TestHelper.idleFor(200);

        account.findViewById(R.id.btn_result).performClick();
        assertEquals(account.getString(R.string.msg_warning_from_date_to_date_account_detail), toastText());
        // The refusal shows only the warning toast and opens no summary screen.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void usageSummaryLeadsToItsDetails() {
        Activity account = openMyAccount("841234567", "123456");
        account.findViewById(R.id.btn_history).performClick();
        // Searches with the screen's default dates, which must fall within the allowed range.
        account.findViewById(R.id.btn_result).performClick();
        Activity summary = next(account);
        waitForText(summary.findViewById(R.id.tvCallFee), "13.0 MT");
        // Once the call fee has shown, the value-added fee must already be filled, so it is read
        // without a wait.
        assertEquals("5.0 MT", ((TextView) summary.findViewById(R.id.tvVasFee)).getText().toString());

        summary.findViewById(R.id.layout_call).performClick();
        Activity calls = next(summary);
        // The called number is searched in the whole window, since the screen is checked only by
        // its text.
        waitForText(calls.getWindow().getDecorView(), "871112223");
    }

    private Activity openMyAccount(String phone, String password) {
        TestHelper.login(phone, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Waits for the account info block to exist, then gives the screen a further second before
        // the tap, the same settling gap that FbbJobsTest.click waits.
        TestHelper.idleUntil(() -> home.findViewById(R.id.layout_account_info) != null);
        TestHelper.idleFor(1000);
        home.findViewById(R.id.layout_account_info).performClick();
        return next(home);
    }

    private JsonObject subscriber(String phone) {
        // Gson returns the element itself, so the object handed back is live: tests that change it
        // change what the server answers.
        for (JsonElement e : server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        // An unknown phone fails the test with that phone as the message.
        throw new AssertionError(phone);
    }
}

/*
 * Checks the hot-line choices dialog on the home screen and the complaint form reached from it.
 * openHotLine() logs in and stores the last login number. It starts home once so the config is
 * stored, then starts a second home where the hot-line button shows, taps it, and returns the
 * newest dialog. It also keeps that home for openComplaint(), which taps the complaint choice and
 * waits for the problem spinner to fill. Each test logs out and stops the server afterwards.
 */
package com.welvovel.app.view.receivecomplain;

import static com.welvovel.app.view.JobSteps.confirm;
import static com.welvovel.app.view.JobSteps.next;
import static com.welvovel.app.view.JobSteps.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.ralvario.bradavio.R;
import com.welvovel.app.App;
import com.welvovel.app.TestHelper;
import com.welvovel.app.business.ConfigBusiness;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs A17 and A18: the hot line's choices (call-centre SDK stand-in) and filing a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ComplainJobsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        App.Companion.getInstance().logout();
        server.stop();
    }

    @Test
    public void hotLineOpensTheCallCentreChat() {
        Dialog choices = openHotLine();
        TestHelper.idleFor(900);
        choices.findViewById(R.id.btn_chat).performClick();
        TestHelper.idleFor(100);
        // The chat choice reports through a toast with the expected prefix; the toast text also
        // serves as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("IPCC chat"));
    }

    @Test
    public void complaintIsFiled() {
        // a problem with no name still takes its row, so the rows after it keep their problems
        server.data().getAsJsonObject("accounts").getAsJsonArray("complainProblems").get(0).getAsJsonObject().remove("problemName");
        FragmentActivity complain = openComplaint();
        Spinner problems = complain.findViewById(R.id.spinner_amount);
        // Selects by label rather than index, since the spinner's entries come from the server
        // data.
        for (int i = 0; i < problems.getCount(); i++) {
            if ("No internet connection".equals(String.valueOf(problems.getItemAtPosition(i)))) problems.setSelection(i);
        }
        ((EditText) complain.findViewById(R.id.edit_input_content)).setText("No signal at home since Monday");
        // The resend label asks for an OTP to the logged-in number, which TestHelper.otp reads
        // back.
        complain.findViewById(R.id.label_resend_otp_receive).performClick();
        ((EditText) complain.findViewById(R.id.edit_otp_receive)).setText(TestHelper.otp(server, "841234567"));
        complain.findViewById(R.id.btn_make_request).performClick();
        TestHelper.idleFor(200);
        // After the request is made, a confirmation must be accepted before the complaint is
        // filed.
        confirm(complain);
        // Exactly one complaint must be recorded on the first subscriber, under the chosen
        // problem.
        TestHelper.idleUntil(() -> complaints().size() == 1);
        assertEquals("No internet connection", complaints().get(0).getAsJsonObject().get("problemName").getAsString());
        // The success toast starts with the complaint number, which is 1 for the first complaint.
        TestHelper.idleUntil(() -> String.valueOf(toastText()).startsWith("Your complaint no. 1"));
    }

    @Test
    public void emptyContentIsRefused() {
        FragmentActivity complain = openComplaint();
        ((Spinner) complain.findViewById(R.id.spinner_amount)).setSelection(1);
        complain.findViewById(R.id.btn_make_request).performClick();
        assertEquals(complain.getString(R.string.msg_enter_problem_content), toastText());
    }

    private Dialog openHotLine() {
        TestHelper.login("841234567", "123456");
        SPUtils.getInstance().put("PREF_LAST_NUMBER_PHONE_LOGIN", "841234567");
        // the hot line shows once the config that enables it is stored: from the next start on
        Robolectric.buildActivity(HomeActivity.class).setup().visible();
        // The first activity is dropped; waiting on isHasConfig makes sure the config is stored
        // before the second start.
        TestHelper.idleUntil(() -> ConfigBusiness.getInstance().isHasConfig());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // The button may be absent or hidden until the config takes effect, so both conditions are
        // checked.
        TestHelper.idleUntil(() -> home.findViewById(R.id.btn_hot_line) != null && home.findViewById(R.id.btn_hot_line).isShown());
        TestHelper.idleFor(1000);
        home.findViewById(R.id.btn_hot_line).performClick();
        TestHelper.idleFor(100);
        // Kept for openComplaint(), which reads the next activity this home starts.
        this.home = home;
        return ShadowDialog.getLatestDialog();
    }

    private HomeActivity home;

    private FragmentActivity openComplaint() {
        Dialog choices = openHotLine();
        TestHelper.idleFor(900);
        choices.findViewById(R.id.btn_receive_complain).performClick();
        FragmentActivity complain = (FragmentActivity) next(home);
        // Returns only once the spinner holds more than two entries.
        TestHelper.idleUntil(() -> ((Spinner) complain.findViewById(R.id.spinner_amount)).getCount() > 2);
        return complain;
    }

    private JsonArray complaints() {
        // The complaints the server recorded for the first subscriber.
        return server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers").get(0)
                .getAsJsonObject().getAsJsonArray("complaints");
    }
}

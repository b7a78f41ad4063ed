/*
 * Robolectric test that a survey field on the stub server's first subscriber record makes
 * HomeActivity show a survey alert dialog after login, and that tapping its positive button is
 * reported to the server. The server starts before the test. Afterwards the app is logged out and
 * the server stopped, so no login is left for the tests that follow.
 */
package com.welvovel.app.view.home;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.welvovel.app.App;
import com.welvovel.app.TestHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Job A19: a survey that arrives with the balance is offered on Home, and its click reported. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {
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
    public void arrivingSurveyIsShownAndItsClickReported() {
        TestHelper.login("841234567", "123456");
        JsonObject sub = server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers").get(0).getAsJsonObject();
        // nanoTime gives an embed value that differs on each run.
        sub.getAsJsonObject("survey").addProperty("surveyEmbed", "SURVEY_" + System.nanoTime());
        Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog survey = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title must match the survey title the stub serves.
        assertEquals("SuperApp Survey Mozambique", org.robolectric.Shadows.shadowOf(survey).getTitle().toString());

        survey.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the same record fetched above, so it passes only once the server has counted
        // exactly one click in it.
        TestHelper.idleUntil(() -> sub.get("surveyClicks").getAsInt() == 1);
    }
}

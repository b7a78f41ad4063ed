/*
 * Robolectric tests drive three game screens end to end against a stub server that is started
 * before each test and stopped after it. Each test logs in and builds HomeActivity. It then opens
 * a game by its deep link and builds the activity that the link started. It taps views, waits for
 * toasts or dialogs, and checks both the screen and the subscriber's record in the server's JSON
 * data. The helpers share this path: openLink and follow build screens, toast and awaitToast read
 * the app's own toast layout, and subscriber and dialog find a server record or a confirm
 * fragment.
 */
package com.welvovel.app.view.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.base.AloneFragmentActivity;
import com.welvovel.app.base.TranslucentActivity;
import com.welvovel.app.helper.DeepLinkHelper;
import com.welvovel.app.view.dialog.DialogConfirm;
import com.welvovel.app.view.home.HomeActivity;
import com.welvovel.app.view.luckywheel.DialogGiftLucky;
import com.welvovel.app.view.luckywheel.RuleLuckyFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs F1-F3: the games reached by their deep links mz://golo, mz://luckywheel, mz://minhasorte. */
@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {
    /**
     * Created fresh for each test; every check of server-side state reads this instance's data.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the prepaid subscriber in, starts the app and follows a deep link to the screen it starts. */
    private FragmentActivity openLink(String link) {
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(500);
        DeepLinkHelper.INSTANCE.openSchemaLink(home, link, true);
        // Returns the screen that the link started, not Home, so callers act on the game itself.
        return follow(home);
    }

    /** Builds the screen an activity started last. */
    private static FragmentActivity follow(Activity from) {
        // Takes and removes the latest started intent. One must exist, or next is null and the
        // lookup below throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only an exact TranslucentActivity component gets that host; every other intent is built
        // in AloneFragmentActivity, whatever its component.
        Class<? extends Activity> host = next.getComponent().getClassName().equals(TranslucentActivity.class.getName())
                ? TranslucentActivity.class : AloneFragmentActivity.class;
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(host, next).setup().visible().get();
        TestHelper.idleFor(300);
        return screen;
    }

    private static String toast() {
        // Reads the title view of the app's custom toast layout, so it fails if no toast has been
        // shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_title)).getText().toString();
    }

    private static String awaitToast(String part) {
        // The null check comes first so that polling before any toast does not call toast(). The
        // wait ends only once the newest toast contains part, so an older toast cannot satisfy it.
        TestHelper.idleUntil(() -> ShadowToast.getLatestToast() != null && toast().contains(part));
        return toast();
    }

    private FragmentActivity openGoloInvite() {
        FragmentActivity golo = openLink("mz://golo");
        golo.findViewById(R.id.btn_invite).performClick();
        // The invite screen is a separate activity started by the tap, so it is followed like the
        // game itself.
        return follow(golo);
    }

    // F1
    @Test
    public void goloRegistersAndAnswersAQuestion() {
        FragmentActivity golo = openLink("mz://golo");
        golo.findViewById(R.id.btn_register).performClick();
        // Registration has to be confirmed by its toast before the game is started.
        awaitToast("You are registered to Super Golo");
        golo.findViewById(R.id.btn_start_game).performClick();
        // Waits for the question to load, detected by the second answer showing the expected text,
        // before choosing that answer.
        TestHelper.idleUntil(() -> "Maputo".equals(((TextView) golo.findViewById(R.id.tv_answer_2)).getText().toString()));
        golo.findViewById(R.id.tv_answer_2).performClick();
        golo.findViewById(R.id.btn_next_question).performClick();
        JsonObject state = subscriber("841234567").getAsJsonObject("golo");
        // This poll rereads the object fetched once above, so it can pass only if the stub server
        // updates that same object in place as the answer is scored.
        TestHelper.idleUntil(() -> state.get("score").getAsInt() == 10);
        assertEquals(4, state.get("remain").getAsInt());
    }

    @Test
    public void goloInvitesAFriendBySms() {
        FragmentActivity invite = openGoloInvite();
        ((EditText) invite.findViewById(R.id.edit_phone_number)).setText("867654321");
        invite.findViewById(R.id.btn_submit_invite).performClick();
        awaitToast(invite.getString(R.string.msg_invite_success_golo));
        // The inbox text doubles as the failure message, so a miss shows what the invited number
        // did receive.
        assertTrue(server.inbox("867654321").toString(), server.inbox("867654321").toString().contains("invites you to play Super Golo"));
        // A successful invite also empties the phone field.
        assertEquals("", ((EditText) invite.findViewById(R.id.edit_phone_number)).getText().toString());
    }

    @Test
    public void goloInviteRefusesAnInvalidNumber() {
        FragmentActivity invite = openGoloInvite();
        ((EditText) invite.findViewById(R.id.edit_phone_number)).setText("12");
        invite.findViewById(R.id.btn_submit_invite).performClick();
        // The toast is read without idling, so the rejection must happen synchronously on the
        // click.
        assertEquals(invite.getString(R.string.msg_phone_number_invalid), toast());
        // The empty inbox shows that nothing was sent to the rejected number.
        assertTrue(server.inbox("12").isEmpty());
    }

    // F2
    @Test
    public void luckyWheelSpinsOnAShakeAndOpensItsRulesAndHistory() {
        JsonObject luckyWheel = server.data().getAsJsonObject("games").getAsJsonObject("luckyWheel");
        JsonObject earlier = new JsonObject();
        // The seeded record starts with the game's configured number of turns and two past wins
        // copied from entries 0 and 7 of its gift list.
        earlier.addProperty("turns", luckyWheel.get("turnsPerSubscriber").getAsInt());
        earlier.add("history", new JsonArray());
        // deepCopy keeps the seeded history entries separate from the gift list they were copied
        // from.
        for (int i : new int[]{0, 7}) earlier.getAsJsonArray("history").add(luckyWheel.getAsJsonArray("gifts").get(i).deepCopy());
        subscriber("841234567").add("luckyWheel", earlier);
        // The accelerometer is registered with the shadow SensorManager before openLink builds the
        // screen, so it already exists when the screen looks for sensors.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        FragmentActivity wheel = openLink("mz://luckywheel");
        TestHelper.idleUntil(() -> ((TextView) wheel.findViewById(R.id.tv_shake_time)).getText().length() > 0);
        int turns = server.data().getAsJsonObject("games").getAsJsonObject("luckyWheel").get("turnsPerSubscriber").getAsInt();
        // The count label must be the shake_times string formatted with the configured turns that
        // were seeded above.
        assertEquals(wheel.getString(R.string.shake_times, turns), ((TextView) wheel.findViewById(R.id.tv_shake_time)).getText().toString());
        wheel.findViewById(R.id.btn_rule).performClick();
        TestHelper.idleUntil(() -> shadowOf(wheel).peekNextStartedActivity() != null);
        // Consuming the rules intent here keeps the later peek for the history screen from
        // matching it.
        Intent rule = shadowOf(wheel).getNextStartedActivity();
        assertEquals(RuleLuckyFragment.class.getName(), rule.getStringExtra("FRAGMENT_NAME"));
        assertEquals(server.data().getAsJsonObject("games").getAsJsonObject("luckyWheel").get("rule").getAsString(),
                rule.getStringExtra("KEY_CONTENT"));
        // A single accelerometer reading of 30 on the x axis and zero elsewhere is delivered to
        // the registered listeners as the shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 0f, 0f}).build());
        TestHelper.idleUntil(() -> {
            // settle is repeated on every poll so the spin's UI work keeps advancing until the
            // gift dialog appears.
            TestHelper.settle(wheel);
            return ShadowDialog.getLatestDialog() instanceof DialogGiftLucky;
        });
        JsonArray wins = subscriber("841234567").getAsJsonObject("luckyWheel").getAsJsonArray("history");
        // The two seeded wins plus the one from this shake give 3 entries.
        assertEquals(3, wins.size());

        ShadowDialog.getLatestDialog().findViewById(R.id.button_close).performClick();
        // A second of main-looper time lets the dialog close before the history button is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        wheel.findViewById(R.id.btn_history).performClick();
        TestHelper.idleUntil(() -> shadowOf(wheel).peekNextStartedActivity() != null);
        FragmentActivity history = follow(wheel);
        List<String> prizes = new ArrayList<>();
        // Stored wins run oldest first and the screen lists newest first. With a history of [g0,
        // g7, new], the expected texts are the giftMsg values of new, g7 and g0.
        for (int i = wins.size() - 1; i >= 0; i--) prizes.add(wins.get(i).getAsJsonObject().get("giftMsg").getAsString());
        assertEquals(prizes, TestHelper.texts(history.findViewById(R.id.recycler_view)));
    }

    @Test
    public void luckyWheelWithNoTurnsShowsTheNoTurnPopup() {
        JsonObject noTurns = new JsonObject();
        // With zero turns the popup must appear on opening, with no shake sent.
        noTurns.addProperty("turns", 0);
        noTurns.add("history", new JsonArray());
        subscriber("841234567").add("luckyWheel", noTurns);
        openLink("mz://luckywheel");
        TestHelper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogGiftLucky);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
    }

    // F3
    @Test
    public void minhaSorteGivesAFreeCode() {
        FragmentActivity minha = openLink("mz://minhasorte");
        minha.findViewById(R.id.btn_get_free_code).performClick();
        // Both checks are needed: the DialogConfirm fragment is attached before its view exists,
        // and the positive button lives in that view.
        TestHelper.idleUntil(() -> dialog(minha) != null && dialog(minha).getView() != null);
        dialog(minha).getView().findViewById(R.id.btn_positive).performClick();
        String shown = awaitToast("Your free lucky code for today");
        String code = subscriber("841234567").getAsJsonObject("minhaSorte").getAsJsonArray("codes")
                .get(0).getAsJsonObject().get("luckyCode").getAsString();
        // The toast must end with the first code the server stored for the subscriber; the toast
        // text is the failure message.
        assertTrue(shown, shown.endsWith(code));
    }

    @Test
    public void minhaSorteInviteRefusesAnInvalidNumber() {
        FragmentActivity minha = openLink("mz://minhasorte");
        minha.findViewById(R.id.btn_invite_minhha).performClick();
        FragmentActivity invite = follow(minha);
        ((EditText) invite.findViewById(R.id.edit_invite_minha)).setText("12345");
        invite.findViewById(R.id.btn_submit_invite_minha).performClick();
        // As with the golo invite, the refusal toast is read straight after the click.
        assertEquals(invite.getString(R.string.msg_phone_number_invalid), toast());
    }

    /**
     * Scans the stub's subscribers linearly by phone. An unknown phone fails the test with an
     * AssertionError instead of returning null. The object returned is the one held in the server
     * data, so adding to it seeds the server.
     */
    private JsonObject subscriber(String phone) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no subscriber " + phone);
    }

    /**
     * Returns the first DialogConfirm among the activity's fragments, or null while none is
     * attached, which is what callers poll for.
     */
    private static DialogConfirm dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogConfirm) return (DialogConfirm) f;
        }
        return null;
    }
}

/*
 * Walks every Selfcare screen against a StubServer. openSelfcare builds the home screen and opens
 * the Selfcare tab, and tap clicks a button and builds the screen it starts through next. A test
 * then fills fields, submits, accepts the DialogConfirm if one appears, and reads the result from
 * a toast, a text view, or the server's stored data, usually the record that subscriber() finds
 * for 841234567. Other tests submit empty or short input and check the message at once. The first
 * test runs all 13 BUTTONS twice: as a guest, expecting the login screen, and then logged in,
 * expecting each mapped screen.
 */
package com.welvovel.app.view.tabselfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvario.selfcare.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.JobSteps;
import com.welvovel.app.base.AloneFragmentActivity;
import com.welvovel.app.business.AccountBusiness;
import com.welvovel.app.base.TranslucentActivity;
import com.welvovel.app.view.dialog.DialogConfirm;
import com.welvovel.app.view.home.HomeActivity;
import com.welvovel.app.view.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/** Jobs C1-C14: the Selfcare tab and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class SelfcareJobsTest {
    private StubServer server;
    /**
     * Set by openSelfcare and used by tap and tapWord, so each test calls openSelfcare before
     * anything else touches it.
     */
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        server = TestHelper.startServer();
    }

    @After
    public void stopServer() {
        AccountBusiness.Companion.getInstance().updateUserInfo(null); // the account outlives the test otherwise
        server.stop();
    }

    /** Starts the app (logged in as the prepaid subscriber unless told otherwise) on the Selfcare tab. */
    private void openSelfcare(boolean login) {
        if (login) TestHelper.login("841234567", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(1000);
        home.findViewById(6).performClick();
        // The PIN/PUK button being shown is taken as the sign that the Selfcare content is on
        // screen. A view not yet added is null, hence both checks.
        TestHelper.idleUntil(() -> home.findViewById(R.id.btnPinPuk) != null && home.findViewById(R.id.btnPinPuk).isShown());
    }

    /** Taps a Selfcare button and builds the screen it starts. */
    private FragmentActivity tap(int button) {
        home.findViewById(button).performClick();
        return next(home);
    }

    /** Builds the screen an activity started last (waiting for it). */
    private static FragmentActivity next(Activity from) {
        TestHelper.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent is built as TranslucentActivity when it names that class, and otherwise as
        // AloneFragmentActivity from the same intent, keeping extras such as FRAGMENT_NAME.
        Class<? extends Activity> host = next.getComponent().getClassName().equals(TranslucentActivity.class.getName())
                ? TranslucentActivity.class : AloneFragmentActivity.class;
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(host, next).setup().visible().get();
        TestHelper.idleFor(1000);
        return screen;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the app's custom toast last shown. */
    private static String toast() {
        // The app's toasts use a custom view, and the text is read from its tv_title. This throws
        // if no toast has been shown, so awaitToast waits first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_title)).getText().toString();
    }

    /** Waits for a toast, then returns its text. */
    private static String awaitToast() {
        // The wait only needs some toast to exist. ShadowToast keeps the latest one, so a toast
        // left over from an earlier step can satisfy it.
        TestHelper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    /** Taps Yes on the confirm dialog the screen shows. */
    private static void confirm(FragmentActivity a) {
        // The confirm dialog fragment may be added, and its view created, after the click returns,
        // so both must be non-null before the positive button is looked up.
        TestHelper.idleUntil(() -> dialog(a) != null && dialog(a).getView() != null);
        dialog(a).getView().findViewById(R.id.btn_positive).performClick();
    }

    private static DialogConfirm dialog(FragmentActivity a) {
        // Returns the first DialogConfirm among the activity's top-level fragments, or null if
        // none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogConfirm) return (DialogConfirm) f;
        }
        return null;
    }

    private JsonObject subscriber() {
        // Finds the subscriber record whose phone is 841234567 and throws AssertionError if there
        // is none.
        for (var e : server.data().getAsJsonObject("accounts").getAsJsonArray("subscribers")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals("841234567")) return e.getAsJsonObject();
        }
        throw new AssertionError();
    }

    /** The 13 Selfcare buttons and the screen each one opens. */
    private static final Object[][] BUTTONS = {
            {R.id.btnPinPuk, PinPukFragment.class}, {R.id.btnSubInfo, SubInfoFragment.class},
            {R.id.btnScatch, ScratchCardFragment.class}, {R.id.btnUnlockScratch, UnlockScratchCardFragment.class},
            {R.id.btnChangeSim, ChangeSimPreFragment.class}, {R.id.btnChangeScratchCard, ChangeScratchCardFragment.class},
            {R.id.btnVolteAct, VolteActivationFragment.class}, {R.id.btnActRoam, ActiveRoamingFragment.class},
            {R.id.btnMDados, MDadosFragment.class}, {R.id.btnStores, StoreDetailFragment.class},
            {R.id.btnShareData, ShareDataFragment.class}, {R.id.btnInternetVelocity, InternetVelocityFragment.class},
            {R.id.btnQReSIM, QReSIMFragment.class}};

    /** Taps a Selfcare button by the word it shows, as a user does; returns the screen it starts. */
    private Intent tapWord(int button) {
        JobSteps.tapWord(home, button);
        TestHelper.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The started intent is consumed and returned without being built, so callers only check
        // its extras.
        return shadowOf(home).getNextStartedActivity();
    }

    // C1
    @Test
    public void selfcareMenuAsksAGuestToLogInAndOpensEachScreen() {
        // Any stored user is cleared before the home screen is built, so the buttons see a guest.
        AccountBusiness.Companion.getInstance().updateUserInfo(null);
        openSelfcare(false);
        for (Object[] b : BUTTONS) {
            // Each guest tap must start the login fragment. Because tapWord consumes that intent,
            // the next button is checked against an empty queue.
            assertEquals(LoginFragment.class.getName(), tapWord((int) b[0]).getStringExtra("FRAGMENT_NAME"));
        }
        TestHelper.login("841234567", "123456");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The second pass reuses the same home screen, now logged in, and expects each button's
        // own fragment class name in FRAGMENT_NAME.
        for (Object[] b : BUTTONS) {
            assertEquals(((Class<?>) b[1]).getName(), tapWord((int) b[0]).getStringExtra("FRAGMENT_NAME"));
        }
    }

    // C2
    @Test
    public void pinPukShowsTheCodes() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnPinPuk);
        // pin1 is removed from the subscriber and kept, so the first submit gets the no-codes
        // answer; it is put back before the second submit.
        JsonElement pin1 = subscriber().remove("pin1");
        a.findViewById(R.id.btnSubmit).performClick();
        TestHelper.idleUntil(() -> !text(a, R.id.tvContent).isEmpty());
        assertEquals("No PIN/PUK codes are recorded for this SIM", text(a, R.id.tvContent));
        subscriber().add("pin1", pin1);
        a.findViewById(R.id.btnSubmit).performClick();
        TestHelper.idleUntil(() -> !text(a, R.id.tvPin1).isEmpty());
        // After a successful lookup tvContent must be empty, so the earlier no-codes message has
        // to be cleared by the new answer.
        assertEquals(List.of("1234", "5678", "12345678", "87654321", ""), List.of(text(a, R.id.tvPin1),
                text(a, R.id.tvPin2), text(a, R.id.tvPuk1), text(a, R.id.tvPuk2), text(a, R.id.tvContent)));
    }

    // C3
    @Test
    public void subscriberInfoShowsTheOwner() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnSubInfo);
        // Waits until at least seven texts are in the info list, then checks that the owner's name
        // and ID number are among them.
        TestHelper.idleUntil(() -> TestHelper.texts(a.findViewById(R.id.recycler_view)).size() >= 7);
        String all = TestHelper.texts(a.findViewById(R.id.recycler_view)).toString();
        assertTrue(all, all.contains("Ana Macuacua") && all.contains("110100123456B"));
    }

    // C4
    @Test
    public void scratchCardStatusShowsTheCard() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnScatch);
        type(a, R.id.edtSerial, "10000000000002");
        a.findViewById(R.id.btnSubmit).performClick();
        TestHelper.idleUntil(() -> text(a, R.id.tvContent).contains("used by 841234567"));
    }

    @Test
    public void scratchCardStatusRefusesAnEmptySerial() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnScatch);
        a.findViewById(R.id.btnSubmit).performClick();
        // The toast is read right after the click with no idling, so the empty-serial message must
        // come straight from the click.
        assertEquals(a.getString(com.ralvario.bradavio.R.string.msg_serial_empty), toast());
    }

    // C5
    @Test
    public void unlockScratchCardUnlocksIt() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnUnlockScratch);
        type(a, R.id.edtSerialNo, "10000000000003");
        a.findViewById(R.id.btnUnlockScratch).performClick();
        confirm(a);
        assertTrue(awaitToast(), toast().contains("is unlocked"));
        assertTrue(a.isFinishing());
        // Besides the toast and the screen finishing, the stored status of the third scratchCards
        // entry, index 2, must read UNUSED.
        assertEquals("UNUSED", server.data().getAsJsonObject("selfcare").getAsJsonArray("scratchCards")
                .get(2).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void unlockScratchCardRefusesAnEmptySerial() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnUnlockScratch);
        a.findViewById(R.id.btnUnlockScratch).performClick();
        assertEquals(a.getString(com.ralvario.bradavio.R.string.please_fill_all_information), toast());
    }

    // C6
    @Test
    public void changeSimByAnsweringTheQuestions() {
        // Sets the server's changeSim custImg flag to false before anything opens, so the screens
        // get that value from their first request.
        server.data().getAsJsonObject("selfcare").getAsJsonObject("changeSim").addProperty("custImg", false);
        openSelfcare(true);
        FragmentActivity pre = tap(R.id.btnChangeSim);
        pre.findViewById(R.id.btnCheck).performClick();
        // The check button on the first screen starts the change-SIM screen, which is built from
        // that screen's started intent.
        FragmentActivity a = next(pre);
        a.findViewById(R.id.btn_physical_sim).performClick();
        a.findViewById(R.id.btn_question).performClick();
        RecyclerView questions = a.findViewById(R.id.recycler_question);
        // All three question rows must be bound before an answer is typed into each child's
        // edt_answer.
        TestHelper.idleUntil(() -> questions.getChildCount() == 3);
        String[] answers = {"12/03/1990", "110100123456B", "Ana Macuacua"};
        for (int i = 0; i < 3; i++) ((EditText) questions.getChildAt(i).findViewById(R.id.edt_answer)).setText(answers[i]);
        type(a, R.id.edtIdNumber, "110100123456B");
        type(a, R.id.edtSerial, "8925803000099999999");
        a.findViewById(R.id.btnSubmit).performClick();
        confirm(a);
        assertTrue(awaitToast(), toast().startsWith("The SIM of 841234567 was changed"));
        // The new serial must be stored on the subscriber record.
        assertEquals("8925803000099999999", subscriber().get("simSerial").getAsString());
    }

    @Test
    public void changeSimRefusesAShortNumber() {
        openSelfcare(true);
        FragmentActivity pre = tap(R.id.btnChangeSim);
        pre.findViewById(R.id.btnCheck).performClick();
        FragmentActivity a = next(pre);
        type(a, R.id.edtPhoneNumber, "8412345");
        a.findViewById(R.id.btnSubmit).performClick();
        // The short number is refused with a message inside a DialogConfirm, not in a toast.
        TestHelper.idleUntil(() -> dialog(a) != null && dialog(a).getView() != null);
        assertEquals(a.getString(com.ralvario.bradavio.R.string.not_enough_isdn),
                ((TextView) dialog(a).getView().findViewById(R.id.tv_message)).getText().toString());
    }

    // C7
    @Test
    public void damagedCardIsRecoveredFromItsPhoto() throws Exception {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnChangeScratchCard);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // The permissions and a fake camera activity registered for ACTION_IMAGE_CAPTURE let the
        // screen find an app to handle the capture intent.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        a.findViewById(R.id.iv_back_part).performClick();
        // The capture was started for a result, and its intent is kept so it can be answered
        // later.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // The last file listed in the app's pictures folder is taken as the file the screen
        // expects the photo in.
        File[] shots = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // A 64 by 40 grey bitmap is written into that file as a JPEG at quality 90, so there is an
        // image to read when the result arrives.
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(shots[shots.length - 1])) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent, so whatever the screen reads comes from that file.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The serial field filling itself shows the photo was handled. The test then overwrites
        // the field with a known card.
        TestHelper.idleUntil(() -> text(a, R.id.edtSerial).length() > 0);
        type(a, R.id.edtSerial, "10000000000004");
        ((Spinner) a.findViewById(R.id.spinner_reason)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spinner_location)).setSelection(1);
        a.findViewById(R.id.btnSubmit).performClick();
        confirm(a);
        TestHelper.idleUntil(() -> ShadowToast.getLatestToast() != null && toast().startsWith("Card recovered"));
        // The toast names the amount added and the number, and the server must have stored exactly
        // one recover request.
        assertEquals("Card recovered: 500 MT added to 841234567", toast());
        assertEquals(1, server.data().getAsJsonObject("selfcare").getAsJsonArray("recoverRequests").size());
    }

    @Test
    public void damagedCardNeedsAPhoto() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnChangeScratchCard);
        type(a, R.id.edtSerial, "10000000000004");
        a.findViewById(R.id.btnSubmit).performClick();
        // With no photo taken, a submit with only a serial is refused at once with
        // empty_photo_back.
        assertEquals(a.getString(com.ralvario.bradavio.R.string.empty_photo_back), toast());
    }

    // C8
    @Test
    public void volteTurnsOff() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnVolteAct);
        // The OFF button being shown at the start shows this subscriber begins with VoLTE on.
        assertTrue(a.findViewById(R.id.btn_off).isShown());
        a.findViewById(R.id.btn_off).performClick();
        confirm(a);
        assertEquals("VoLTE is now OFF", awaitToast());
        assertEquals("OFF", subscriber().get("volteState").getAsString());
    }

    // C9
    @Test
    public void roamingTurnsOn() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnActRoam);
        a.findViewById(R.id.btn_on).performClick();
        confirm(a);
        assertEquals("Roaming is now ON", awaitToast());
        assertTrue(a.findViewById(R.id.btn_off).isShown());
        assertEquals("ON", subscriber().get("roamingState").getAsString());
        // The account the app holds may update its roamingState later than the screen and the
        // server do, so this is waited for instead of asserted.
        TestHelper.idleUntil(() -> "ON".equals(AccountBusiness.Companion.getInstance().getCurrentAccount().getRoamingState()));
    }

    // C10
    @Test
    public void mDadosTurnsOn() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnMDados);
        a.findViewById(R.id.btn_active).performClick();
        confirm(a);
        assertEquals("M-Dados is on", awaitToast());
        assertTrue(subscriber().get("mDados").getAsBoolean());
    }

    // C11
    private FragmentActivity openFirstStore() {
        TestHelper.login("841234567", "123456");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Login is done above, ahead of granting location permissions, so openSelfcare is passed
        // false.
        openSelfcare(false);
        FragmentActivity a = tap(R.id.btnStores);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestHelper.idleUntil(() -> list.getChildCount() > 0);
        // The first row must be Loja Beira, so the store order is fixed by the server data.
        assertTrue(TestHelper.texts(list).toString(), TestHelper.texts(list).get(0).equals("Loja Beira"));
        // the map beside the list marks every store, with its camera on the first
        List<String> markers = mapMarkers(a);
        // Every store in the list must have exactly one drawn marker title.
        assertEquals(markers.toString(), list.getAdapter().getItemCount(), markers.size());
        assertTrue(markers.toString(), markers.contains("Rua Major Serpa Pinto 45, Beira (centre)"));
        list.getChildAt(0).performClick();
        return next(a);
    }

    /** The titles of the markers that the screen's map draws, "(centre)" added to the one the camera is on. */
    private static List<String> mapMarkers(Activity a) {
        // Draws the map into a Canvas subclass that only records drawText calls. Any other drawing
        // is ignored, so a map that draws no text gives an empty list.
        View map = a.findViewById(R.id.map);
        List<String> drawn = new java.util.ArrayList<>();
        map.draw(new android.graphics.Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                // Only x is compared. A title drawn within one pixel of the map's horizontal
                // middle counts as the camera's, whatever its height.
                drawn.add(Math.abs(x - map.getWidth() / 2f) < 1 ? text + " (centre)" : text);
            }
        });
        return drawn;
    }

    @Test
    public void nearbyStoreDetailCallsTheStore() {
        FragmentActivity info = openFirstStore();
        assertEquals("Rua Major Serpa Pinto 45, Beira", text(info, R.id.tvAddress));
        info.findViewById(R.id.btnCallNow).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The store's phone number goes to the dialer as a tel: URI, not to a direct call.
        assertEquals("tel:840000104", dial.getDataString());
    }

    @Test
    public void storeDirectionsNeedALocation() {
        FragmentActivity info = openFirstStore();
        info.findViewById(R.id.btnDirection).performClick();
        // Asking for directions without a location shows the common error toast at once.
        assertEquals(info.getString(com.ralvario.bradavio.R.string.msg_error_common), toast());
    }

    // C12
    @Test
    public void shareDataSendsMegabytesWithTheOtp() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnShareData);
        // The resend tap comes first, so an OTP for the sender exists when TestHelper.otp reads it
        // from the server.
        a.findViewById(R.id.label_resend_otp_share_data).performClick();
        type(a, R.id.edit_value_of_mb, "100");
        type(a, R.id.edit_to_phone_number_share_data, "867654321");
        type(a, R.id.edit_otp_share_data, TestHelper.otp(server, "841234567"));
        // Clears earlier toasts, so awaitToast below sees only the one this submit produces.
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        confirm(a);
        assertTrue(awaitToast(), toast().startsWith("You shared 100 MB with 867654321"));
        // The sender's stored data balance must be 1948 after sharing 100 MB.
        assertEquals(1948, subscriber().get("data").getAsLong());
    }

    @Test
    public void shareDataRefusesANumberWithoutNineDigits() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnShareData);
        type(a, R.id.edit_value_of_mb, "100");
        type(a, R.id.edit_to_phone_number_share_data, "8676543");
        a.findViewById(R.id.btn_submit).performClick();
        // A seven-digit recipient is refused with not_enough_isdn as a toast here, while the
        // change-SIM screen shows the same string in a dialog.
        assertEquals(a.getString(com.ralvario.bradavio.R.string.not_enough_isdn), toast());
    }

    // C13
    @Test
    public void internetSpeedOptionIsChosen() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnInternetVelocity);
        View list = a.findViewById(R.id.recycler_view_velocity);
        // Exactly four options must be listed. The second, at index 1, is the Economy one clicked
        // below.
        TestHelper.idleUntil(() -> TestHelper.texts(list).size() == 4);
        assertTrue(TestHelper.texts(list).toString(), TestHelper.texts(list).get(1).contains("Economy speed"));
        ((RecyclerView) list).getChildAt(1).performClick();
        confirm(a);
        assertTrue(awaitToast(), toast().startsWith("Internet speed changed: Economy"));
        // The server stores the choice as the number 2 after the row at index 1 is picked.
        assertEquals(2, subscriber().get("internetVelocity").getAsInt());
    }

    // C14
    @Test
    public void esimQrCodeIsShown() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnQReSIM);
        type(a, R.id.edtIDNo, "110100123456B");
        type(a, R.id.edtPhoneNumber, "841234567");
        type(a, R.id.edtEmailAddress, "ana@example.mz");
        a.findViewById(R.id.btnSearch).performClick();
        // Both the getLPAString call and the QR image being shown are required before the record
        // is checked for an activation code.
        TestHelper.idleUntil(() -> server.calls().contains("api/getLPAString") && a.findViewById(R.id.ivQRCode).isShown());
        TestHelper.idleFor(200);
        assertTrue(subscriber().has("esimActivationCode"));
    }

    @Test
    public void esimQrRefusesAnEmptyId() {
        openSelfcare(true);
        FragmentActivity a = tap(R.id.btnQReSIM);
        type(a, R.id.edtPhoneNumber, "841234567");
        a.findViewById(R.id.btnSearch).performClick();
        // With only a phone number typed, the empty ID is refused at once with
        // msg_id_number_empty.
        assertEquals(a.getString(com.ralvario.bradavio.R.string.msg_id_number_empty), toast());
    }
}

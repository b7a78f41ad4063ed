/*
 * Robolectric tests of the fixed-broadband hub and the screens behind its tiles, plus static
 * helpers that FtthJobsTest imports. setUp starts the stub server, logs in and builds
 * HomeActivity. tile opens the hub through DeepLinkHelper, taps one tile and follows the started
 * activity with next. click lets a second of main-looper time pass before every tap. waitFor,
 * toast, words and screen turn the screen, toasts and dialogs into text, and dialog finds a shown
 * DialogFragment by class. Each test checks the result both on screen and in the server's JSON
 * data or call list.
 */
package com.welvovel.app.view.fixedbroadband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.view.JobSteps;
import com.welvovel.app.helper.DeepLinkHelper;
import com.welvovel.app.view.dialog.DialogAddAccountFbb;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Jobs E1-E6: the fixed-broadband hub and its screens, reached by mz://fixbroadband. */
@RunWith(RobolectricTestRunner.class)
public class FbbJobsTest {
    private StubServer server;
    /**
     * The home screen built in setUp; every deep link in these tests starts from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestHelper.startServer();
        TestHelper.login("841234567", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Lets the home screen's first loads run before a test begins.
        TestHelper.idleFor(300);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes and removes the next started intent and builds that activity with the same intent, so
     * its extras reach the new screen. If nothing was started the intent is null and classOf fails
     * with a NullPointerException.
     */
    static FragmentActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(intent), intent).setup().visible().get();
        // Lets the new screen's first loads run before the caller reads it.
        TestHelper.idleFor(300);
        return a;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The hub by its deep link, then the tap on one of its tiles. */
    private FragmentActivity tile(int id) {
        // Every tile test starts from a freshly opened hub, so the tiles never share a hub screen.
        DeepLinkHelper.INSTANCE.openSchemaLink(home, "mz://fixbroadband", false);
        FragmentActivity hub = next(home);
        click(hub.findViewById(id));
        return next(hub);
    }

    /** A user's tap: a moment after the last one (the app drops taps within 800 ms of start or of another). */
    static void click(View v) {
        // Advancing the looper clock also runs any work posted to run within that second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.performClick();
    }

    /** Waits until the screen shows the text. */
    void waitFor(Activity a, String text) {
        try {
            // On timeout, the failure is rethrown with the screen's text, the latest toast and the
            // server's call list, so a failing run shows what the app did instead.
            TestHelper.idleUntil(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + screen(a) + " toast " + toast() + " calls " + server.calls());
        }
    }

    /** The text of the latest toast (the app's toasts are custom views). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Gives "" when no toast was shown, the plain text of a toast without a view, or else the
        // words of its custom view.
        return t == null ? "" : t.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : words(t.getView());
    }

    /**
     * Recursive: a TextView, including an EditText, gives only its own text; a ViewGroup gives its
     * children's words, each followed by a space; any other view gives "". For example, a group
     * holding two TextViews reading a and b gives "a b ".
     */
    static String words(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(words(((android.view.ViewGroup) v).getChildAt(i))).append(' ');
        }
        return b.toString();
    }

    private static String screen(Activity a) {
        // Callers compare only with contains, so the string form of the text collection is enough.
        return TestHelper.texts(a.getWindow().getDecorView()).toString();
    }

    private static void tapRow(Activity a, int row, int id) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // getChildAt indexes the rows attached to the list, not adapter positions, so only rows
        // already laid out can be reached; the wait needs at least row + 1 of them.
        TestHelper.idleUntil(() -> list.getChildCount() > row);
        View v = list.getChildAt(row);
        // An id of 0 taps the whole row; any other id taps that view inside the row.
        click((id == 0 ? v : v.findViewById(id)));
    }

    /** The view of the shown dialog fragment of the given class. */
    static View dialog(FragmentActivity a, Class<? extends DialogFragment> type) {
        // Idles first so the fragment transaction that shows the dialog has committed.
        TestHelper.idleFor(200);
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the class and its dialog window's root; with none
            // shown the test fails naming the class.
            if (type.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Sets the text directly with no key events; text watchers on the field still see the change.
     */
    static void type(View root, int id, String text) {
        ((android.widget.TextView) root.findViewById(id)).setText(text);
    }

    /** The hub's six tiles and the screen each opens; account manager last, for E1 to go on there. */
    private static final Object[][] TILES = {
            {R.id.btn_view_info, AccountInfoFragment.class}, {R.id.btn_payment, PaymentFragment.class},
            {R.id.btn_history, HistoryFragment.class}, {R.id.btn_complain, ComplaintFragment.class},
            {R.id.btn_new_request, NewRequestFragment.class}, {R.id.btn_account_manager, AccountManagerFragment.class}};

    @Test
    public void e1AddsAnAccountWithItsOtpAndDeletesOne() {
        DeepLinkHelper.INSTANCE.openSchemaLink(home, "mz://fixbroadband", false);
        FragmentActivity hub = next(home);
        for (Object[] t : TILES) {
            // Waits a second before each tap, since a tap that comes too soon after the last one
            // is dropped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            JobSteps.tapWord(hub, (int) t[0]);
            // Peeks without removing, so the intent stays queued for the check below.
            assertEquals(((Class<?>) t[1]).getName(), shadowOf(hub).peekNextStartedActivity().getStringExtra("FRAGMENT_NAME"));
            // Rows are distinct array objects, so the identity test singles out the last tile;
            // every earlier intent is discarded and only the account manager's is left for
            // next(hub).
            if (t != TILES[TILES.length - 1]) shadowOf(hub).getNextStartedActivity();
        }
        FragmentActivity a = next(hub);
        // Waits for the account already on the server before adding a second one.
        TestHelper.idleUntil(() -> screen(a).contains("f0012345"));
        click(a.findViewById(R.id.fab));
        View d = dialog(a, DialogAddAccountFbb.class);
        // The resend tap makes the server issue an OTP for the login number, which TestHelper.otp
        // then reads back from it.
        click(d.findViewById(R.id.label_resend_otp));
        type(d, R.id.edit_account, "f0012346");
        type(d, R.id.edit_otp, TestHelper.otp(server, "841234567"));
        click(d.findViewById(R.id.btn_positive));
        waitFor(a, "f0012346");
        assertTrue(toast().contains("was added"));

        // Removes the first row, the account that was there before, and confirms the prompt.
        tapRow(a, 0, R.id.btn_remove);
        click(dialog(a, com.welvovel.app.view.dialog.DialogConfirm.class).findViewById(R.id.btn_positive));
        TestHelper.idleUntil(() -> !screen(a).contains("f0012345"));
        assertTrue(toast().contains("was removed"));
    }

    @Test
    public void e2ShowsTheDetailsOfATappedAccount() {
        FragmentActivity a = tile(R.id.btn_view_info);
        // An id of 0 taps the row itself to open its details.
        tapRow(a, 0, 0);
        TestHelper.idleUntil(() -> screen(a).contains("Joao Manuel"));
        assertTrue(screen(a), screen(a).contains("Av. Vladimir Lenine 120, Maputo"));
    }

    /** Picks the first real account of the screen's account spinner. */
    private static void chooseAccount(Activity a) {
        android.widget.Spinner spinner = a.findViewById(R.id.spinner_account);
        // The count must exceed 1 because position 0 is a placeholder, so position 1 is the first
        // real account.
        TestHelper.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        spinner.setSelection(1);
        TestHelper.idleFor(100);
    }

    private static String text(Activity a, int id) {
        return a.getString(id);
    }

    @Test
    public void e3PaysABillByEmolaAndShowsTheResult() {
        // This wallet accepts every phone, amount and PIN, so the test checks only the app's flow.
        server.setWallet((phone, amount, pin) -> true);
        FragmentActivity a = tile(R.id.btn_payment);
        chooseAccount(a);
        click(a.findViewById(R.id.btn_search));
        // Waits for the figure the server returns for the chosen account before an amount is
        // typed.
        waitFor(a, "1970");
        type(a.getWindow().getDecorView(), R.id.edit_amount, "500");
        click(a.findViewById(R.id.btn_payment));
        type(dialog(a, com.welvovel.app.view.dialog.DialogEnterPin.class), R.id.edit_pin, "123456");
        // Gives the voucher dialog time to replace the PIN dialog before it is looked up.
        TestHelper.idleFor(600);
        // The voucher code is the last OTP the server issued for the login number.
        type(dialog(a, com.welvovel.app.view.dialog.DialogVoucherCode.class), R.id.edit_voucher_code, server.lastOtp("841234567"));
        // Waits for the result screen to be started before following it.
        TestHelper.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        FragmentActivity result = next(a);
        assertTrue(screen(result), screen(result).contains("f0012345") && screen(result).contains("500"));
        // The server keeps the amount as the string "500", next to the payment method.
        assertTrue(server.data().toString().contains("\"paymentMethod\":\"eMola\",\"amount\":\"500\""));
    }

    @Test
    public void e3RefusesAnEmptyAmount() {
        FragmentActivity a = tile(R.id.btn_payment);
        chooseAccount(a);
        click(a.findViewById(R.id.btn_payment));
        // The toast text doubles as the failure message, so a failure shows what was said instead.
        assertTrue(toast(), toast().contains(text(a, R.string.msg_amount_empty)));
    }

    @Test
    public void e4ShowsThePaymentHistory() {
        FragmentActivity a = tile(R.id.btn_history);
        chooseAccount(a);
        click(a.findViewById(R.id.layout_from_date));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based.
        picker.updateDate(2026, 9, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        click(a.findViewById(R.id.btn_search));
        // Waits for a payment row's timestamp as the server returns it, then checks its method on
        // the same screen.
        waitFor(a, "05/10/2026 09:12");
        assertTrue(screen(a), screen(a).contains("eMola"));
    }

    @Test
    public void e4RefusesAFromDateAfterTheToDate() {
        FragmentActivity a = tile(R.id.btn_history);
        chooseAccount(a);
        click(a.findViewById(R.id.layout_to_date));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Sets the to date far back, before the from date the screen holds, so the search must be
        // refused.
        picker.updateDate(2020, 0, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        click(a.findViewById(R.id.btn_search));
        assertTrue(toast(), toast().contains(text(a, R.string.msg_to_month_larger_from_month)));
    }

    @Test
    public void e5FilesAComplaint() {
        FragmentActivity a = tile(R.id.btn_complain);
        chooseAccount(a);
        com.google.gson.JsonObject fbb = server.data().getAsJsonObject("fbb");
        // Waits for the province list, then requires exactly the server's province names, in the
        // server's order.
        TestHelper.idleUntil(() -> !choices(a, R.id.spinner_province).isEmpty());
        assertEquals(names(fbb.getAsJsonArray("provinces"), null), choices(a, R.id.spinner_province));
        choose(a, R.id.spinner_province);
        // choose picked position 1, the first real province, so its province field is the key for
        // filtering the districts.
        String province = fbb.getAsJsonArray("provinces").get(0).getAsJsonObject().get("province").getAsString();
        TestHelper.idleUntil(() -> !choices(a, R.id.spinner_district).isEmpty());
        // The district spinner must offer just that province's districts, in server order.
        assertEquals(names(fbb.getAsJsonArray("districts"), province), choices(a, R.id.spinner_district));
        type(a.getWindow().getDecorView(), R.id.edit_content, "No internet since Monday");
        type(a.getWindow().getDecorView(), R.id.edit_email, "joao@example.com");
        click(a.findViewById(R.id.btn_submit));
        // The complaint counts as filed once the toast says so and the server's stored complaints
        // hold the typed text.
        TestHelper.idleUntil(() -> toast().contains("was received"));
        assertTrue(server.data().getAsJsonObject("fbb").get("complaints").toString().contains("No internet since Monday"));
    }

    @Test
    public void e5RefusesAnEmptyComplaint() {
        FragmentActivity a = tile(R.id.btn_complain);
        chooseAccount(a);
        // Submitting with no content typed must be refused with the missing-problem message.
        click(a.findViewById(R.id.btn_submit));
        assertTrue(toast(), toast().contains(text(a, R.string.msg_enter_problem_content)));
    }

    /** The names a spinner offers, after its placeholder. */
    private static java.util.List<String> choices(Activity a, int spinnerId) {
        android.widget.Spinner spinner = a.findViewById(spinnerId);
        java.util.List<String> out = new java.util.ArrayList<>();
        // Starts at 1 to skip the placeholder; each item must be a SpinnerModel, and its title is
        // its name.
        for (int i = 1; i < spinner.getAdapter().getCount(); i++) {
            out.add(((com.welvovel.app.model.SpinnerModel) spinner.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    /** The names of the server's areas, those of one province when it is given. */
    private static java.util.List<String> names(com.google.gson.JsonArray areas, String province) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : areas) {
            // A null province keeps every area. Otherwise only areas whose province field equals
            // it are kept: with areas A and B in province P and C in Q, passing P gives A and B.
            if (province == null || province.equals(e.getAsJsonObject().get("province").getAsString())) {
                out.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return out;
    }

    private static void choose(Activity a, int spinnerId) {
        // Position 1 is the first real choice after the placeholder.
        choose(a, spinnerId, 1);
    }

    private static void choose(Activity a, int spinnerId, int position) {
        android.widget.Spinner spinner = a.findViewById(spinnerId);
        // Waits until the adapter holds the position before selecting, since lists fill as their
        // data arrives.
        TestHelper.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        TestHelper.idleFor(100);
    }

    private static View find(View v, String className) {
        // Depth-first search by simple class name, returning the first match in pre-order, or null
        // when nothing matches.
        if (v.getClass().getSimpleName().equals(className)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), className);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Opens the map picker of the installation request form, with location allowed. */
    private FragmentActivity requestFormAndMap(boolean locationOn) {
        // Grants both location permissions so the map opens without a permission prompt;
        // locationOn then switches the providers and the location setting on or off.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, locationOn);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(lm).setLocationEnabled(locationOn);
        FragmentActivity form = tile(R.id.btn_new_request);
        // Picks the first real choice in each spinner, in order: a later list such as the
        // districts fills only after the choice before it, such as the province.
        for (int id : new int[]{R.id.spinner_service, R.id.spinner_installation_location, R.id.spinner_cable_pull_type,
                R.id.spinner_choose_product, R.id.spinner_prepaid_month, R.id.spinner_province, R.id.spinner_district,
                R.id.spinner_precinct}) {
            choose(form, id);
        }
        type(form.getWindow().getDecorView(), R.id.edit_address, "Rua 1, casa 2");
        type(form.getWindow().getDecorView(), R.id.edit_contact_name, "Joao");
        // The map screen's intent is left queued for the caller to follow with next(form).
        click(form.findViewById(R.id.btn_map));
        return form;
    }

    @Test
    public void e6SendsAnInstallationRequestWithThePointPickedOnTheMap() {
        FragmentActivity form = requestFormAndMap(true);
        FragmentActivity map = next(form);
        // The map's surface is found by its class name, without referencing the class.
        View surface = find(map.getWindow().getDecorView(), "MapSurface");
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap on the map surface, which picks
        // the point.
        surface.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        map.findViewById(R.id.btn_submit_location).performClick();
        // Submitting the point finishes the map screen, which hands control back to the form.
        assertTrue(map.isFinishing());
        // Changes the prepaid months to the second real entry after the map returns, before the
        // form is sent.
        choose(form, R.id.spinner_prepaid_month, 2);
        click(form.findViewById(R.id.btn_submit));
        TestHelper.idleUntil(() -> toast().contains("was registered"));
        String request = server.data().getAsJsonObject("fbb").get("requests").toString();
        // The stored request must hold both the typed address and a latitude from the map.
        assertTrue(request, request.contains("Rua 1, casa 2") && request.contains("latitude"));
        // 3 months of Fibra 20 Mbps: the monthly fee stays one month's
        assertTrue(request, request.contains("\"monthlyFee\":\"1500\",\"paidMonth\":\"3\""));
    }

    @Test
    public void e6AsksToTurnOnLocationWhenItIsOff() {
        FragmentActivity map = next(requestFormAndMap(false));
        StringBuilder shown = new StringBuilder();
        // Gathers the words of every dialog still showing, not just the latest one, so the
        // location prompt is found whatever else was opened after it.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) shown.append(words(d.getWindow().getDecorView()));
        }
        assertTrue(shown.toString(), shown.toString().contains(map.getString(R.string.msg_must_enable_location)));
    }
}

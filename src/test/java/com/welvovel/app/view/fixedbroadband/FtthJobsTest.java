/*
 * Robolectric tests of the FTTH subscription screens, which setUp opens through a deep link from a
 * logged-in home screen, reusing FbbJobsTest's static helpers. row waits for a list's adapter
 * position and returns its item view. rowButton, checkout and otherAmount lead from the first
 * subscription to its action or payment screens. payByEmola and payByBankTransfer drive the two
 * payment routes. takePhoto stands in for the camera by registering a camera app, filling the
 * empty picture files and answering OK. Results are read from alerts, toasts and the stub server's
 * data and call list.
 */
package com.welvovel.app.view.fixedbroadband;

import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.click;
import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.next;
import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.toast;
import static com.welvovel.app.view.fixedbroadband.FbbJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvario.bradavio.R;
import com.welvovel.app.TestHelper;
import com.welvovel.app.helper.DeepLinkHelper;
import com.welvovel.app.view.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Jobs E7-E11: FTTH subscriptions, reached by mz://ftth. */
@RunWith(RobolectricTestRunner.class)
public class FtthJobsTest {
    private StubServer server;
    /**
     * The FTTH list screen opened in setUp; every test starts from it.
     */
    private FragmentActivity ftth;

    @Before
    public void setUp() throws Exception {
        server = TestHelper.startServer();
        // FileProvider keeps the folders of the test that first used it; each test has its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        TestHelper.login("841234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestHelper.idleFor(300);
        // Opens the FTTH screen by its deep link and follows the started activity.
        DeepLinkHelper.INSTANCE.openSchemaLink(home, "mz://ftth", false);
        ftth = next(home);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String screen(Activity a) {
        return TestHelper.texts(a.getWindow().getDecorView()).toString();
    }

    /** The row of the list at the position, once shown. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Waits for the adapter to hold the position, then scrolls so the row is bound.
        // findViewHolderForAdapterPosition gives null for a row not laid out, and that null fails
        // here.
        TestHelper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        TestHelper.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void e7FindsTheSubscriptionsItsMonthsAndDaysForAnAmount() {
        View sub = row(ftth, R.id.revFTTHPayment, 0);
        // The first subscription row must show the subscription's number and its holder's name.
        assertTrue(screen(ftth), screen(ftth).contains("850100101") && screen(ftth).contains("Joao Manuel"));
        sub.findViewById(R.id.btn_payment).performClick();
        // Waits for the period list to hold a second row before its text is checked.
        row(ftth, R.id.prepaid_ftth_payment, 1);
        assertTrue(screen(ftth), screen(ftth).contains("3 months"));
        // Position 4 is the "Other" row, where any amount can be typed.
        View others = row(ftth, R.id.prepaid_ftth_payment, 4);
        // Clears the field first so that 3000 replaces whatever the row already held.
        type(others, R.id.tv_price_ftth, "");
        type(others, R.id.tv_price_ftth, "3000");
        // The days shown for an amount come from the app; together with the 50 days expected for
        // 2500 in e8, both assertions imply the same rate.
        TestHelper.idleUntil(() -> screen(ftth).contains("3000 MT buys 60 days"));
        others.performClick();
        // The checkout shows the typed amount as a decimal, 3000.0 MT.
        assertTrue(screen(next(ftth)).contains("3000.0 MT"));
    }

    @Test
    public void e7RefusesABlankSearch() {
        // A search of spaces only must be refused just like an empty one.
        type(ftth.getWindow().getDecorView(), R.id.autoCompleteFTTHPayment, "  ");
        ftth.findViewById(R.id.btn_search).performClick();
        assertTrue(toast(), toast().contains(ftth.getString(R.string.pls_input_id_name_etc)));
    }

    /** A tap on a button of the first subscription's row; follows the screen it opens. */
    private FragmentActivity rowButton(int id) {
        // Taps the button in the first subscription's row and follows the screen it starts.
        row(ftth, R.id.revFTTHPayment, 0).findViewById(id).performClick();
        return next(ftth);
    }

    /** The detail screen of paying the first subscription for its period at the position. */
    private FragmentActivity checkout(int period) {
        row(ftth, R.id.revFTTHPayment, 0).findViewById(R.id.btn_payment).performClick();
        // Position 1 is the period the payment tests treat as three months.
        row(ftth, R.id.prepaid_ftth_payment, period).performClick();
        return next(ftth);
    }

    /** A tap on a photo view; the camera writes its picture to the file the app made and answers OK. */
    private void takePhoto(FragmentActivity a, int viewId) throws Exception {
        // Registering a resolve info for the capture action lets the app find a camera to start;
        // the package and class names are arbitrary.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Counts the calls before the tap, so the wait below looks only at uploads made after it.
        int uploads = server.calls().size();
        a.findViewById(viewId).performClick();
        // The capture intent the app started for a result, answered below.
        android.content.Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.GRAY);
        // Writes a gray 64 by 40 JPEG into each empty .jpg in the app's pictures folder, the file
        // the app created for the shot. Files that already hold data are skipped, so earlier
        // photos are left alone when several are taken, as in e9.
        for (java.io.File shot : a.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".jpg"))) {
            if (shot.length() > 0) continue;
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
                photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // An OK result with an empty intent, as a camera gives after writing to the file it was
        // handed.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new android.content.Intent());
        // Waits for an image upload among the calls made after the tap, then idles so the screen
        // takes in the upload's answer.
        TestHelper.idleUntil(() -> server.calls().subList(uploads, server.calls().size()).contains("api/uploadImage"));
        TestHelper.idleFor(300);
    }

    /** The text of the latest dialog shown. */
    private static String alert() {
        // Gives "" when no dialog was shown, or else the words of the latest dialog.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? "" : FbbJobsTest.words(d.getWindow().getDecorView());
    }

    @Test
    public void e8PaysThreeMonthsByEmolaWithPinAndOtp() {
        // This wallet accepts only that PIN and exactly 4275, so a wrong amount from the app fails
        // the payment.
        server.setWallet((phone, amount, pin) -> "123456".equals(pin) && amount == 4275);
        FragmentActivity detail = checkout(1);
        // 3 months of 1500 MT less 5%
        assertEquals("4275.0 MT", ((android.widget.TextView) detail.findViewById(R.id.tvPaymentAmount)).getText().toString());
        payByEmola(detail, "4275");
        assertTrue(server.data().getAsJsonObject("fbb").get("bankPayments").toString().contains("eMola"));
    }

    @Test
    public void e8PaysAnOtherAmountByEmolaForTheDaysItBuys() {
        server.setWallet((phone, amount, pin) -> "123456".equals(pin) && amount == 2500);
        // The wallet accepts only the typed amount of 2500 with that PIN.
        payByEmola(otherAmount("2500"), "2500");
        assertTrue(alert(), alert().contains("(50 days added)"));
        // The subscription's remaining days on the server must read 62 once the 50 bought days are
        // added.
        assertEquals("62", server.data().getAsJsonObject("fbb").getAsJsonArray("ftthSubs").get(0).getAsJsonObject().get("remainDay").getAsString());
    }

    /** Pays the checkout by eMola with the PIN and the OTP sent, and waits for the receipt. */
    private void payByEmola(FragmentActivity detail, String amount) {
        // Chooses the wallet route before the pay button is tapped.
        detail.findViewById(R.id.rabEmola).performClick();
        click(detail.findViewById(R.id.btn_payment));
        type(FbbJobsTest.dialog(detail, com.welvovel.app.view.dialog.DialogEnterPin.class), R.id.edit_pin, "123456");
        // Waits for the OTP request, so the server holds a code before lastOtp reads it.
        TestHelper.idleUntil(() -> server.calls().contains("api/requestOtp"));
        type(FbbJobsTest.dialog(detail, com.welvovel.app.view.infinityplan.DialogEnterOTP.class), R.id.edit_otp, server.lastOtp("841234567"));
        // The payment is done once the receipt alert names the method, the amount and the
        // subscription.
        TestHelper.idleUntil(() -> alert().contains("eMola: " + amount + " MT paid for 850100101"));
    }

    @Test
    public void e8PaysThreeMonthsByBankTransferWithTheSlipPhoto() throws Exception {
        FragmentActivity detail = checkout(1);
        detail.findViewById(R.id.rabBankTransfer).performClick();
        // Picks a bank in the first transfer's spinner by tapping its row as a user would.
        pickFromList(detail.findViewById(R.id.spinner_province_1), "BCI");
        click(detail.findViewById(R.id.btn_add_bank));
        // Adds a second transfer entry and removes it again, leaving a single transfer to pay
        // with.
        click(detail.findViewById(R.id.btn_remove_bank_2));
        payByBankTransfer(detail, "4275");
        // The slip photo is stored on the server under a path holding the login number.
        assertTrue(server.data().toString().contains("/uploads/ftth_document_bank/841234567/"));
    }

    @Test
    public void e8PaysAnOtherAmountByBankTransfer() throws Exception {
        // The amount typed in the "Other" row must also be payable by one bank transfer.
        payByBankTransfer(otherAmount("2500"), "2500");
    }

    /** The detail screen of paying the first subscription an amount typed in the "Other" row, once its days show. */
    private FragmentActivity otherAmount(String amount) {
        row(ftth, R.id.revFTTHPayment, 0).findViewById(R.id.btn_payment).performClick();
        View others = row(ftth, R.id.prepaid_ftth_payment, 4);
        type(others, R.id.tv_price_ftth, amount);
        // Waits until the row shows the days the amount buys before opening the checkout.
        TestHelper.idleUntil(() -> screen(ftth).contains(amount + " MT buys"));
        others.performClick();
        return next(ftth);
    }

    /** Opens the spinner's list as a user does and taps the row that reads the text. */
    private static void pickFromList(View spinner, String text) {
        // The spinner's list opens as a popup window, and its content is read as a ListView.
        click(spinner);
        TestHelper.idleFor(200);
        android.widget.ListView list = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        View row = com.welvovel.app.view.JobTaps.text(list, text);
        if (row == null) throw new AssertionError(text + " not in " + TestHelper.texts(list));
        // The row is tapped by its position in the list, with the position also passed as the item
        // id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        TestHelper.idleFor(300);
    }

    /** Pays the checkout by one bank transfer of the amount, with its slip photo, and waits for the receipt. */
    private void payByBankTransfer(FragmentActivity detail, String amount) throws Exception {
        detail.findViewById(R.id.rabBankTransfer).performClick();
        // The slip photo is taken first, so an upload has finished before the transfer fields are
        // filled.
        takePhoto(detail, R.id.iv_photo_payment_detail_1);
        type(detail.getWindow().getDecorView(), R.id.edtTransferAmount_1, amount);
        type(detail.getWindow().getDecorView(), R.id.edtTransferCode_1, "TRF-778812");
        click(detail.findViewById(R.id.btn_payment));
        // The payment is done once the receipt alert names the bank transfer, the amount and the
        // subscription.
        TestHelper.idleUntil(() -> alert().contains("Bank transfer: " + amount + " MT paid for 850100101"));
    }

    @Test
    public void e8RefusesABankTransferWithoutTheSlipPhoto() {
        FragmentActivity detail = checkout(1);
        // Confirms the checkout shows the subscription before trying to pay.
        assertTrue(screen(detail), screen(detail).contains("850100101"));
        ((android.widget.RadioButton) detail.findViewById(R.id.rabBankTransfer)).setChecked(true);
        // Pays by bank transfer with no slip photo taken, which must be refused with a toast.
        detail.findViewById(R.id.btn_payment).performClick();
        assertTrue(toast(), toast().contains(detail.getString(R.string.empty_photo_paymentdetail)));
    }

    @Test
    public void e9BlocksWithThreeIdPhotosAReasonAndAnOtp() throws Exception {
        FragmentActivity block = rowButton(R.id.btn_block_unblock);
        // Takes the front, back and portrait ID photos in turn, each uploaded before the next.
        for (int id : new int[]{R.id.iv_photo_frontal_ftth, R.id.iv_back_side_ftth, R.id.iv_protrait_ftth}) takePhoto(block, id);
        ((android.widget.Spinner) block.findViewById(R.id.spinner_choose_product_ftth)).setSelection(1);
        // The OTP is requested for, and read back for, the subscription's number rather than the
        // login number.
        click(block.findViewById(R.id.label_resend_otp_share_data_block));
        type(block.getWindow().getDecorView(), R.id.edit_otp_ftth_block_unblock, TestHelper.otp(server, "850100101"));
        click(block.findViewById(R.id.btn_click_block_unblock));
        TestHelper.idleUntil(() -> toast().contains("850100101 is now blocked"));
        assertTrue(server.calls().contains("api/requestBlockUnBlock"));
        // The server must mark the first subscription as blocked.
        assertTrue(server.data().getAsJsonObject("fbb").getAsJsonArray("ftthSubs").get(0).getAsJsonObject().get("blocked").getAsBoolean());
    }

    @Test
    public void e9RefusesABlockWithoutThePhotos() {
        FragmentActivity block = rowButton(R.id.btn_block_unblock);
        block.findViewById(R.id.btn_click_block_unblock).performClick();
        // Submitting without any photo names the missing front photo first.
        assertTrue(toast(), toast().contains(block.getString(R.string.empty_photo_front)));
        // After the refusal, going back must leave the block screen open.
        block.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(!block.isFinishing());
    }

    @Test
    public void e10ChangesTheProductWithAnOtp() {
        FragmentActivity change = rowButton(R.id.btn_change_product);
        android.widget.Spinner products = change.findViewById(R.id.spinner_choose_change_product_ftth);
        // Waits for the product list to fill, then chooses its first real entry after the
        // placeholder.
        TestHelper.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 1);
        products.setSelection(1);
        TestHelper.idleFor(100);
        click(change.findViewById(R.id.label_resend_otp_change_product));
        type(change.getWindow().getDecorView(), R.id.edit_otp_ftth_change_product, TestHelper.otp(server, "850100101"));
        click(change.findViewById(R.id.btn_submit_change_product));
        TestHelper.idleUntil(() -> toast().contains("now uses"));
        // The server's data must name the subscription whose product changed.
        assertTrue(server.data().toString().contains("\"isdn\":\"850100101\""));
    }

    @Test
    public void e10RefusesWithoutANewProduct() {
        FragmentActivity change = rowButton(R.id.btn_change_product);
        // Submitting with no new product chosen must be refused.
        click(change.findViewById(R.id.btn_submit_change_product));
        assertTrue(toast(), toast().contains(change.getString(R.string.msg_choose_new_product_empty)));
    }

    @Test
    public void e11ListsTheInvoicesAndOpensAnInvoicePdf() {
        // the host keeps public Downloads outside its "external storage"; a device has it inside
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // With the storage root set to the parent of Downloads, the saved invoice lands in the
        // folder listed at the end.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        FragmentActivity invoices = rowButton(R.id.btn_getinvoice_ftth);
        invoices.findViewById(R.id.layout_from_date_get_voice).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based.
        picker.updateDate(2026, 9, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        click(invoices.findViewById(R.id.btn_getinvoice_ftth_get_voice));
        // The first invoice row of the search result.
        View invoice = row(invoices, R.id.revFTTHPayment_get_voice, 0);
        assertTrue(screen(invoices), screen(invoices).contains("05/10/2026"));
        click(invoice.findViewById(R.id.btn_payment_get_invoice_ftth));
        // The invoice download is confirmed with an OTP issued for the subscription's number.
        type(FbbJobsTest.dialog(invoices, com.welvovel.app.view.infinityplan.DialogEnterOTP.class), R.id.edit_otp, TestHelper.otp(server, "850100101"));
        TestHelper.idleUntil(() -> shadowOf(invoices).peekNextStartedActivity() != null);
        android.content.Intent chooser = shadowOf(invoices).getNextStartedActivity();
        // The PDF is handed to a chooser, whose intent must be the chooser action.
        assertTrue(chooser.getAction(), android.content.Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        java.io.File[] pdfs = downloads.listFiles((d, name) -> name.endsWith(".pdf"));
        // Exactly one PDF must be in Downloads, and it must be larger than 100 bytes.
        assertTrue(pdfs.length == 1 && pdfs[0].length() > 100);
    }
}

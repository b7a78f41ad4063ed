/*
 * Shows one fixed-broadband payment and lets the user pay it by a number entered in edtEmolaNumber
 * (confirmed by PIN, then OTP), by up to three bank-transfer rows each backed by a photographed
 * receipt, or by reading an HTML guide that hides the pay button. initData reads the arguments and
 * creates the view model, and initView fills the labels and wires the listeners through
 * initEvents. Receipt photos go from the camera to a temp file, through the compressor and into
 * Base64 on the view model, with imageNumber saying which row they belong to. Requests go through
 * FTTHPaymentDetailViewModel, which answers through the FTTHPaymentDetailNavigator callbacks this
 * fragment overrides, and bankAddNumber is the shared row count that both validation and the
 * add/remove buttons depend on.
 */
package com.welvovel.app.view.fixedbroadband

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.DialogOTPListener
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.listener.FTTHPaymentDetailNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.BankModel
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getFileExtentsion
import com.welvovel.app.utils.showDialog
import com.welvovel.app.utils.showDialogEnterOTP
import com.welvovel.app.utils.showDialogEnterPin
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.toBase64
import com.welvovel.app.view.adapter.BankSpinnerAdapter
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.welvovel.app.view.infinityplan.DialogEnterOTP
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.image.compressor.Compressor
import com.ralvario.bradavio.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class FTTHPaymentDetailFragment : BaseFragment(), FTTHPaymentDetailNavigator {
    /**
     * Payment record parsed from the ftth JSON argument; initView and both payment requests
     * dereference it with !!, so the argument must be present and must parse to a non-null model.
     */
    private var ftthPayment: FTTHPaymentModel? = null
    /**
     * Unit amount as text from the arguments; it is multiplied by prePaidMonth for display, and it
     * is sent as the total on the OTP path when prePaidMonth is 0.
     */
    private var amount: String? = null
    /**
     * Month count from the preMonth argument. A value of 0 selects prepaid -1 with an amount-based
     * total, and any other value is sent as is with remainDebit. A missing argument leaves it
     * null, and the later !! uses then throw.
     */
    private var prePaidMonth: Int? = null
    /**
     * Kept so later callbacks can reach the open dialog, e.g. onRequestVoucherFailure writes its
     * error into dialogEnterPin.
     */
    var dialogEnterPin: DialogEnterPin? = null
    var dialogVoucherCode: DialogVoucherCode? = null
    /**
     * Set when the OTP dialog opens; a failed payment dismisses it through this reference.
     */
    var dialogEnterOTP: DialogEnterOTP? = null
    private var bankCode: String = "ACC"
    /**
     * Number of visible bank-transfer rows, 1 to 3. The add button increments it, either remove
     * button decrements it, and the pay button validates exactly that many rows.
     */
    private var bankAddNumber: Int = 1
    /**
     * Absolute paths of the temp files the camera writes into, one per row. createImageFile fills
     * the slot chosen by imageNumber, and the remove buttons reset their slot to empty.
     */
    private var currentPhotoPath_1: String = ""
    private var currentPhotoPath_2: String = ""
    private var currentPhotoPath_3: String = ""
    /**
     * Compared with REQUEST_PICKER_IMAGE in onActivityResult; the gallery-result branch runs only
     * when the two are equal.
     */
    private var type = -1
    /**
     * Receipt row (1 to 3) that the next camera capture belongs to. It is set by the image taps
     * and read again when the capture result and the compressor callback arrive.
     */
    private var imageNumber: Int = 1
    /**
     * Assigned in initData; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FTTHPaymentDetailViewModel

    /**
     * Reads the screen's inputs from the arguments bundle and creates the view model; initView
     * relies on every value set here.
     */
    override fun initData() {
        arguments?.let {
            // toInt throws NumberFormatException on non-numeric text, and a missing key leaves
            // prePaidMonth null.
            prePaidMonth = it.getString("preMonth")?.toInt()
            amount = it.getString("amount")
            println(prePaidMonth)
            // GsonUtils turns the ftth JSON string into FTTHPaymentModel; the later !! uses
            // require a non-null result.
            ftthPayment = GsonUtils.fromJson(it.getString("ftth"), FTTHPaymentModel::class.java)
        }
        // Scoped to this fragment, so the same instance, together with its bank fields and encoded
        // image, is returned across configuration changes.
        viewModel = ViewModelProvider(this).get(FTTHPaymentDetailViewModel::class.java)
    }

    /**
     * Fills the account labels and the payment guide, then wires events. It depends on initData
     * having set ftthPayment, prePaidMonth and viewModel.
     */
    override fun initView() {
        viewModel.activity = lifecycleActivity
        // Results of the view model's requests come back through the navigator methods this
        // fragment overrides below.
        viewModel.navigator = this
        requireView().findViewById<TextView>(R.id.tvAccount).text = ftthPayment!!.isdn
        requireView().findViewById<TextView>(R.id.tvName).text = ftthPayment!!.name
        requireView().findViewById<TextView>(R.id.tvContactMobil).text = ftthPayment!!.contactMobile
        // The displayed total is months times unit amount as a Double, e.g. 3 months at 500 shows
        // "1500.0 MT". With 0 months the raw amount text is shown instead. A null amount or
        // non-numeric text throws on the multiply path.
        if (prePaidMonth!! > 0) {
            requireView().findViewById<TextView>(R.id.tvPaymentAmount).text =
                "${prePaidMonth!!.toDouble() * amount!!.toDouble()} MT"
        } else {
            requireView().findViewById<TextView>(R.id.tvPaymentAmount).text = "$amount MT"
        }
        // Prefills the number field with AccountBusiness's phoneNumber; the user can still edit it
        // before paying.
        requireView().findViewById<AppCompatEditText>(R.id.edtEmolaNumber).setText(
            AccountBusiness.instance.phoneNumber
        )
        // pagamentoGuide is rendered as HTML. The two-argument fromHtml exists from API 24 (N), so
        // older releases fall back to the single-argument form.
        requireView().findViewById<TextView>(R.id.tvPagameto).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    ftthPayment!!.pagamentoGuide,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(ftthPayment!!.pagamentoGuide)
            }
        println(ftthPayment!!.pagamentoGuide)
        initEvents()
    }

    /**
     * Wires the back button, the three bank spinners, the pay, add and remove buttons, the
     * payment-option radio group and the three receipt images; initView calls it once.
     */
    private fun initEvents() {
        backFragment()
        initSpinner()
        // Pay button. For bank transfer it copies the row fields into the view model and validates
        // the first bankAddNumber rows in the order photos, amounts, codes, duplicates, stopping
        // at the first failure with a warning toast. It then branches again on the selected
        // option.
        requireView().findViewById<RoundTextView>(R.id.btn_payment).setOnClickListener {
            if (requireView().findViewById<RadioButton>(R.id.rabBankTransfer).isChecked) {
                // Amounts and transfer codes are copied from all three rows, including hidden
                // ones; the remove buttons empty a row's text when they hide it.
                viewModel.bankAmount1 =
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_1).text.toString()
                viewModel.bankName1 =
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_1).text.toString()
                viewModel.bankAmount2 =
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_2).text.toString()
                viewModel.bankName2 =
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_2).text.toString()
                viewModel.bankAmount3 =
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_3).text.toString()
                viewModel.bankName3 =
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_3).text.toString()
                // Only the visible rows are checked. Photo presence is read from
                // imgPathPayment1..3 on the view model, which the remove buttons set back to null.
                when (bankAddNumber) {
                    // A single row needs a photo, an amount and a code; there is no duplicate
                    // check.
                    1 -> {
                        if (viewModel.imgPathPayment1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.empty_photo_paymentdetail,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankAmount1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_amount,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankName1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_code,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                    }

                    // Two rows need both photos, both amounts and both codes, and then the two
                    // codes must differ.
                    2 -> {
                        if (viewModel.imgPathPayment1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.empty_photo_paymentdetail,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.imgPathPayment2.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.empty_photo_paymentdetail,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankAmount1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_amount,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankAmount2.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_amount,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankName1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_code,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankName2.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_code,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        // Codes are compared trimmed and ignoring case, so " ab12 " and "AB12"
                        // count as the same transfer. The toast appends row 1's code as typed.
                        if (viewModel.bankName1!!.trim().equals(viewModel.bankName2!!.trim(), true)) {
                            lifecycleActivity.showToast(
                                resources.getString(R.string.ftthPayment_Detail_Duplicate) + ": " + viewModel.bankName1,
                                0,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                    }

                    // Three rows get the same checks for each row, then a pairwise duplicate check
                    // over all three codes.
                    3 -> {
                        if (viewModel.imgPathPayment1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.empty_photo_paymentdetail,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.imgPathPayment2.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.empty_photo_paymentdetail,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.imgPathPayment3.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.empty_photo_paymentdetail,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankAmount1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_amount,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankAmount2.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_amount,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankAmount3.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_amount,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankName1.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_code,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankName2.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_code,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        if (viewModel.bankName3.isNullOrEmpty()) {
                            lifecycleActivity.showToast(
                                null,
                                R.string.pls_input_tranfer_code,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                        // These !! cannot throw, because the isNullOrEmpty checks above have
                        // already returned on null.
                        val b1 = viewModel.bankName1!!.trim()
                        val b2 = viewModel.bankName2!!.trim()
                        val b3 = viewModel.bankName3!!.trim()
                        // A match between any pair rejects the submission, e.g. codes X1, Y2, x1
                        // fail on b1 versus b3.
                        if (b1.equals(b2, true) || b1.equals(b3, true) || b2.equals(b3, true)) {
                            lifecycleActivity.showToast(
                                resources.getString(R.string.ftthPayment_Detail_Duplicate) + ": " + viewModel.bankName1,
                                0,
                                R.drawable.ic_toast_warning
                            )
                            return@setOnClickListener
                        }
                    }
                }
                // Reached only after every check for the current row count has passed.
                requestBankPayment()
            }
            // rabEmola option: an empty number field gets a warning toast. Otherwise the PIN
            // dialog opens, and the flow continues through requestVoucherCode,
            // onRequestVoucherSuccessfully and the OTP dialog.
            if (requireView().findViewById<RadioButton>(R.id.rabEmola).isChecked) {
                if (requireView().findViewById<AppCompatEditText>(R.id.edtEmolaNumber).text!!.isNotEmpty()) {
                    showPopupInputPassword()
                } else {
                    lifecycleActivity.showToast(
                        null,
                        R.string.pls_enter_emola,
                        R.drawable.ic_toast_warning
                    )
                }
            } else if (requireView().findViewById<RadioButton>(R.id.rabPagameto).isChecked) {
                // The guide option hides the pay button in the radio listener, so this branch only
                // logs.
                Log.e("Logger", "rabPagameto")
            } else if (requireView().findViewById<RadioButton>(R.id.rabBankTransfer).isChecked) {
                if (StringUtils.isEmpty(viewModel.imgPathPayment1)) {
                    lifecycleActivity.showToast(
                        null,
                        R.string.empty_photo_paymentdetail,
                        R.drawable.ic_toast_warning
                    )
                    return@setOnClickListener
                }
            }

        }
        // Reveals the next hidden row. The button hides itself once row 3 is shown, so there are
        // at most two taps from a single row.
        requireView().findViewById<RoundTextView>(R.id.btn_add_bank).setOnClickListener {
            when (bankAddNumber) {
                1 -> {
                    requireView().findViewById<LinearLayout>(R.id.add_bank_2).visibility =
                        View.VISIBLE
                    // A new row starts with the first list entry's code, so the view model has a
                    // code before the spinner reports any selection.
                    viewModel.bankCode2 = "ACC"
                    requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).visibility =
                        View.VISIBLE
                    val params =
                        requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).layoutParams as ViewGroup.MarginLayoutParams
                    // When row 2's remove button sits beside the add button it gets a 20-pixel
                    // left margin. With three rows it moves to a 20-pixel right margin instead.
                    params.setMargins(20, 0, 0, 0)
                }

                // Second tap shows row 3, gives it the default code and its remove button, and
                // hides the add button, capping the rows at three.
                2 -> {
                    requireView().findViewById<LinearLayout>(R.id.add_bank_3).visibility =
                        View.VISIBLE
                    viewModel.bankCode3 = "ACC"
                    requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_3).visibility =
                        View.VISIBLE
                    requireView().findViewById<RoundTextView>(R.id.btn_add_bank).visibility =
                        View.GONE
                    val params =
                        requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 20, 0)
                }

            }
            // Incremented after the when, so the branch sees the count before the new row: a count
            // of 1 shows row 2 and then becomes 2.
            bankAddNumber++
        }
        // Removes row 2. When three rows are visible it keeps the row-3 entry by shifting it up,
        // so the visible rows stay contiguous from row 1.
        requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).setOnClickListener {
            when (bankAddNumber) {
                // Two rows: clears every row-2 field, resets its preview and spinner, and hides
                // its own remove button.
                2 -> {
                    requireView().findViewById<LinearLayout>(R.id.add_bank_2).visibility = View.GONE
                    viewModel.imgPathPayment2 = null
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_2)
                        .setText("")
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_2)
                        .setText("")
                    requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_2)
                        .setImageResource(R.drawable.df_scratch_card)
                    currentPhotoPath_2 = ""
                    requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_2)
                        .setSelection(0)
                    viewModel.bankCode2 = ""
                    requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).visibility =
                        View.GONE
                }

                3 -> {
                    // Move the third bank entry into the second slot, then clear the third
                    viewModel.imgPathPayment2 = viewModel.imgPathPayment3
                    viewModel.bankCode2 = viewModel.bankCode3
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_2)
                        .setText(
                            requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_3).text
                        )
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_2).setText(
                        requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_3).text
                    )
                    // Row 2's preview is reloaded from row 3's captured photo path, or reset to the
                    // placeholder when row 3 had none.
                    if (currentPhotoPath_3.isNotEmpty()) {
                        Glide.with(requireContext()).load(currentPhotoPath_3)
                            .into(requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_2))
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_2)
                            .setImageResource(R.drawable.df_scratch_card)
                    }
                    // Row 3's spinner position is copied before that spinner is reset to 0,
                    // because the copy reads its current selection.
                    requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_2)
                        .setSelection(
                            requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_3).selectedItemPosition
                        )
                    requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_3)
                        .setSelection(0)
                    currentPhotoPath_3 = ""
                    requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_3)
                        .setImageResource(R.drawable.df_scratch_card)
                    requireView().findViewById<LinearLayout>(R.id.add_bank_3).visibility = View.GONE
                    viewModel.imgPathPayment3 = null
                    viewModel.bankCode3 = ""
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_3)
                        .setText("")
                    requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_3)
                        .setText("")
                    requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_3).visibility =
                        View.GONE
                }
            }
            // In both cases one row is hidden afterwards, so the add button returns and row 2's
            // remove button goes back to the left margin.
            val params =
                requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(20, 0, 0, 0)
            requireView().findViewById<RoundTextView>(R.id.btn_add_bank).visibility = View.VISIBLE
            // Drops the row count by one, e.g. from 3 to 2 after the shift above.
            bankAddNumber--
        }
        // Row 3's remove button is made visible only by the add button's second branch. It clears
        // row 3 and lowers the count from 3 to 2.
        requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_3).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_3)
                .setImageResource(R.drawable.df_scratch_card)
            requireView().findViewById<LinearLayout>(R.id.add_bank_3).visibility = View.GONE
            viewModel.imgPathPayment3 = null
            requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_3).setText("")
            requireView().findViewById<AppCompatEditText>(R.id.edtTransferCode_3).setText("")
            requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_3).setSelection(0)
            viewModel.bankCode3 = ""
            bankAddNumber--
            currentPhotoPath_3 = ""
            requireView().findViewById<RoundTextView>(R.id.btn_add_bank).visibility = View.VISIBLE
            val params =
                requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_2).layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(20, 0, 0, 0)
            requireView().findViewById<RoundTextView>(R.id.btn_remove_bank_3).visibility = View.GONE
        }
        // Switching payment option toggles which sections and buttons are visible. Nothing in the
        // bank rows or bankAddNumber is reset, so switching back shows the earlier entries.
        requireView().findViewById<RadioGroup>(R.id.radioGroup)
            .setOnCheckedChangeListener { _, checkId ->
                when (checkId) {
                    // Bank transfer shows the bank section, the add button and the pay button, and
                    // hides the number field and the guide.
                    R.id.rabBankTransfer -> {
                        requireView().findViewById<LinearLayout>(R.id.linearEMolaNumber).visibility =
                            View.GONE
                        requireView().findViewById<NestedScrollView>(R.id.linearPagameto).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.linearBankTransfer).visibility =
                            View.VISIBLE
                        requireView().findViewById<RoundTextView>(R.id.btn_payment).visibility =
                            View.VISIBLE
                        requireView().findViewById<RoundTextView>(R.id.btn_add_bank).visibility =
                            View.VISIBLE
                        requireView().findViewById<RoundTextView>(R.id.btn_payment).visibility =
                            View.VISIBLE
                        requireView().findViewById<NestedScrollView>(R.id.scroll_bank_view).visibility =
                            View.VISIBLE
                    }

                    // rabEmola shows the number field and the pay button, and hides the bank
                    // section and the add button.
                    R.id.rabEmola -> {
                        requireView().findViewById<LinearLayout>(R.id.linearEMolaNumber).visibility =
                            View.VISIBLE
                        requireView().findViewById<NestedScrollView>(R.id.linearPagameto).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.linearBankTransfer).visibility =
                            View.GONE
                        requireView().findViewById<RoundTextView>(R.id.btn_payment).visibility =
                            View.VISIBLE
                        requireView().findViewById<RoundTextView>(R.id.btn_add_bank).visibility =
                            View.GONE
                        requireView().findViewById<NestedScrollView>(R.id.scroll_bank_view).visibility =
                            View.VISIBLE
                    }

                    // rabPagameto shows only linearPagameto. The pay button is hidden, so this
                    // option sends no request.
                    R.id.rabPagameto -> {
                        requireView().findViewById<LinearLayout>(R.id.linearEMolaNumber).visibility =
                            View.GONE
                        requireView().findViewById<NestedScrollView>(R.id.linearPagameto).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.linearBankTransfer).visibility =
                            View.GONE
                        requireView().findViewById<RoundTextView>(R.id.btn_payment).visibility =
                            View.GONE
                        requireView().findViewById<RoundTextView>(R.id.btn_add_bank).visibility =
                            View.GONE
                        requireView().findViewById<NestedScrollView>(R.id.scroll_bank_view).visibility =
                            View.GONE
                    }
                }
            }
        // Each receipt image records its row in imageNumber before the permission check, so the
        // captured file and the later upload both go to that row.
        requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_1).setOnClickListener {
            imageNumber = 1
            openMenuPhoto()
        }
        requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_2).setOnClickListener {
            imageNumber = 2
            openMenuPhoto()
        }
        requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_3).setOnClickListener {
            imageNumber = 3
            openMenuPhoto()
        }
    }

    /**
     * Builds one list of 12 bank entries, shared by all three spinners through one adapter. Each
     * spinner's listener writes the chosen entry's code into its own bankCode field.
     */
    private fun initSpinner() {
        val list = arrayListOf<BankModel>()
        list.add(BankModel("ACC", "Access Banco"))
        list.add(BankModel("ABS", "Absa Banco"))
        list.add(BankModel("BCI", "BCI"))
        list.add(BankModel("BIM", "BIM"))
        list.add(BankModel("ECO", "Eco Banco"))
        list.add(BankModel("FCB", "First Capital Banco"))
        list.add(BankModel("FNB", "FNB (First National Bank of Mozambique)"))
        list.add(BankModel("MOZ", "Moza Banco"))
        list.add(BankModel("STA", "Standard Banco"))
        list.add(BankModel("UBA", "UBA"))
        list.add(BankModel("NED", "Ned Banco"))
        list.add(BankModel("OTH", "Other"))
        val bankAdapter = BankSpinnerAdapter(requireContext(), list)
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_1).adapter = bankAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_1).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // The position indexes list directly, so list order must match the adapter's
                // display order.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    viewModel.bankCode1 = list[position].code
                }

                // With nothing selected the first entry's code is used, which matches the "ACC"
                // default given to new rows.
                override fun onNothingSelected(parent: AdapterView<*>) {
                    viewModel.bankCode1 = list[0].code
                }

            }
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_2).adapter = bankAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_2).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    viewModel.bankCode2 = list[position].code
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    viewModel.bankCode2 = list[0].code
                }

            }
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_3).adapter = bankAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_province_3).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    viewModel.bankCode3 = list[position].code
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    viewModel.bankCode3 = list[0].code
                }

            }
    }

    private fun backFragment() {
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.fragment_ftth_payment_detail

    /**
     * Opens the PIN dialog for the rabEmola flow. Any PIN dialog already open is dismissed first,
     * so only one submit listener stays live.
     */
    private fun showPopupInputPassword() {
        if (!isCanShowDialog()) return
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogEnterPin = showDialogEnterPin(lifecycleActivity, object : EnterPinListener {
            override fun onSubmitPinCode(pinCode: String) {
                // PINs of 4 characters or fewer stay in the dialog with an error. Longer ones go
                // to requestVoucherCode together with the number field's text.
                if (pinCode.length < 5) {
                    dialogEnterPin?.showMessageError("PLS, input 6 char")
                } else {
                    viewModel.requestVoucherCode(
                        requireView().findViewById<AppCompatEditText>(R.id.edtEmolaNumber).text.toString(),
                        pinCode
                    )
                }
            }

        })
    }

    /**
     * Second step of the rabEmola flow, called once the voucher request succeeds. It closes the
     * PIN and voucher dialogs before the state check, then opens the OTP dialog, whose submit
     * passes this pin on together with the OTP.
     */
    override fun onRequestVoucherSuccessfully(pin: String?) {
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) return
        dialogEnterOTP = showDialogEnterOTP(lifecycleActivity, object : DialogOTPListener {
            override fun onSubmitOTP(otp: String) {
                // When prePaidMonth is 0 it sends prepaid -1 with the amount argument as the
                // total. Otherwise it sends the month count with remainDebit, e.g. 3 months sends
                // 3 and remainDebit whatever the unit amount is.
                val prepaid =
                    if (prePaidMonth == 0) -1 else prePaidMonth!!
                viewModel.requestPaymentBank(
                    ftthPayment!!.productCode!!,
                    ftthPayment!!.isdn!!,
                    ftthPayment!!.prepaid!!,
                    prepaid,
                    if (prePaidMonth == 0) amount!!.toDouble() else ftthPayment!!.remainDebit!!.toDouble(),
                    otp,
                    pin!!,
                    requireView().findViewById<AppCompatEditText>(R.id.edtEmolaNumber).text!!.toString()
                )
            }

            override fun onDismiss() {
                println("DISMISS")
            }

        })
    }

    /**
     * Sends the bank-transfer payment after the pay button's validation. The last three arguments
     * are empty strings here, unlike the OTP path.
     */
    fun requestBankPayment() {
        var amount1 = 0.0
        var amount2 = 0.0
        var amount3 = 0.0
        if (!StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_1).text.toString())) {
            amount1 =
                requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_1).text.toString()
                    .toDouble()
        }
        if (!StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_2).text.toString())) {
            amount2 =
                requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_2).text.toString()
                    .toDouble()
        }
        if (!StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_3).text.toString())) {
            amount3 =
                requireView().findViewById<AppCompatEditText>(R.id.edtTransferAmount_3).text.toString()
                    .toDouble()
        }
        var prepaid: Int
        var totalAmount: Double
        // With 0 months the rows are summed with prepaid -1, e.g. 100 + 250 + an empty row gives
        // 350.0. Otherwise the month count is sent and the total is remainDebit, ignoring the
        // typed amounts.
        if (prePaidMonth == 0) {
            prepaid = -1
            totalAmount = amount1 + amount2 + amount3
        } else {
            prepaid = prePaidMonth!!
            totalAmount = ftthPayment!!.remainDebit!!.toDouble()
        }
        // A record whose prepaid is 0 overrides both choices above: prepaid becomes 0 and the
        // total becomes remainDebit.
        if (ftthPayment!!.prepaid != null && ftthPayment!!.prepaid == 0) {
            prepaid = 0
            totalAmount = ftthPayment!!.remainDebit!!.toDouble()
        }
        viewModel.requestPaymentBank(
            ftthPayment!!.productCode!!,
            ftthPayment!!.isdn!!,
            ftthPayment!!.prepaid!!,
            prepaid,
            totalAmount,
            "",
            "",
            ""
        )
    }

    /**
     * Shows the server message in an alert; confirming it leaves the screen through
     * checkLastStackAndFinish.
     */
    override fun onRequestBankPaymentSuccess(message: String?) {
        lifecycleActivity.showDialog(R.string.alert, message, R.string.yes, {
            checkLastStackAndFinish(lifecycleActivity)
        }, null, null, false, false)
    }

    /**
     * Closes any open OTP dialog, so a rabEmola payment has to restart from the PIN step, and
     * shows the description as a long warning toast.
     */
    override fun onRequestBankPaymentFailure(description: String?) {
        dialogEnterOTP?.dismissAllowingStateLoss()
        lifecycleActivity.showToast(
            description,
            0,
            R.drawable.ic_toast_warning,
            0,
            Toast.LENGTH_LONG
        )
    }

    /**
     * Shows the error inside the PIN dialog, which stays open, so the user can retry without
     * reopening it.
     */
    override fun onRequestVoucherFailure(message: String?) {
        dialogEnterPin?.showMessageError(message)
    }

    /**
     * Below API 30 (R) a capture needs CAMERA and WRITE_EXTERNAL_STORAGE, and from R on only
     * CAMERA. If already granted the camera opens at once; otherwise the answer is handled in
     * onRequestPermissionsResult under request code 2750.
     */
    private fun checkPermissionCapture() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA) || !PermissionUtils.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 2750
                )
            } else {
                openCam()
            }

        } else {
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA), 2750
                )
            } else {
                openCam()
            }

        }
    }

    /**
     * Opens the camera once request 2750 is granted: below R both results must be granted, and
     * from R on only the first.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2750 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Log.d("per", grantResults, permissions)
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCam()
            }
        } else if (requestCode == 2750 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCam()
        }
    }

    /**
     * Launches the system camera with EXTRA_OUTPUT set to a FileProvider URI for a new temp file,
     * so the full-size photo is written to that file rather than returned in the result intent. If
     * no camera app resolves, or the file cannot be created, nothing happens.
     */
    private fun openCam() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.ralvario.selfcare.provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Every receipt tap goes through the permission check, which opens the camera directly when
     * permission is already held.
     */
    private fun openMenuPhoto() {
        checkPermissionCapture()
    }

    /**
     * Creates an empty .jpg named from the phone number and a to-the-second timestamp.
     * createTempFile adds a unique part, so two shots in the same second do not collide, and it
     * falls back to the default temp directory if getExternalFilesDir returns null. The path is
     * stored in the slot for imageNumber.
     */
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            "${AccountBusiness.instance.phoneNumber}_${timeStamp}",  /* prefix */
            ".jpg",  /* suffix */
            storageDir  /* directory */
        )
        // An imageNumber outside 1..3 leaves every path unchanged, although the file is still
        // created.
        when (imageNumber) {
            1 -> currentPhotoPath_1 = image.absolutePath
            2 -> currentPhotoPath_2 = image.absolutePath
            3 -> currentPhotoPath_3 = image.absolutePath
        }

        return image
    }

    /**
     * Results are handled only on RESULT_OK, so a cancelled capture leaves the row's preview and
     * the view model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICKER_IMAGE) {
                val uri = data?.data
                if (uri != null) {
                    // The gallery branch also needs type to equal REQUEST_PICKER_IMAGE. It targets
                    // row 1's preview and stores the Base64 image without calling uploadImage.
                    if (type == REQUEST_PICKER_IMAGE) {
                        Glide.with(requireContext()).load(uri)
                            .into(requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_1))
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver,
                                uri
                            )
                        viewModel.encodeImage = toBase64(bitmap)
                        getFileExtentsion(requireContext(), uri)
                    }
                }
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // The row is read from imageNumber when the result arrives, and the preview loads
                // straight from the uncompressed file.
                var path = ""
                when (imageNumber) {
                    1 -> {
                        path = currentPhotoPath_1
                        Glide.with(requireContext()).load(currentPhotoPath_1)
                            .into(requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_1))
                    }

                    2 -> {
                        path = currentPhotoPath_2
                        Glide.with(requireContext()).load(currentPhotoPath_2)
                            .into(requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_2))
                    }

                    3 -> {
                        path = currentPhotoPath_3
                        Glide.with(requireContext()).load(currentPhotoPath_3)
                            .into(requireView().findViewById<ImageView>(R.id.iv_photo_payment_detail_3))
                    }
                }
                // The compressor callback decodes the compressed file, stores its Base64 form in
                // encodeImage and only then calls uploadImage with the same row number that chose
                // the path.
                Compressor.compress(requireContext(), false, path
                ) { compressedFileName, compressedFilePath ->
                    val bitmap: Bitmap =
                        BitmapFactory.decodeFile(compressedFilePath)
                    viewModel.encodeImage = toBase64(bitmap)
                    viewModel.uploadImage(imageNumber)
                }
            }
        }
    }

    /**
     * Request codes that separate gallery-pick results from camera results in onActivityResult.
     */
    companion object {
        const val REQUEST_PICKER_IMAGE = 101
        const val REQUEST_IMAGE_CAPTURE = 105
    }
}

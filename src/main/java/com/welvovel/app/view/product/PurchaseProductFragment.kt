/*
 * Shows a purchase screen for one product received through the fragment arguments. It lets the
 * user pick a payment option, a renewal mode, a recipient number or family group and, for prepaid
 * products, a reservation count, then sends the purchase through PurchaseProductViewModel.
 * initData reads the arguments and must run before initView, which fills every view from data and
 * wires the listeners. When isPaymentByEmola is true, pay goes PIN dialog,
 * viewModel.requestVoucherCode, onRequestVoucherSuccessfully, voucher dialog, purchaseProduct;
 * otherwise a confirm dialog either purchases directly or requests an OTP whose dialog then calls
 * purchaseProduct. The listeners write serviceCode, isPaymentByEmola, checkParamAutoRenew,
 * typeTimes and phoneNumberToSend, and purchaseProduct reads them when the request is built.
 */
package com.welvovel.app.view.product

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.DialogOTPListener
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.PurchaseProductNavigator
import com.welvovel.app.model.ProductModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openChooseContact
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showDialogEnterOTP
import com.welvovel.app.utils.showDialogEnterPin
import com.welvovel.app.utils.showDialogVoucherCode
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.PurchaseProductAdapter
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.welvovel.app.view.infinityplan.DialogEnterOTP
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

/**
 * The view model calls back through PurchaseProductNavigator (voucher and OTP results,
 * updateItems). The list adapter reports item clicks through CategoryAdapterListener.
 */
class PurchaseProductFragment : BaseFragment(), PurchaseProductNavigator, CategoryAdapterListener {

    /**
     * Created in initData; initView calls setActivity and setNavigator on it, so initData has to
     * run first.
     */
    private lateinit var viewModel: PurchaseProductViewModel
    /**
     * lateinit because it is only built in initView; updateItems checks isInitialized so items
     * delivered earlier are ignored instead of throwing.
     */
    private lateinit var adapter: PurchaseProductAdapter
    /**
     * Product read from the "KEY_DATA" argument; stays null when the argument is absent or
     * unparcelling throws. The later data!! uses sit inside branches that are only reached after a
     * data?. check has matched, so data is non-null there.
     */
    private var data: ProductModel? = null
    /**
     * Kept so each show first dismisses the previous PIN dialog; also dismissed on back, onResume
     * and onDestroyView.
     */
    var dialogEnterPin: DialogEnterPin? = null
    /**
     * Previous OTP dialog, dismissed before a new one is shown in showDialogEnterOTP.
     */
    var dialogEnterOTP: DialogEnterOTP? = null
    /**
     * Voucher dialog whose error text and dismissal are driven by the purchase callback in
     * purchaseProduct.
     */
    var dialogVoucherCode: DialogVoucherCode? = null
    /**
     * When set, the purchase targets a family group: the phone field shows the group name and is
     * locked, validation skips the phone-format check, and groupId.toString() is sent as the
     * recipient together with the group name.
     */
    private var familyGroupData: FamilyGroupItem? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase_product
    }

    private var radioChooseTime = 0
    private var productCode: String = ""
    /**
     * Picks the pay-button flow (PIN and voucher when true, confirm dialog and optional OTP when
     * false) and is sent as isEmola. It stays true when paymentBy matches none of 0, 1 or 2.
     */
    private var isPaymentByEmola = true
    /**
     * Code of the selected payment option, sent as serviceCode. initView sets it from paymentBy
     * and each payment radio listener replaces it; it stays null when paymentBy is none of 0, 1 or
     * 2 and no option is tapped.
     */
    private var serviceCode: String? = null
    /**
     * Product id handed to viewModel.loadReferences; null when no product was passed.
     */
    private var serviceIdSelected: String? = ""
    /**
     * Starts as the account number from phoneNumberWithoutZero and is copied into the phone field
     * when there is no family group. It is later overwritten with the field text or the group id
     * before a purchase or navigation.
     */
    private var phoneNumberToSend: String? = AccountBusiness.getInstance().phoneNumberWithoutZero
    /**
     * Sent as autoRenew: 1 when the auto-renew option is chosen, -1 otherwise, including products
     * without the renewal choice.
     */
    private var checkParamAutoRenew = -1
    /**
     * Entries of prepaid_value split on commas, for example "1,3,5" gives ["1","3","5"].
     * setUpPrePaidData adds one radio button per entry in this order, and purchaseProduct maps the
     * checked button back to its entry by child position.
     */
    private var arrayRadio: List<String> = listOf()
    /**
     * 0 means the count is picked from the radio list (btn_recommend), 1 means it is typed into
     * edit_times (btn_other). validatePayment and purchaseProduct branch on it.
     */
    private var typeTimes = 0
    private var prepaidTitle = ""

    /**
     * Reads the product and optional family group from the arguments, relabels the phone field for
     * some services and prepares the prepaid list. Any exception while unparcelling is logged and
     * leaves the fields null, so initView then shows an empty screen.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(
            PurchaseProductViewModel::class.java
        )

        arguments?.run {
            try {
                data = (getParcelable<ProductModel>("KEY_DATA"))
                familyGroupData = (getParcelable<FamilyGroupItem>("FAMILY_GROUP_ITEM"))
            } catch (e: Exception) {
                e.safeLog()
            }
        }
        // Taken before the label checks so loadReferences in initView gets the product id, or null
        // without a product.
        serviceIdSelected = data?.id

        val serviceName = data?.serviceName
        // Case-sensitive substring match on the service name; a name containing "ADOIS" gets its
        // own phone label.
        if (serviceName?.contains("ADOIS") == true) {
            requireView().findViewById<AppCompatTextView>(R.id.label_phone_number).text =
                getString(R.string.phone_number_label_ADOIS)
        }

        // Checked after the name rule, so a product matching both ends up with the partner label.
        if (data?.serviceCode?.startsWith("AD.") == true) {
            requireView().findViewById<AppCompatTextView>(R.id.label_phone_number).text =
                getString(R.string.partner_phone_number)
        }

        // Only prepaid products (prepaid == 1) get a title and count list; prepaid_value must be
        // present then, because the split result is unwrapped with !!.
        if(data?.prepaid == 1){
            prepaidTitle = data?.prepaid_title.toString()
            arrayRadio = data?.prepaid_value?.split(",")!!
        }
    }

    /**
     * Builds one radio button per arrayRadio entry, then fills the prepaid title and note and
     * shows the prepaid section. initView calls it only for prepaid products, so arrayRadio is
     * already filled by initData.
     */
    private fun setUpPrePaidData(){
        arrayRadio.forEach {
            val rdbtn = RadioButton(requireContext())
            // Label is the value plus the time string, with an "s" appended for every value except
            // "1"; "3" becomes "3 " + time + "s".
            if(it=="1"){
                rdbtn.text = "$it ${getString(R.string.time)}"
            }else{
                rdbtn.text = "$it ${getString(R.string.time)}s"
            }
            // RadioGroup assigns an id to a child RadioButton that has none when it is added, so
            // the button must be added before check(rdbtn.id) is called.
            requireView().findViewById<RadioGroup>(R.id.group_choose_times).addView(rdbtn)
            // Preselects the button whose value equals the first entry. With a duplicate such as
            // "1,2,1", the later match is checked again and RadioGroup keeps only that one
            // selected.
            if(it == arrayRadio[0]){
                requireView().findViewById<RadioGroup>(R.id.group_choose_times)
                    .check(rdbtn.id)
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.prepaid_title).text = data?.prepaid_title
        // The "/MAX" placeholder in min_max_time is replaced by prepaid_max_value; with a maximum
        // of 10 the note reads with "10" in that place.
        requireView().findViewById<TextView>(R.id.tv_note).text =
            getString(R.string.min_max_time).replace("/MAX", data?.prepaid_max_value.toString())
        requireView().findViewById<LinearLayoutCompat>(R.id.layout_purchase_time_prepaid).visibility = View.VISIBLE
    }

    /**
     * Fills every view from data and wires all listeners; requires initData to have run. The order
     * is prepaid list, WebView setup, payment options, renewal options, second payment options,
     * recipient field, listeners, amount, list and prepaid mode buttons.
     */
    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        // The fragment receives the view model's voucher, OTP and item callbacks from here on.
        viewModel.setNavigator(this)
        if(data?.prepaid == 1){
            setUpPrePaidData()
        }
        // WebView settings are applied before any description HTML is loaded below.
        configWebView()
        // Starting renewal value matches the radio preselected further down: auto-renew (1) when
        // service_status_feature is 0, otherwise -1.
        if (data?.service_is_check_auto_renew == 1) {
            checkParamAutoRenew = if (data?.service_status_feature == 0) 1 else -1
        }
        Log.e("\u00e1dasdasd", data?.service_status_feature)
        Log.e("\u00e1dasdasd", data?.service_is_check_auto_renew)

        // Initial payment method selection
        when (data?.paymentBy) {
            // paymentBy 0 shows only the emola option: it is checked, its code becomes serviceCode
            // and the account-balance radio and descriptions are hidden.
            0 -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked =
                    true
                serviceCode = data?.service_code_by_payment_emola
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked =
                    false

                requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_description_account_balance).visibility =
                    View.INVISIBLE
                requireView().findViewById<WebView>(R.id.web_view_description_account_balance).visibility =
                    View.INVISIBLE

                // A description containing "<" counts as HTML and goes into the WebView; anything
                // else goes into the TextView while the WebView container is hidden and the text
                // container shown.
                if (data!!.service_desc_by_payment_emola.toString().contains("<")) {
                    // Loaded with no base URL and no history URL, so the HTML string is rendered
                    // as given.
                    requireView().findViewById<WebView>(R.id.web_view_description_emola)
                        .loadDataWithBaseURL(
                            null,
                            data!!.service_desc_by_payment_emola!!,
                            "text/html; charset=utf-8",
                            "utf8",
                            null
                        );
                } else {
                    requireView().findViewById<TextView>(R.id.tv_description_emola).text =
                        data!!.service_desc_by_payment_emola
                    requireView().findViewById<LinearLayout>(R.id.ln_check_wv_desc).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc).visibility =
                        View.VISIBLE
                }
                isPaymentByEmola = true
            }
            // paymentBy 1 mirrors case 0 for the account balance option and sets isPaymentByEmola
            // to false.
            1 -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked =
                    true
                serviceCode = data?.sv_code_by_payment_accbalance
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked =
                    false

                requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_description_emola).visibility =
                    View.INVISIBLE
                requireView().findViewById<WebView>(R.id.web_view_description_emola).visibility =
                    View.INVISIBLE

                if (data!!.sv_desc_by_payment_accbalance.toString().contains("<")) {
                    requireView().findViewById<WebView>(R.id.web_view_description_account_balance)
                        .loadDataWithBaseURL(
                            null,
                            data!!.sv_desc_by_payment_accbalance!!,
                            "text/html; charset=utf-8",
                            "utf8",
                            null
                        );
                } else {
                    requireView().findViewById<TextView>(R.id.tv_description_account_balance).text =
                        data!!.sv_desc_by_payment_accbalance
                    requireView().findViewById<LinearLayout>(R.id.ln_check_wv_desc).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc).visibility =
                        View.VISIBLE
                }
                isPaymentByEmola = false
            }
            // paymentBy 2 shows both options with emola preselected. The descriptions are placed
            // according to which of the two contain "<": both, neither, or exactly one.
            2 -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked =
                    true
                serviceCode = data?.service_code_by_payment_emola
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked =
                    false

                requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).visibility =
                    View.VISIBLE

                if (data!!.service_desc_by_payment_emola.toString()
                        .contains("<") && data!!.sv_desc_by_payment_accbalance.toString()
                        .contains("<")
                ) {
                    // Each HTML description is wrapped in a div whose CSS breaks long words and
                    // hyphenates, so text wraps inside the narrow WebView.
                    val css =
                        "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_by_payment_emola + "</div >\n"
                    val css2 =
                        "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.sv_desc_by_payment_accbalance + "</div >\n"
                    requireView().findViewById<WebView>(R.id.web_view_description_emola)
                        .loadDataWithBaseURL(
                            null,
                            css,
                            "text/html; charset=utf-8",
                            "utf8",
                            null
                        );
                    requireView().findViewById<WebView>(R.id.web_view_description_account_balance)
                        .loadDataWithBaseURL(
                            null,
                            css2,
                            "text/html; charset=utf-8",
                            "utf8",
                            null
                        );
                } else if (!data!!.service_desc_by_payment_emola.toString()
                        .contains("<") && !data!!.sv_desc_by_payment_accbalance.toString()
                        .contains("<")
                ) {
                    // Neither description is HTML: both go into TextViews and the WebView
                    // container is hidden.
                    requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ln_check_wv_desc).visibility =
                        View.GONE

                    requireView().findViewById<TextView>(R.id.tv_description_emola).text =
                        data!!.service_desc_by_payment_emola
                    requireView().findViewById<TextView>(R.id.tv_description_account_balance).text =
                        data!!.sv_desc_by_payment_accbalance
                } else if (data!!.service_desc_by_payment_emola.toString()
                        .contains("<") || data!!.sv_desc_by_payment_accbalance.toString()
                        .contains("<")
                ) {
                    // Only one description is HTML, since the branches above removed the both and
                    // neither cases. That one is wrapped and loaded into its WebView with its
                    // TextView hidden; the other's WebView is hidden and its text shown.
                    if (data!!.service_desc_by_payment_emola.toString().contains("<")) {
                        requireView().findViewById<WebView>(R.id.web_view_description_account_balance).visibility =
                            View.INVISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_description_emola).visibility =
                            View.INVISIBLE
                        val css =
                            "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_by_payment_emola + "</div >\n"
                        requireView().findViewById<WebView>(R.id.web_view_description_emola)
                            .loadDataWithBaseURL(
                                null,
                                css,
                                "text/html; charset=utf-8",
                                "utf8",
                                null
                            );
                        requireView().findViewById<TextView>(R.id.tv_description_account_balance).text =
                            data!!.sv_desc_by_payment_accbalance
                    } else {
                        requireView().findViewById<WebView>(R.id.web_view_description_emola).visibility =
                            View.INVISIBLE
                        requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_description_account_balance).visibility =
                            View.INVISIBLE
                        val css =
                            "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.sv_desc_by_payment_accbalance + "</div >\n"
                        requireView().findViewById<WebView>(R.id.web_view_description_account_balance)
                            .loadDataWithBaseURL(
                                null,
                                css,
                                "text/html; charset=utf-8",
                                "utf8",
                                null
                            );
                        requireView().findViewById<TextView>(R.id.tv_description_emola).text =
                            data!!.service_desc_by_payment_emola
                    }
                }
                // Emola is the preselected option for paymentBy 2, so the PIN flow is the default.
                isPaymentByEmola = true
            }
        }
        // Auto-renew options
        if (data?.service_is_check_auto_renew == 1) {
            // Renewal radio preselected from service_status_feature: 0 selects auto-renew, any
            // other value one time, consistent with checkParamAutoRenew set above.
            if (data!!.service_status_feature == 0) {
                requireView().findViewById<RadioButton>(R.id.rb_auto_renew).isChecked =
                    true
            } else {
                requireView().findViewById<RadioButton>(R.id.rb_one_time).isChecked =
                    true
            }
            // Same placement rule as the payment descriptions: both HTML, neither HTML, or exactly
            // one HTML.
            if (data!!.service_desc_auto_renew.toString()
                    .contains("<") && data!!.service_desc_one_time.toString().contains("<")
            ) {
                val css =
                    "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_auto_renew + "</div >\n"
                val css2 =
                    "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_one_time + "</div >\n"
                requireView().findViewById<WebView>(R.id.web_view_description_auto_renew)
                    .loadDataWithBaseURL(
                        null,
                        css,
                        "text/html; charset=utf-8",
                        "utf8",
                        ""
                    );
                requireView().findViewById<WebView>(R.id.web_view_description_one_time)
                    .loadDataWithBaseURL(
                        null,
                        css2,
                        "text/html; charset=utf-8",
                        "utf8",
                        ""
                    );

            } else if (!data!!.service_desc_auto_renew.toString()
                    .contains("<") && !data!!.service_desc_one_time.toString().contains("<")
            ) {
                requireView().findViewById<LinearLayout>(R.id.ln_check_tv_auto_renew).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ln_check_wv_auto_renew).visibility =
                    View.GONE

                requireView().findViewById<TextView>(R.id.tv_description_one_time).text =
                    data!!.service_desc_one_time
                requireView().findViewById<TextView>(R.id.tv_description_auto_renew).text =
                    data!!.service_desc_auto_renew
            } else if (data!!.service_desc_auto_renew.toString()
                    .contains("<") || data!!.service_desc_one_time.toString().contains("<")
            ) {
                // Exactly one renewal description is HTML: it goes to its WebView and the other
                // goes to its TextView.
                if (data!!.service_desc_auto_renew.toString().contains("<")) {
                    requireView().findViewById<WebView>(R.id.web_view_description_one_time).visibility =
                        View.INVISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ln_check_tv_auto_renew).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_description_auto_renew).visibility =
                        View.INVISIBLE
                    val css =
                        "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_auto_renew + "</div >\n"
                    requireView().findViewById<WebView>(R.id.web_view_description_auto_renew)
                        .loadDataWithBaseURL(
                            null,
                            css,
                            "text/html; charset=utf-8",
                            "utf8",
                            null
                        );
                    requireView().findViewById<TextView>(R.id.tv_description_one_time).text =
                        data!!.service_desc_one_time
                } else {
                    requireView().findViewById<WebView>(R.id.web_view_description_auto_renew).visibility =
                        View.INVISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ln_check_tv_auto_renew).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_description_one_time).visibility =
                        View.INVISIBLE
                    val css =
                        "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_one_time + "</div >\n"
                    requireView().findViewById<WebView>(R.id.web_view_description_one_time)
                        .loadDataWithBaseURL(
                            null,
                            css,
                            "text/html; charset=utf-8",
                            "utf8",
                            null
                        )
                    requireView().findViewById<TextView>(R.id.tv_description_auto_renew).text =
                        data!!.service_desc_auto_renew
                }
            }
        } else if (data?.service_is_check_auto_renew == 0) {
            // Products with service_is_check_auto_renew 0 hide the renewal section; other values
            // besides 1 leave the layout as inflated.
            requireView().findViewById<AppCompatTextView>(R.id.renew_label).visibility = View.GONE
            requireView().findViewById<RadioGroup>(R.id.radio_group_check_auto_renew).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ln_check_tv_auto_renew).visibility =
                View.GONE
        }

        // Second eMola payment option
        if (!data?.service_code_by_payment_emola2.isNullOrEmpty()) {
            // The second emola option appears only when its service code is non-empty; it shares
            // the ln_check_box_2 row and desc_2 block with the second balance option.
            requireView().findViewById<LinearLayout>(R.id.ln_check_box_2).visibility = View.VISIBLE
            requireView().findViewById<AppCompatRadioButton>(R.id.rb_left_2).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.desc_2).visibility = View.VISIBLE
            requireView().findViewById<WebView>(R.id.web_view_description_emola_2).visibility =
                View.VISIBLE
            // HTML descriptions are wrapped and loaded into the WebView; other text goes to the
            // TextView in ln_check_tv_desc_2.
            if (!data?.service_desc_by_payment_emola2.isNullOrEmpty() && data!!.service_desc_by_payment_emola2.toString()
                    .contains("<")
            ) {
                val css =
                    "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.service_desc_by_payment_emola2 + "</div >\n"
                requireView().findViewById<LinearLayout>(R.id.ln_check_wv_desc_2).visibility =
                    View.VISIBLE
                requireView().findViewById<WebView>(R.id.web_view_description_emola_2).visibility =
                    View.VISIBLE
                requireView().findViewById<WebView>(R.id.web_view_description_emola_2)
                    .loadDataWithBaseURL(
                        null,
                        css,
                        "text/html; charset=utf-8",
                        "utf8",
                        null
                    );
            } else if (!data!!.service_desc_by_payment_emola2.toString().contains("<")) {
                requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc_2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_description_emola_2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_description_emola_2).text =
                    data!!.service_desc_by_payment_emola2.toString()
            }
        }

        // Second account balance payment option
        if (!data?.sv_code_by_payment_accbalance2.isNullOrEmpty()) {
            // Second account balance option, shown on the same terms as the second emola option;
            // either or both can appear.
            requireView().findViewById<LinearLayout>(R.id.ln_check_box_2).visibility = View.VISIBLE
            requireView().findViewById<AppCompatRadioButton>(R.id.rb_right_2).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.desc_2).visibility = View.VISIBLE
            requireView().findViewById<WebView>(R.id.web_view_description_account_balance_2).visibility =
                View.VISIBLE
            // Same HTML or text split as the second emola description.
            if (!data?.sv_desc_by_payment_accbalance2.isNullOrEmpty() && data!!.sv_desc_by_payment_accbalance2.toString()
                    .contains("<")
            ) {
                val css =
                    "<div   style=\"overflow-wrap: break-word; word-wrap: break-word; -ms-word-break: break-all; word-break: break-all; word-break: break-word; -ms-hyphens: auto; -moz-hyphens: auto; -webkit-hyphens: auto; hyphens: auto; \"\n>" + data!!.sv_desc_by_payment_accbalance2 + "</div >\n"
                requireView().findViewById<LinearLayout>(R.id.ln_check_wv_desc_2).visibility =
                    View.VISIBLE
                requireView().findViewById<WebView>(R.id.web_view_description_account_balance_2).visibility =
                    View.VISIBLE
                requireView().findViewById<WebView>(R.id.web_view_description_account_balance_2)
                    .loadDataWithBaseURL(
                        null,
                        css,
                        "text/html; charset=utf-8",
                        "utf8",
                        null
                    );
            } else if (!data!!.sv_desc_by_payment_accbalance2.toString().contains("<")) {
                requireView().findViewById<LinearLayout>(R.id.ln_check_tv_desc_2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_description_account_balance_2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_description_account_balance_2).text =
                    data!!.sv_desc_by_payment_accbalance2.toString()
            }
        }

        if (familyGroupData == null) {
            // Without a family group the phone field and contact picker stay usable and the field
            // starts with phoneNumberToSend.
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isFocusable = true
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isEnabled = true
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isClickable = true
            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isFocusable =
                true
            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isEnabled = true
            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isClickable =
                true

            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)
                .setText(phoneNumberToSend)
        } else {
            // With a family group the label changes, the field shows the group name, and both the
            // field and the picker are disabled so the recipient cannot be edited.
            requireView().findViewById<AppCompatTextView>(R.id.label_phone_number).text =
                context?.getString(R.string.family_group)

            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)
                .setText(familyGroupData?.name)
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isFocusable =
                false
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isClickable =
                false
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isEnabled = false

            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isFocusable =
                false
            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isClickable =
                false
            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isEnabled = false
        }

        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The PIN dialog is dismissed before leaving so it does not remain over the
                    // next screen.
                    dialogEnterPin?.dismissAllowingStateLoss()
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })
        // Any change in the renewal group recomputes the value from rb_auto_renew alone: 1 when it
        // is checked, otherwise -1.
        requireView().findViewById<RadioGroup>(R.id.radio_group_check_auto_renew)
            .setOnCheckedChangeListener { group, i ->
                if (requireView().findViewById<RadioButton>(R.id.rb_auto_renew).isChecked) {
                    checkParamAutoRenew = 1
                } else {
                    checkParamAutoRenew = -1
                }
            }
        requireView().findViewById<RoundTextView>(R.id.btn_pay_now)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    Log.e("123123", checkParamAutoRenew.toString())
                    // Nothing happens until validatePayment passes; then isPaymentByEmola picks
                    // the PIN and voucher flow or the confirm dialog.
                    if (validatePayment()) {
                        if (isPaymentByEmola) {
                            showPopupInputPassword()
                        } else {
                            purchaseByScarfCard()
                        }
                    }
                }
            })
        // The four payment radios sit in different containers, so each listener unchecks the other
        // three itself to keep one selection. The unchecked buttons call their listeners with
        // false, which do nothing. The checked one sets serviceCode and isPaymentByEmola.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    serviceCode = data?.service_code_by_payment_emola
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_left_2).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_right_2).isChecked =
                        false
                    productCode = "Airtime"
                    isPaymentByEmola = true
                }
            }
        // Second emola option: uses service_code_by_payment_emola2 and keeps the PIN and voucher
        // flow.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_left_2)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    serviceCode = data?.service_code_by_payment_emola2
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_right_2).isChecked =
                        false
                    productCode = "Airtime"
                    isPaymentByEmola = true
                }
            }
        // First balance option: uses sv_code_by_payment_accbalance and switches the pay button to
        // the confirm and OTP flow.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    serviceCode = data?.sv_code_by_payment_accbalance
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_left_2).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_right_2).isChecked =
                        false
                    productCode = "Airtime"
                    isPaymentByEmola = false
                }
            }
        // Second balance option: uses sv_code_by_payment_accbalance2 with the confirm and OTP
        // flow.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_right_2)
            .setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    serviceCode = data?.sv_code_by_payment_accbalance2
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_left_2).isChecked =
                        false
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked =
                        false
                    productCode = "Airtime"
                    isPaymentByEmola = false
                }
            }
        requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact)
            .setOnClickListener {
                // Request code 7 is the one onActivityResult matches to read the picked contact.
                openChooseContact(lifecycleActivity, 7)
            }

        // The amount is fixed to the product price and cannot be edited; validatePayment still
        // requires it to be non-empty.
        requireView().findViewById<AppCompatEditText>(R.id.edit_amount).isEnabled = false

        data?.let { data ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_package_name).text =
                data.serviceName
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount)
                .setText(data.price.toString())
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_balance).text =
            requireContext().getString(R.string.label_balance) + ":"

        /*Populate recycler view*/
        adapter = PurchaseProductAdapter(requireContext())
        adapter.listener = this
        val layoutManager =
            CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_silver_purchase).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_silver_purchase).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_view_silver_purchase).adapter =
            adapter
        adapter.notifyDataSetChanged()

        // Called after the adapter exists, so the isInitialized check in updateItems lets the
        // result through.
        viewModel.loadReferences(serviceIdSelected)

        /*Prepaid*/

        requireView().findViewById<RoundTextView>(R.id.btn_recommend).setOnClickListener {
            requireView().findViewById<RadioGroup>(R.id.group_choose_times).visibility =
                View.VISIBLE
            requireView().findViewById<RoundLinearLayout>(R.id.layout_input_times).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_note).visibility =
                View.GONE
            typeTimes = 0
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_recommend), true)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_other), false)
        }

        // Other mode: typed count visible with the min/max note, radio list hidden, typeTimes 1.
        requireView().findViewById<RoundTextView>(R.id.btn_other).setOnClickListener {
            requireView().findViewById<RadioGroup>(R.id.group_choose_times).visibility = View.GONE
            requireView().findViewById<RoundLinearLayout>(R.id.layout_input_times).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_note).visibility =
                View.VISIBLE
            typeTimes = 1
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_recommend), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_other), true)
        }
    }

    /**
     * Selected buttons get an orange background with white text; unselected ones the reverse, so
     * exactly one of the two mode buttons looks active.
     */
    private fun setupButton(button: RoundTextView, isSelected: Boolean) {
        if (isSelected) {
            button.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.getInstance(),
                    R.color.deep_orange_400
                )
            )
            button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white))
        } else {
            button.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.getInstance(),
                    R.color.white
                )
            )
            button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.deep_orange_400))
        }
    }

    /**
     * Refreshes account info on every start while logged in and shows the main package amount
     * followed by " MT" in tv_balance_value. The processing dialog is dismissed on both outcomes.
     */
    override fun onStart() {
        super.onStart()
        if (AccountBusiness.getInstance().isLogin) {
            lifecycleActivity.showProcessingDialog()
            App.getInstance().loadAccountInfo(object : OnSubmitCodeListener {
                override fun onSubmitCodeSuccessfully() {
                    lifecycleActivity.dismissProcessingDialog()
                    // The callback can arrive after the fragment view is destroyed; view is then
                    // null and the balance update is skipped.
                    val root = view ?: return

                    val packageMain =
                        AccountBusiness.getInstance().getPackageMain(root.context)

                    root.findViewById<AppCompatTextView>(R.id.tv_balance_value).text =
                        packageMain.amount + " MT"
                }

                override fun onSubmitCodeFailure(errorMessage: String?) {
                    lifecycleActivity.dismissProcessingDialog()
                }
            })
        }
    }

    /**
     * Configures the four WebViews used by the first payment options and the renewal choices: no
     * scrollbars, overview mode, transparent background (colour 0) and text at 90 percent.
     */
    private fun configWebView() {
        requireView().findViewById<WebView>(R.id.web_view_description_account_balance).isVerticalScrollBarEnabled =
            false
        requireView().findViewById<WebView>(R.id.web_view_description_account_balance).isHorizontalScrollBarEnabled =
            false

        requireView().findViewById<WebView>(R.id.web_view_description_auto_renew).isHorizontalScrollBarEnabled =
            false
        requireView().findViewById<WebView>(R.id.web_view_description_auto_renew).isVerticalScrollBarEnabled =
            false

        requireView().findViewById<WebView>(R.id.web_view_description_one_time).isVerticalScrollBarEnabled =
            false
        requireView().findViewById<WebView>(R.id.web_view_description_one_time).isHorizontalScrollBarEnabled =
            false

        requireView().findViewById<WebView>(R.id.web_view_description_emola).isVerticalScrollBarEnabled =
            false
        requireView().findViewById<WebView>(R.id.web_view_description_emola).isHorizontalScrollBarEnabled =
            false

        requireView().findViewById<WebView>(R.id.web_view_description_one_time).settings.loadWithOverviewMode =
            true
        requireView().findViewById<WebView>(R.id.web_view_description_auto_renew).settings.loadWithOverviewMode =
            true
        requireView().findViewById<WebView>(R.id.web_view_description_emola).settings.loadWithOverviewMode =
            true
        requireView().findViewById<WebView>(R.id.web_view_description_account_balance).settings.loadWithOverviewMode =
            true

        requireView().findViewById<WebView>(R.id.web_view_description_account_balance)
            .setBackgroundColor(0)
        requireView().findViewById<WebView>(R.id.web_view_description_emola)
            .setBackgroundColor(0)
        requireView().findViewById<WebView>(R.id.web_view_description_one_time)
            .setBackgroundColor(0)
        requireView().findViewById<WebView>(R.id.web_view_description_auto_renew)
            .setBackgroundColor(0)

        requireView().findViewById<WebView>(R.id.web_view_description_auto_renew).settings.textZoom =
            90
        requireView().findViewById<WebView>(R.id.web_view_description_one_time).settings.textZoom =
            90
        requireView().findViewById<WebView>(R.id.web_view_description_account_balance).settings.textZoom =
            90
        requireView().findViewById<WebView>(R.id.web_view_description_emola).settings.textZoom =
            90

        // The descriptions are not scrollable on their own
        requireView().findViewById<WebView>(R.id.web_view_description_auto_renew)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean =
                    event.action == MotionEvent.ACTION_MOVE
            })
        requireView().findViewById<WebView>(R.id.web_view_description_one_time)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean =
                    event.action == MotionEvent.ACTION_MOVE
            })
        requireView().findViewById<WebView>(R.id.web_view_description_account_balance)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean =
                    event.action == MotionEvent.ACTION_MOVE
            })
        requireView().findViewById<WebView>(R.id.web_view_description_emola)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean =
                    event.action == MotionEvent.ACTION_MOVE
            })
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: empty phone,
     * invalid phone (not checked for family groups, whose field holds a name), empty amount, then
     * the prepaid count rules.
     */
    fun validatePayment(): Boolean {
        if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).text)) {
            lifecycleActivity.showToast(null, R.string.msg_phone_number_empty)
            return false

        } else if (Utilities.isInvalidPhoneNumber(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).text.toString()) && familyGroupData == null) {
            lifecycleActivity.showToast(null, R.string.msg_phone_number_invalid)
            return false
        } else if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).text)) {
            lifecycleActivity.showToast(null, R.string.msg_amount_empty)
            return false
        } else if (data?.prepaid == 1){
            // In list mode a checked radio is required; checkedRadioButtonId is -1 when none is
            // checked.
            if(typeTimes == 0 && requireView().findViewById<RadioGroup>(R.id.group_choose_times).checkedRadioButtonId == -1){
                lifecycleActivity.showToast(null, R.string.choose_reserve_times, R.drawable.ic_toast_warning)
                return false
            }else if (typeTimes == 1 && requireView().findViewById<AppCompatEditText>(R.id.edit_times).text?.length == 0){
                lifecycleActivity.showToast(null, R.string.fill_reserve_times, R.drawable.ic_toast_warning)
                return false
            }else if (typeTimes == 1 && !((requireView().findViewById<AppCompatEditText>(R.id.edit_times).text.toString()
                    .toInt() >= 1) && (requireView().findViewById<AppCompatEditText>(R.id.edit_times).text.toString()
                    .toInt() <= data?.prepaid_max_value!!))) {
                lifecycleActivity.showToast(getString(R.string.input_reverse_invalid).replace("/MIN","1").replace("/MAX", "${data?.prepaid_max_value}"), 0, R.drawable.ic_toast_warning)
                return false
            }
        }
        return true
    }

    /**
     * Handles the contact picker started with request code 7. On RESULT_OK, and only while a
     * dialog can be shown, the number is saved under PREF_LAST_NUMBER_TO_SEND, written to the
     * field and the cursor moved to its end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK && isCanShowDialog()) {
                val phoneNumber =
                    Utilities.getPhoneNumberFromIntent(lifecycleActivity, data)
                SPUtils.getInstance().put("PREF_LAST_NUMBER_TO_SEND", phoneNumber)
                requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)
                    .setText(phoneNumber)
                requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)
                    .setSelection(
                        (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString().length
                    )
            }
        }
    }

    /**
     * Replaces any open PIN dialog. A submitted PIN goes to viewModel.requestVoucherCode, whose
     * result returns through onRequestVoucherSuccessfully or onRequestVoucherFailure.
     */
    fun showPopupInputPassword() {
        dialogEnterPin?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) return
        dialogEnterPin = lifecycleActivity.showDialogEnterPin(object : EnterPinListener {
            override fun onSubmitPinCode(pinCode: String) {
                data?.run {
                    viewModel.requestVoucherCode(pinCode)
                }
            }
        })
    }

    /**
     * Shown after an OTP was requested for the balance flow. The submitted code is sent with the
     * group id as recipient when a family group is set, otherwise with the phone field text, and
     * with an empty voucher.
     */
    private fun showDialogEnterOTP() {
        dialogEnterOTP?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) return
        dialogEnterOTP = lifecycleActivity.showDialogEnterOTP(object : DialogOTPListener {

            override fun onSubmitOTP(otpCode: String) {
                phoneNumberToSend =  if(familyGroupData != null){
                    familyGroupData?.groupId.toString()
                } else{
                    (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString()
                }
                purchaseProduct(phoneNumberToSend!!, otpCode, "", checkParamAutoRenew, familyGroupName = if (familyGroupData != null) familyGroupData?.name else null)
            }

            // Puts the status bar back when the dialog closes, as long as the fragment can still
            // host dialogs.
            override fun onDismiss() {
                if (isCanShowDialog())
                    BarUtils.setStatusBarVisibility(requireActivity(), true)
            }
        })
    }

    /**
     * A voucher request succeeded: the PIN dialog and any earlier voucher dialog are closed and a
     * new voucher dialog is opened with the configured aliasEmola. Submitting it makes the
     * purchase with that voucher and the current renewal value.
     */
    override fun onRequestVoucherSuccessfully() {
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) return
        dialogVoucherCode =
            lifecycleActivity.showDialogVoucherCode(
                ConfigBusiness.getInstance().aliasEmola,
                object : DialogVoucherCodeListener {

                    override fun onSubmitVoucher(voucherCode: String) {
                        data?.run {
                            phoneNumberToSend =
                                if (familyGroupData != null) {
                                    familyGroupData?.groupId.toString()
                                } else {
                                    (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString()
                                }
                            purchaseProduct(
                                phoneNumberToSend!!,
                                voucherCode = voucherCode,
                                autoRenew = checkParamAutoRenew,
                                familyGroupName = if (familyGroupData != null) familyGroupData?.name else null
                            )
                        }
                    }

                    override fun onDismiss() {
                        if (isCanShowDialog())
                            BarUtils.setStatusBarVisibility(requireActivity(), true)
                    }
                })
    }

    /**
     * Builds and sends the purchase. For prepaid products newPrice holds the reservation count and
     * is sent as prepaidTime; serviceCode, isPaymentByEmola and the family name come from the
     * fragment state. Success dismisses the voucher dialog and failure shows the error in it;
     * either call does nothing when no voucher dialog exists.
     */
    fun purchaseProduct(
        mPhone: String,
        otp: String? = null,
        voucherCode: String? = "",
        autoRenew: Int,
        familyGroupName: String? = null
    ) {
        var newPrice = ""
        if (data?.prepaid == 1){
            // For prepaid products the price sent is a reservation count, not the product price.
            // With typeTimes 0 it is the entry of the checked radio button's position. With
            // typeTimes 1 the typed count is sent as entered. For other products newPrice stays "".
            val group = requireView().findViewById<RadioGroup>(R.id.group_choose_times)
            // Example: with arrayRadio ["1","3","5"] and the second button checked, indexOfChild
            // returns 1 and "3" is sent. This relies on the group holding only the buttons from
            // setUpPrePaidData, in arrayRadio order.
            newPrice = if(typeTimes == 0) arrayRadio[group.indexOfChild(group.findViewById<View>(group.checkedRadioButtonId))] else requireView().findViewById<AppCompatEditText>(R.id.edit_times).text.toString()
        }
        data?.let {
            viewModel.purchaseProduct(it, mPhone, voucherCode, autoRenew,
                isEmola = isPaymentByEmola,
                otp = otp, object : OnSubmitCodeListener {
                    override fun onSubmitCodeSuccessfully() {
                        dialogVoucherCode?.dismissAllowingStateLoss()
                    }

                    override fun onSubmitCodeFailure(errorMessage: String?) {
                        dialogVoucherCode?.showMessageError(errorMessage)
                    }
                }, serviceCode = serviceCode, prepaidTime = newPrice, familyName = familyGroupName
            )
        }
    }

    /**
     * A failed voucher request leaves the PIN dialog open and shows the message inside it.
     */
    override fun onRequestVoucherFailure(message: String?) {
        dialogEnterPin?.showMessageError(message)
    }

    /**
     * OTP requested successfully, so the user is asked for the code; the purchase continues from
     * that dialog.
     */
    override fun onRequestOTPSuccessfully() {
        showDialogEnterOTP()
    }

    override fun onRequestOTPFailure(message: String?) {
        lifecycleActivity.showToast(message, 0, R.drawable.ic_toast_warning)
    }

    /**
     * Null lists are ignored, and so are lists that arrive before initView has created the
     * adapter.
     */
    override fun updateItems(items: List<Any>?) {
        items?.run {
            if (::adapter.isInitialized) {
                adapter.updateItems(this)
            }
        }
    }

    override fun loadBegin() {
        TODO("Not yet implemented")
    }

    override fun loadEmpty() {
        TODO("Not yet implemented")
    }

    override fun loadError() {
        TODO("Not yet implemented")
    }

    override fun loadFinished() {
        TODO("Not yet implemented")
    }

    override fun retryLoadData() {
        TODO("Not yet implemented")
    }

    override fun autoOffWipeRefresh() {
        TODO("Not yet implemented")
    }

    /**
     * Balance flow: after the user confirms, a recipient equal to the account's own phoneNumber is
     * bought directly without OTP (using the group id when a family group is set). Any other
     * number makes the view model request an OTP for the account's own number, and the purchase
     * then resumes in the OTP dialog.
     */
    fun purchaseByScarfCard() {
        if (!isCanShowDialog()) return
        val dialog = DialogConfirm.newInstance(
            requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
            requireContext().getString(R.string.msg_popup_buy_product_by_scarf_card),
            0
        )
        dialog.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(obj: Any?) {
                if (
                    ((requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString() == AccountBusiness.getInstance().phoneNumber)
                )
                    purchaseProduct(
                        mPhone = if (familyGroupData != null) {
                            familyGroupData?.groupId.toString()
                        } else {
                            AccountBusiness.getInstance().phoneNumber
                        },
                        otp = null,
                        autoRenew = checkParamAutoRenew,
                        voucherCode = "",
                        familyGroupName = if (familyGroupData != null) familyGroupData?.name else null
                    )
                else viewModel.requestOTP(AccountBusiness.getInstance().phoneNumber)
            }
        }
        // Tagged with the fragment's class name in the activity's fragment manager.
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    override fun onResume() {
        super.onResume()
        // Closes a PIN dialog left open when the screen comes back to the foreground.
        dialogEnterPin?.dismissAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        // Saves the current field text under PREF_LAST_NUMBER_TO_SEND each time the fragment
        // pauses.
        SPUtils.getInstance()
            .put(
                "PREF_LAST_NUMBER_TO_SEND",
                (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString()
            )
    }

    /**
     * Copies the field text into phoneNumberToSend while the view still exists, so this must come
     * before super.onDestroyView. Because onPause runs earlier, the account number written here
     * replaces the value onPause saved under PREF_LAST_NUMBER_TO_SEND.
     */
    override fun onDestroyView() {
        phoneNumberToSend =
            (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString()
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        SPUtils.getInstance()
            .put(
                "PREF_LAST_NUMBER_TO_SEND",
                AccountBusiness.getInstance().phoneNumberWithoutZero
            )
        super.onDestroyView()
    }

    /**
     * Keeps the typed recipient in phoneNumberToSend before opening the purchase screen for
     * another product from the list.
     */
    override fun onClickBuyProductItem(view: View, position: Int, model: ProductModel?) {
        phoneNumberToSend =
            (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString()
        lifecycleActivity.openBuyProduct(model)
    }

    /**
     * Same as above, but opens the product detail; model must be a ProductModel or null, or the
     * cast throws.
     */
    override fun onClickItem(view: View, position: Int, model: Any?) {
        phoneNumberToSend =
            (requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number)).getString()
        lifecycleActivity.openProductDetail(model as ProductModel?)
    }

}

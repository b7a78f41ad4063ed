/*
 * Runs an airtime top-up screen that pays either by a typed amount through
 * viewModel.requestDiscount or by a card PIN through viewModel.purchaseProductByCard. The isEmola
 * flag picks the mode. The rb_emola and rb_account_balance radio buttons set it, and it decides
 * which inputs setupLayout shows, what validatePayment checks and which view model call the pay
 * button makes. initView wires every view and ends with setupLayout and a first loadData; it reads
 * viewModel, so initData must have run first. The view model reports history through updateItem,
 * and tapping a history row comes back through onClickItem to refill the form. The companion's
 * currentLabel records which preset amount chip is highlighted, and the amount watcher and
 * setupLabelAmount keep it in step with the amount field.
 */
package com.welvovel.app.view.topup

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TopupNavigator
import com.welvovel.app.model.TopupHistoryModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openChooseContact
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.visible
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.getValueInt
import com.welvovel.app.utils.Utilities
import com.welvovel.app.view.adapter.TopupHistoryAdapter
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

/**
 * Implements TopupNavigator so the view model can push history items into updateItem, and
 * CategoryAdapterListener so history rows report taps to onClickItem.
 */
class TopupFragment : BaseFragment(), TopupNavigator, CategoryAdapterListener {

    /**
     * Built in initView, so updateItem and onClickItem depend on initView having run.
     */
    private lateinit var adapter: TopupHistoryAdapter
    companion object {
        /**
         * Preset amounts written into the six chips in initView; a chip tap copies the chip's text
         * into edit_amount. Every preset lies inside the 10..10000 range that validatePayment
         * accepts.
         */
        const val AMOUNT_1 = 10
        const val AMOUNT_2 = 20
        const val AMOUNT_3 = 50
        const val AMOUNT_4 = 100
        const val AMOUNT_5 = 500
        const val AMOUNT_6 = 1000

        /**
         * Chip ids passed to setupLabelAmount; any other value, including the default 0, means no
         * chip is highlighted.
         */
        const val LABEL_AMOUNT_1 = 1
        const val LABEL_AMOUNT_2 = 2
        const val LABEL_AMOUNT_3 = 3
        const val LABEL_AMOUNT_4 = 4
        const val LABEL_AMOUNT_5 = 5
        const val LABEL_AMOUNT_6 = 6

        /**
         * Holds the LABEL_AMOUNT_* id of the highlighted chip, or 0 for none. It sits in the
         * companion object, so all instances of this fragment share one value and it outlives any
         * single instance.
         */
        var currentLabel = 0

        /**
         * Resolved once, when the companion is first touched, from App.instance, so the
         * application instance must already be set by then.
         */
        val bgColorSelected = ContextCompat.getColor(App.instance, R.color.deep_orange_400)
        val bgColorNormal = ContextCompat.getColor(App.instance, android.R.color.white)
        val textColorSelected = ContextCompat.getColor(App.instance, android.R.color.white)
        val textColorNormal = ContextCompat.getColor(App.instance, R.color.grey_500)
    }


    private lateinit var viewModel: TopupViewModel
    private val layoutId = R.layout.fragment_topup
    /**
     * Both radio listeners set the same value, so switching mode never changes the product code
     * sent with either payment call.
     */
    private var productCode = "Airtime"
    /**
     * True shows the amount inputs and pays through requestDiscount. False shows the PIN inputs
     * and pays through purchaseProductByCard.
     */
    private var isEmola = true

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        this.viewModel = ViewModelProvider(this).get(TopupViewModel::class.java)
    }

    /**
     * Wiring order matters: chip listeners are attached before the chip texts are set, and the
     * amount watcher is attached before setupLayout, so setupLayout clearing edit_amount already
     * passes through the watcher.
     */
    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.navigator = this

        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
               lifecycleActivity.checkLastStackAndFinish()
            }
        })

        // A null current account leaves the balance text null, which a TextView shows as empty.
        requireView().findViewById<AppCompatTextView>(R.id.tv_balance).text = AccountBusiness.instance.currentAccount?.main
        this.adapter = TopupHistoryAdapter(requireContext())
        // With stable ids, RecyclerView expects the adapter's getItemId to give each history item
        // an id that does not change.
        adapter.setHasStableIds(true)

        adapter.listener = this
        val layoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        // The history box may be absent from the layout, in which case findViewById returns null
        // and the list is never attached; updateItem makes the same check before touching it.
        if (requireView().findViewById<ConstraintLayout>(R.id.layout_box_content) != null) {
            requireView().findViewById<View>(R.id.line).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_title_box).setText(R.string.transaction_history)
            requireView().findViewById<AppCompatTextView>(R.id.tv_view_all).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(false)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = (adapter)
            adapter.notifyDataSetChanged()
        }
        // Prefills the account's own number and moves the cursor to its end; the card branch of
        // the pay button compares against this same value.
        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(AccountBusiness.instance.phoneNumberWithoutZero)

        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setSelection( requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString().length)
        requireView().findViewById<RoundTextView>(R.id.label_amount_1).setOnClickListener {
            // Clearing currentLabel before setText stops the amount watcher from treating the
            // chip's own text change as manual typing and running a redundant clear-all pass.
            // setupLabelAmount then sees 0 and repaints, even when the same chip is tapped twice.
            // Example: chip 1 is lit and chip 2 is tapped. currentLabel becomes 0, the text
            // becomes "20", the watcher skips, and setupLabelAmount(2) lights chip 2 and stores 2.
            currentLabel = 0
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(requireView().findViewById<RoundTextView>(R.id.label_amount_1).getString())
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
            setupLabelAmount(LABEL_AMOUNT_1)

        }

        requireView().findViewById<RoundTextView>(R.id.label_amount_2).setOnClickListener {
            currentLabel = 0
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(requireView().findViewById<RoundTextView>(R.id.label_amount_2).getString())
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
            setupLabelAmount(LABEL_AMOUNT_2)


        }
        requireView().findViewById<RoundTextView>(R.id.label_amount_3).setOnClickListener {
            currentLabel = 0
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(requireView().findViewById<RoundTextView>(R.id.label_amount_3).getString())
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
            setupLabelAmount(LABEL_AMOUNT_3)

        }
        requireView().findViewById<RoundTextView>(R.id.label_amount_4).setOnClickListener {
            currentLabel = 0
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(requireView().findViewById<RoundTextView>(R.id.label_amount_4).getString())
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
            setupLabelAmount(LABEL_AMOUNT_4)

        }
        requireView().findViewById<RoundTextView>(R.id.label_amount_5).setOnClickListener {
            currentLabel = 0
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(requireView().findViewById<RoundTextView>(R.id.label_amount_5).getString())
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
            setupLabelAmount(LABEL_AMOUNT_5)

        }
        requireView().findViewById<RoundTextView>(R.id.label_amount_6).setOnClickListener {
            currentLabel = 0
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(requireView().findViewById<RoundTextView>(R.id.label_amount_6).getString())
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
            setupLabelAmount(LABEL_AMOUNT_6)
        }

        // These texts are what the chip click handlers copy into edit_amount, so the shown chip
        // value and the submitted amount always match.
        requireView().findViewById<RoundTextView>(R.id.label_amount_1).text = AMOUNT_1.toString()
        requireView().findViewById<RoundTextView>(R.id.label_amount_2).text = AMOUNT_2.toString()
        requireView().findViewById<RoundTextView>(R.id.label_amount_3).text = AMOUNT_3.toString()
        requireView().findViewById<RoundTextView>(R.id.label_amount_4).text = AMOUNT_4.toString()
        requireView().findViewById<RoundTextView>(R.id.label_amount_5).text = AMOUNT_5.toString()
        requireView().findViewById<RoundTextView>(R.id.label_amount_6).text = AMOUNT_6.toString()


        // Nothing is sent unless validatePayment passes; its failing branch has already shown a
        // toast.
        requireView().findViewById<RoundTextView>(R.id.btn_pay_now).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (validatePayment()) {
                    if (isEmola) {
                        // Amount mode sends the amount and phone number exactly as typed, as
                        // strings.
                        viewModel.requestDiscount(
                            productCode,
                            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString(),
                            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString()
                        )

                    } else {
                        val msisdn = requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString()

                        // Card mode sends the PIN, and the phone number only when it differs from
                        // the account's own number. The account's own number goes out as an empty
                        // string.
                        viewModel.purchaseProductByCard( productCode, requireView().findViewById<AppCompatEditText>(R.id.edit_pin_code).getString(), if (msisdn == AccountBusiness.instance.phoneNumberWithoutZero) "" else msisdn)
                    }


                }
            }
        })

        // setupLayout unchecks the other radio button. That fires the other listener with
        // isChecked false, which is ignored, so the two buttons stay exclusive without looping.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                productCode = "Airtime"
                isEmola = true
                setupLayout()
            }
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                productCode = "Airtime"
                isEmola = false
                setupLayout()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).setOnClickListener {
            // Request code 6 is matched in onActivityResult to put the picked contact's number
            // into the phone field.
            openChooseContact(lifecycleActivity, 6)
        }


        requireView().findViewById<AppCompatEditText>(R.id.edit_amount).addTextChangedListener(object : TextWatcher {
            // Drops leading zeros and caps the amount at 10000
            override fun afterTextChanged(s: Editable?) {
                // Each setText here re-enters afterTextChanged with the new text. The cap case
                // settles on the second pass because "10000" neither starts with "0" nor exceeds
                // 10000. A lone "0" is left alone, because the leading-zero rule needs more than
                // one character.
                if (!StringUtils.isEmpty(s)) {
                    if (s!!.length > 1 && s.startsWith("0")) {
                        requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(s.getValueInt().toString())
                        requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
                    } else if (s.getValueInt() > 10000) {
                        requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(10000.toString())
                        requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().length)
                    }
                }
                // Any change while a chip is lit means the amount no longer comes from that chip
                // as set, so the highlight is cleared and currentLabel drops to 0. This covers
                // manual typing, history refill and setupLayout emptying the field.
                if (currentLabel != 0) {
                    setupLabelAmount()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Forces amount mode each time the view is built, whatever currentLabel or an earlier
        // instance left. setupLayout then shows the amount inputs and hides the PIN ones before
        // the first load.
        isEmola = true

        setupLayout()
        viewModel.loadData()
    }

    /**
     * Called back from the view model with history rows. A null or empty list hides the whole box,
     * but it is still handed to the adapter so stale rows are replaced. Nothing happens when the
     * layout has no history box.
     */
    override fun updateItem(items: List<TopupHistoryModel>?) {
        val layoutContent = requireView().findViewById<ConstraintLayout>(R.id.layout_box_content)
        if (layoutContent != null) {
            if (CollectionUtils.isEmpty(items)) {
                layoutContent.gone()
            } else {
                layoutContent.visible()
            }
            adapter.updateItems(items)
        }
    }

   /**
    * Checks run in order, and the first failure shows its own toast and returns false. The phone
    * must be non-empty and pass Utilities.isInvalidPhoneNumber. Only then are the mode-specific
    * fields checked: the amount in amount mode, the PIN in card mode.
    */
   fun validatePayment(): Boolean {
        if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).text)) {
            lifecycleActivity.showToast(resMsg = R.string.msg_phone_number_empty)
            return false
        } else if (Utilities.isInvalidPhoneNumber(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).text.toString())) {
           lifecycleActivity.showToast(resMsg = R.string.msg_phone_number_invalid)
            return false
        }

        if (isEmola) {
            if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_amount).text)) {
                lifecycleActivity.showToast(resMsg = R.string.msg_amount_empty)
                return false
            } else {
                // Starts at 0 so that text toInt cannot parse, such as an amount too large for
                // Int, falls below 10 and gets the range warning instead of crashing.
                var dollar = 0
                try {
                    dollar = requireView().findViewById<AppCompatEditText>(R.id.edit_amount).getString().toInt()
                } catch (ignored: Exception) {
                }

                // Accepts 10 through 10000 inclusive. For example, "5" fails, "10" passes, "10000"
                // passes and "10001" fails, though the amount watcher normally caps input at 10000
                // first.
                if (dollar < 10 || dollar > 10000) {
                    lifecycleActivity.showToast(resMsg = R.string.msg_warning_amount_top_up)
                    return false
                }
            }
        } else {
            if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_pin_code).text)) {
                lifecycleActivity.showToast(resMsg = R.string.msg_pin_code_empty)
                return false
            } else {
                val pinCode = requireView().findViewById<AppCompatEditText>(R.id.edit_pin_code).text
                // The isEmpty check above guarantees the text is non-null here. A PIN needs at
                // least 12 characters, so 11 fails and 12 or more passes, with no upper limit or
                // digit check.
                if (pinCode!!.length < 12) {
                    lifecycleActivity.showToast(resMsg = R.string.msg_pin_code_length_invalid)
                    return false
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only the contact-picker result from request code 6 that returned RESULT_OK. The
        // number is also applied only while isCanShowDialog is true; otherwise the picked contact
        // is dropped.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && isCanShowDialog) {
            val phoneNumber = Utilities.getPhoneNumberFromIntent(lifecycleActivity, data)
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(phoneNumber)
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setSelection( requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString().length)
        }
    }

    /**
     * Shows one input group and hides the other. The hidden field is emptied and disabled, so a
     * stale amount or PIN cannot be read by the other mode's validation or payment call. It also
     * unchecks the opposite radio button, but never checks the one for the current mode.
     */
    private fun setupLayout() {
        if (isEmola) {
            requireView().findViewById<AppCompatTextView>(R.id.label_amount).setVisibility(View.VISIBLE)
            requireView().findViewById<RoundLinearLayout>(R.id.layout_input_amount).setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setEnabled(true)
            requireView().findViewById<ConstraintLayout>(R.id.layout_label_amount).setVisibility(View.VISIBLE)

            requireView().findViewById<AppCompatTextView>(R.id.label_pin_code).setVisibility(View.GONE)
            requireView().findViewById<RoundLinearLayout>(R.id.layout_input_pin_code).setVisibility(View.GONE)
            requireView().findViewById<AppCompatEditText>(R.id.edit_pin_code).setText("")
            requireView().findViewById<AppCompatEditText>(R.id.edit_pin_code).setEnabled(false)

            requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).setChecked(false)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.label_amount).setVisibility(View.GONE)
            requireView().findViewById<RoundLinearLayout>(R.id.layout_input_amount).setVisibility(View.GONE)
            // Emptying the amount passes through the watcher, which clears any chip highlight
            // along with the value.
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText("")
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setEnabled(false)
            requireView().findViewById<ConstraintLayout>(R.id.layout_label_amount).setVisibility(View.GONE)

            requireView().findViewById<AppCompatTextView>(R.id.label_pin_code).setVisibility(View.VISIBLE)
            requireView().findViewById<RoundLinearLayout>(R.id.layout_input_pin_code).setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatEditText>(R.id.edit_pin_code).setEnabled(true)

            requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).setChecked(false)
        }
    }


    /**
     * The history reloads on every resume. The guard skips the reload while viewModel is still
     * unassigned, since a lateinit read before assignment throws.
     */
    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) {
            viewModel.loadData()
        }
    }

    /**
     * Does nothing when type already equals currentLabel. Otherwise it paints the chip matching
     * type in the selected colours and the other five in the normal colours. Any value outside
     * LABEL_AMOUNT_1..6, including the default 0, paints all six normal. Example: currentLabel 3
     * and type 5 light chip 5, reset chips 1 to 4 and 6, and store 5.
     */
    private fun setupLabelAmount(type: Int = 0) {

        if (currentLabel != type) {
           when(type){
               LABEL_AMOUNT_1 -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorSelected)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorSelected)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorNormal)
               }
               LABEL_AMOUNT_2 -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorSelected)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorSelected)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorNormal)
               }
               LABEL_AMOUNT_3 -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorSelected)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorSelected)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorNormal)
               }
               LABEL_AMOUNT_4 -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorSelected)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorSelected)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorNormal)
               }
               LABEL_AMOUNT_5 -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorSelected)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorSelected)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorNormal)
               }
               LABEL_AMOUNT_6 -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorSelected)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorSelected)
               }
               else -> {
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_1).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_2).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_3).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_4).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_5).setTextColor(textColorNormal)

                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setBackgroundColorRound(bgColorNormal)
                   requireView().findViewById<RoundTextView>(R.id.label_amount_6).setTextColor(textColorNormal)
               }
           }


            currentLabel = type

            // A negative type has already fallen into the else branch, which clears every chip.
            // Clamping stores 0, so the "no chip" state is always 0.
            if (currentLabel < 0) {
                currentLabel = 0
            }
        }
    }

    /**
     * A history row tap switches to amount mode and refills the amount and phone from that entry.
     * setChecked(true) fires the rb_emola listener only if the button was not already checked, so
     * setupLayout runs just when the mode actually changes. Setting the amount goes through the
     * watcher, which clears any lit chip. Payloads that are not TopupHistoryModel are ignored.
     */
    override fun onClickItem(view: View, position: Int, model: Any?) {
        if (model is TopupHistoryModel) {
            requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).setChecked(true)
            requireView().findViewById<AppCompatEditText>(R.id.edit_amount).setText(model.amount)
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(model.msisdn)
        }
    }
}

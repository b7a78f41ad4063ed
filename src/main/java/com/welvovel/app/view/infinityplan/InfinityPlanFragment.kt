/*
 * Lets the user choose four amounts (data, SMS, voice and day), each through a seek bar paired
 * with a number field, keeps them inside the view model's config limits and fetches prices for
 * them from InfinityPlanViewModel. Field edits are mirrored at once into the seek bar and
 * currentInfinityPlan. After a pause a runnable rewrites the field to its clamped value, then a
 * further delayed runnable asks for a price for that one item. Day changes cancel per-item loads
 * and ask for an "ALL" price. The view model answers through the InfinityPlanNavigator callbacks,
 * where answers for amounts the user has since changed are dropped. The gift and purchase buttons
 * hand the plan on only when every price is loaded and positive.
 */
package com.welvovel.app.view.infinityplan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.InfinityPlanNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnUpdateUserInfoListener
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.network.api.response.PriceInfinityResponse
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.getInt
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.getValueInt
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.visible
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_infinity_plan.*
import kotlinx.android.synthetic.main.fragment_infinity_plan.view.*
import kotlin.math.max

class InfinityPlanFragment : BaseFragment(), InfinityPlanNavigator, OnUpdateUserInfoListener {

    override fun getLayoutId() = R.layout.fragment_infinity_plan
    /**
     * Milliseconds to wait after the last edit of a field before its clamp runnable runs; each new
     * edit cancels the pending one in beforeTextChanged, so a burst of typing leads to a single
     * run.
     */
    private val timeDelayUpdateEdit = 1000L
    /**
     * Milliseconds between a settled amount and its price request, so quick successive changes
     * lead to one request.
     */
    private val timeDelayLoadPrice = 350L
    /**
     * Plan read from the "KEY_DATA" argument; updateConfig applies its amounts once over the
     * recommended ones, then clears it so later config loads use the recommendations.
     */
    private var oldInfinityPlan: PurchaseInfinityPlanModel? = null
    /**
     * The amounts and prices this screen edits and passes on; created in initData, so nothing may
     * touch it before that runs.
     */
    private lateinit var currentInfinityPlan: PurchaseInfinityPlanModel
    private lateinit var viewModel: InfinityPlanViewModel

    /**
     * Asks for the "DATA" price of the current plan; the runnable is a single instance held by the
     * fragment, so the removeCallbacks calls elsewhere cancel exactly what was scheduled.
     */
    private val runnableLoadPriceData by lazy {
        Runnable {
            if (isCanShowDialog())
                viewModel.loadPriceInfinity("DATA", currentInfinityPlan)
        }
    }
    private val runnableLoadPriceSms by lazy {
        Runnable {
            if (isCanShowDialog())
                viewModel.loadPriceInfinity("SMS", currentInfinityPlan)
        }
    }
    private val runnableLoadPriceVoice by lazy {
        Runnable {
            if (isCanShowDialog())
                viewModel.loadPriceInfinity("VOICE", currentInfinityPlan)
        }
    }


    /**
     * Amounts the latest "ALL" request was sent for.
     */
    private var allRequestData: Int? = null
    private var allRequestSms: Int? = null
    private var allRequestVoice: Int? = null
    private var allRequestDay: Int? = null

    /**
     * Saves the amounts before sending the "ALL" request, so updatePriceInfinity can tell which
     * items changed while the request was out.
     */
    private val runnableLoadPriceInfinity by lazy {
        Runnable {
            if (isCanShowDialog()) {
                allRequestData = currentInfinityPlan.data
                allRequestSms = currentInfinityPlan.sms
                allRequestVoice = currentInfinityPlan.voice
                allRequestDay = currentInfinityPlan.day
                viewModel.loadPriceInfinity("ALL", currentInfinityPlan)
            }
        }
    }
    /**
     * Runs once data typing has paused and snaps the field to the config range, but keeps 0 as 0.
     * Example with min 100 and max 8000: 50 becomes 100, 9000 becomes 8000, 100 stays 100 (the
     * "not above min" path yields min) and 0 stays 0. When the config is null, both limits are 0.
     */
    private val runnableUpdateEditData by lazy {
        Runnable {
            if (isCanShowDialog()) {
                val dataValue = view?.edit_data_value.getInt()
                val min = viewModel.configData?.min ?: 0
                val max = viewModel.configData?.max ?: 0
                var finalValue = min
                if (dataValue != 0) {
                    if (dataValue > min) {
                        if (dataValue >= max) {
                            finalValue = max
                        } else {
                            finalValue = dataValue
                        }
                    }
                } else {
                    finalValue = dataValue
                }
                // Writes back only when clamping changed the value; setText fires the watcher
                // again, which reschedules this runnable, and the second pass finds nothing to
                // change, so the loop ends.
                if (dataValue != finalValue) {
                    view?.edit_data_value?.let {
                        it.setText(finalValue.toString())
                        // Puts the cursor after the last digit, so further typing appends.
                        it.setSelection(it.getString().length)
                    }
                }
                // No per-item price is requested before the first "ALL" answer; that answer itself
                // reschedules any item that moved while it was pending.
                if (!isFirst) {
                    Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                        runnableLoadPriceData, timeDelayLoadPrice
                    )
                }
            }
        }
    }
    /**
     * Same clamp as the data runnable, using configSms and edit_sms_value, then schedules the SMS
     * price.
     */
    private val runnableUpdateEditSms by lazy {
        Runnable {
            if (isCanShowDialog()) {
                val smsValue = view?.edit_sms_value.getInt()
                val min = viewModel.configSms?.min ?: 0
                val max = viewModel.configSms?.max ?: 0
                var finalValue = min
                if (smsValue != 0) {
                    if (smsValue > min) {
                        if (smsValue >= max) {
                            finalValue = max
                        } else {
                            finalValue = smsValue
                        }
                    }
                } else {
                    finalValue = smsValue
                }
                if (smsValue != finalValue) {
                    view?.edit_sms_value?.let {
                        it.setText(finalValue.toString())
                        it.setSelection(it.getString().length)
                    }
                }
                if (!isFirst) {
                    Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                        runnableLoadPriceSms, timeDelayLoadPrice
                    )
                }
            }
        }
    }
    /**
     * Same clamp as the data runnable, using configVoice and edit_voice_value, then schedules the
     * voice price.
     */
    private val runnableUpdateEditVoice by lazy {
        Runnable {
            if (isCanShowDialog()) {
                val voiceValue = view?.edit_voice_value.getInt()
                val min = viewModel.configVoice?.min ?: 0
                val max = viewModel.configVoice?.max ?: 0
                var finalValue = min
                if (voiceValue != 0) {
                    if (voiceValue > min) {
                        if (voiceValue >= max) {
                            finalValue = max
                        } else {
                            finalValue = voiceValue
                        }
                    }
                } else {
                    finalValue = voiceValue
                }
                if (voiceValue != finalValue) {
                    view?.edit_voice_value?.let {
                        it.setText(finalValue.toString())
                        it.setSelection(it.getString().length)
                    }
                }
                if (!isFirst) {
                    Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                        runnableLoadPriceVoice, timeDelayLoadPrice
                    )
                }
            }
        }
    }
    /**
     * Clamps the day field with no exemption for zero. With min 1 and max 240, 0 becomes 1 and 300
     * becomes 240.
     */
    private val runnableUpdateEditDay by lazy {
        Runnable {
            if (isCanShowDialog()) {
                val dayValue = view?.edit_day_value.getInt()
                val min = viewModel.configDay?.min ?: 0
                val max = viewModel.configDay?.max ?: 0
                var finalValue = min
                if (dayValue > min) {
                    if (dayValue >= max) {
                        finalValue = max
                    } else {
                        finalValue = dayValue
                    }
                }
                if (dayValue != finalValue) {
                    view?.edit_day_value?.let {
                        it.setText(finalValue.toString())
                        it.setSelection(it.getString().length)
                    }
                }
                // Per-item loads are cancelled and an "ALL" request is scheduled even before the
                // first answer. Per-item answers tied to the old day would be discarded by
                // updatePriceInfinity anyway.
                Utils.removeCallbacks(runnableLoadPriceData)
                Utils.removeCallbacks(runnableLoadPriceVoice)
                Utils.removeCallbacks(runnableLoadPriceSms)
                Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                    runnableLoadPriceInfinity, timeDelayLoadPrice
                )
            }
        }
    }


    /**
     * Must run before initView, which reads viewModel and currentInfinityPlan. The view model is
     * scoped to this fragment.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this)[InfinityPlanViewModel::class.java]
        currentInfinityPlan = PurchaseInfinityPlanModel()

        // Moves the back button below the status bar.
        view?.btn_back?.let {
            it.setMarginTop(App.heightStatusBar)
        }
        // A missing or unreadable "KEY_DATA" leaves oldInfinityPlan null. Exceptions are logged
        // and not rethrown, so the screen then starts from the config's recommended values.
        arguments?.let {
            try {
                oldInfinityPlan =
                    it.getParcelable("KEY_DATA")
            } catch (e: Exception) {
                e.safeLog()
            }
        }
    }

    override fun initView() {
        // The view model is given the host activity and this fragment as its navigator; the
        // callbacks below are the navigator methods it receives.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this

        btn_back?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        // Gift and purchase differ only in isPurchase and "KEY_TYPE" (false here, true for
        // purchase). Both set isEmola and open PurchaseInfinityPlanFragment with the current plan,
        // but only when checkPriceInfinity passes.
        btn_gift?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (checkPriceInfinity()) {
                    currentInfinityPlan.isPurchase = false
                    currentInfinityPlan.isEmola = true
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "KEY_DATA", currentInfinityPlan
                    )
                    bundle.putBoolean("KEY_TYPE", false)
                    // The non-null assertion throws if the fragment is no longer attached when the
                    // click arrives.
                    AloneFragmentActivity.with(lifecycleActivity!!)
                        .parameters(bundle)
                        .start(PurchaseInfinityPlanFragment::class.java)
                }
            }
        })

        btn_purchase.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (checkPriceInfinity()) {
                    currentInfinityPlan.isPurchase = true
                    currentInfinityPlan.isEmola = true
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "KEY_DATA", currentInfinityPlan
                    )
                    bundle.putBoolean("KEY_TYPE", true)
                    AloneFragmentActivity.with(lifecycleActivity!!)
                        .parameters(bundle)
                        .start(PurchaseInfinityPlanFragment::class.java)
                }
            }
        })
        // The data seek bar writes into the plan and the field only during a user drag. Progress
        // set by code while isSeekData is false, such as from afterTextChanged, is ignored here,
        // which stops the bar and field from echoing each other.
        seek_bar_data.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                if (isSeekData) {
                    val min = viewModel.configData?.min ?: 0
                    // A value between 1 and min−1 snaps to min. Example with min 100: dragging to
                    // 40 sets progress 100, which calls this method again and takes the else
                    // branch with 100. Zero is allowed through as "none".
                    if (progress < min && progress != 0) {
                        seekBar?.progress = min
                    } else {
                        var pro = progress
                        if (progress < min && progress != 0) {
                            pro = min
                        }
                        currentInfinityPlan.data = pro
                        view?.edit_data_value?.let {
                            it.setText(pro.toString())
                            it.setSelection(it.getString().length)
                        }
                        // Updates the item label and total right away, from the amounts alone,
                        // before any new price arrives.
                        label_final_data?.text = currentInfinityPlan.getLabelFinalData()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    }
                }
            }

            // Cancels a pending data price request while the thumb moves.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekData = true
                Utils.removeCallbacks(runnableLoadPriceData)
            }

            // Clears the shown data price and zeros priceData, so checkPriceInfinity blocks
            // purchase until the new price arrives. The request then goes out at once, with no
            // delay, unless the first "ALL" answer is still pending.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekData = false
                tv_data_price?.text = ""
                tv_data_discount_emola?.text = ""
                currentInfinityPlan.priceInfinity?.priceData = 0.0
                currentInfinityPlan.reloadPrice()
                if (!isFirst) {
                    Utils.runOnUiThread(runnableLoadPriceData)
                }
            }
        })

        // SMS seek bar, working the same way as the data bar, with isSeekSms, configSms and the
        // SMS price fields.
        seek_bar_sms.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                if (isSeekSms) {
                    val min = viewModel.configSms?.min ?: 0
                    if (progress < min && progress != 0) {
                        seekBar?.progress = min
                    } else {
                        var pro = progress
                        if (progress < min && progress != 0) {
                            pro = min
                        }
                        currentInfinityPlan.sms = pro
                        view?.edit_sms_value?.let {
                            it.setText(pro.toString())
                            it.setSelection(it.getString().length)
                        }
                        label_final_sms?.text = currentInfinityPlan.getLabelFinalSms()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Utils.removeCallbacks(runnableLoadPriceSms)
                isSeekSms = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekSms = false

                tv_sms_price?.text = ""
                tv_sms_discount_emola?.text = ""
                currentInfinityPlan.priceInfinity?.priceSms = 0.0
                currentInfinityPlan.reloadPrice()
                if (!isFirst) {
                    Utils.runOnUiThread(runnableLoadPriceSms)
                }
            }
        })

        // Voice seek bar, working the same way as the data bar, with isSeekVoice, configVoice and
        // the voice price fields.
        seek_bar_voice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                if (isSeekVoice) {
                    val min = viewModel.configVoice?.min ?: 0
                    if (progress < min && progress != 0) {
                        seekBar?.progress = min
                    } else {
                        var pro = progress
                        if (progress < min && progress != 0) {
                            pro = min
                        }
                        currentInfinityPlan.voice = pro
                        view?.edit_voice_value?.let {
                            it.setText(pro.toString())
                            it.setSelection(it.getString().length)
                        }
                        label_final_voice?.text = currentInfinityPlan.getLabelFinalVoice()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekVoice = true
                Utils.removeCallbacks(runnableLoadPriceVoice)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekVoice = false

                tv_voice_price?.text = ""
                tv_voice_discount_emola?.text = ""
                currentInfinityPlan.priceInfinity?.priceVoice = 0.0
                currentInfinityPlan.reloadPrice()
                if (!isFirst) {
                    Utils.runOnUiThread(runnableLoadPriceVoice)
                }
            }
        })

        // The day seek bar snaps every value below min to min, zero included, and refreshes all
        // four final labels, not only the day label.
        seek_bar_day.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                if (isSeekDay) {
                    val min = viewModel.configDay?.min ?: 0
                    if (progress < min) {
                        seekBar?.progress = min
                    } else {
                        var pro = progress
                        if (progress < min) {
                            pro = min
                        }
                        currentInfinityPlan.day = pro

                        view?.edit_day_value?.let {
                            it.setText(pro.toString())
                            it.setSelection(it.getString().length)
                        }
                        label_final_data?.text = currentInfinityPlan.getLabelFinalData()
                        label_final_voice?.text = currentInfinityPlan.getLabelFinalVoice()
                        label_final_sms?.text = currentInfinityPlan.getLabelFinalSms()
                        label_final_day?.text = currentInfinityPlan.getLabelFinalDay()

                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    }
                }
            }

            // Cancels every pending price request, per-item and "ALL", while the day thumb moves.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekDay = true
                Utils.removeCallbacks(runnableLoadPriceData)
                Utils.removeCallbacks(runnableLoadPriceSms)
                Utils.removeCallbacks(runnableLoadPriceVoice)
                Utils.removeCallbacks(runnableLoadPriceInfinity)
            }

            // Clears all three shown prices and calls resetPrice, then asks for "ALL" at once,
            // even before the first answer.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekDay = false
                tv_data_price?.text = ""
                tv_data_discount_emola?.text = ""
                tv_voice_price?.text = ""
                tv_voice_discount_emola?.text = ""
                tv_sms_price?.text = ""
                tv_sms_discount_emola?.text = ""
                currentInfinityPlan.resetPrice()
                Utils.runOnUiThread(runnableLoadPriceInfinity)
            }
        })

        // Watches the data field. The three callbacks run in order on each edit, and setText
        // inside them re-enters the watcher.
        edit_data_value.addTextChangedListener(object : TextWatcher {
            // Cancels the pending clamp and price request, so only the last edit of a burst
            // reaches them.
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Utils.removeCallbacks(runnableUpdateEditData)
                Utils.removeCallbacks(runnableLoadPriceData)
            }

            // Normalises the raw text. Empty becomes "0", a leading zero is dropped ("05" becomes
            // "5"), and a value above the config max is replaced by the max. Example with max
            // 8000: "9000" becomes "8000". The lower bound is left to afterTextChanged and the
            // delayed runnable.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                view?.edit_data_value?.let {
                    if (StringUtils.isEmpty(p0)) {
                        it.setText("0")
                        it.setSelection(1)
                    } else {
                        if (p0!!.length > 1 && p0.startsWith("0")) {
                            it.setText(p0.getValueInt().toString())
                            it.setSelection(it.getString().length)
                        } else {
                            val max = viewModel.configData?.max ?: 0
                            if (p0.getValueInt() > max) {
                                it.setText(max.toString())
                                it.setSelection(it.getString().length)
                            }
                        }
                    }
                }
            }

            // Skipped during a drag, since the seek bar has already written the plan and this
            // field.
            override fun afterTextChanged(p0: Editable?) {
                if (!isSeekData) {
                    var value = p0.getValueInt()
                    try {
                        // With a loaded config, the value is clamped as in the runnable: above max
                        // becomes max, 1 to min−1 becomes min, and 0 stays 0. Without a config,
                        // the raw value is used.
                        viewModel.configData?.let {
                            if (value > it.max) {
                                value = it.max
                            } else if (value < it.min && value != 0) {
                                value = it.min
                            }
                        }
                        // Setting the progress here does not come back into the field, because
                        // isSeekData is false.
                        seek_bar_data.progress = value
                        currentInfinityPlan.data = value
                        label_final_data?.text = currentInfinityPlan.getLabelFinalData()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                    // Zeros the data price and marks data as loading, so checkPriceInfinity
                    // returns false until a fresh price is set.
                    tv_data_price?.text = ""
                    tv_data_discount_emola?.text = ""
                    currentInfinityPlan.priceInfinity?.priceData = 0.0
                    currentInfinityPlan.reloadPrice()
                    viewModel.isLoadingData = true
                    // The clamp runnable that follows schedules the actual price request.
                    Utils.runOnUiThreadDelayed(runnableUpdateEditData, timeDelayUpdateEdit)
                }
            }
        })

        // Watches the SMS field, in the same way as the data watcher, with configSms, isSeekSms
        // and isLoadingSms.
        edit_sms_value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Utils.removeCallbacks(runnableUpdateEditSms)
                Utils.removeCallbacks(runnableLoadPriceSms)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                view?.edit_sms_value?.let {
                    if (StringUtils.isEmpty(p0)) {
                        it.setText("0")
                        it.setSelection(1)
                    } else {
                        if (p0!!.length > 1 && p0.startsWith("0")) {
                            it.setText(p0.getValueInt().toString())
                            it.setSelection(it.getString().length)
                        } else {
                            val max = viewModel.configSms?.max ?: 0
                            if (p0.getValueInt() > max) {
                                it.setText(max.toString())
                                it.setSelection(it.getString().length)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!isSeekSms) {
                    var value = p0.getValueInt()
                    try {
                        viewModel.configSms?.let {
                            if (value > it.max) {
                                value = it.max
                            } else if (value < it.min && value != 0) {
                                value = it.min
                            }
                        }
                        seek_bar_sms.progress = value
                        currentInfinityPlan.sms = value
                        label_final_sms?.text = currentInfinityPlan.getLabelFinalSms()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                    tv_sms_price?.text = ""
                    tv_sms_discount_emola?.text = ""
                    currentInfinityPlan.priceInfinity?.priceSms = 0.0
                    currentInfinityPlan.reloadPrice()
                    viewModel.isLoadingSms = true
                    Utils.runOnUiThreadDelayed(runnableUpdateEditSms, timeDelayUpdateEdit)
                }
            }
        })

        // Watches the voice field, in the same way as the data watcher, with configVoice,
        // isSeekVoice and isLoadingVoice.
        edit_voice_value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Utils.removeCallbacks(runnableUpdateEditVoice)
                Utils.removeCallbacks(runnableLoadPriceVoice)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                view?.edit_voice_value?.let {
                    if (StringUtils.isEmpty(p0)) {
                        it.setText("0")
                        it.setSelection(1)
                    } else {
                        if (p0!!.length > 1 && p0.startsWith("0")) {
                            it.setText(p0.getValueInt().toString())
                            it.setSelection(it.getString().length)
                        } else {
                            val max = viewModel.configVoice?.max ?: 0
                            if (p0.getValueInt() > max) {
                                it.setText(max.toString())
                                it.setSelection(it.getString().length)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!isSeekVoice) {
                    var value = p0.getValueInt()
                    try {
                        viewModel.configVoice?.let {
                            if (value > it.max) {
                                value = it.max
                            } else if (value < it.min && value != 0) {
                                value = it.min
                            }
                        }
                        seek_bar_voice.progress = value
                        currentInfinityPlan.voice = value
                        label_final_voice?.text = currentInfinityPlan.getLabelFinalVoice()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                    tv_voice_price?.text = ""
                    tv_voice_discount_emola?.text = ""
                    currentInfinityPlan.priceInfinity?.priceVoice = 0.0
                    currentInfinityPlan.reloadPrice()
                    viewModel.isLoadingVoice = true
                    Utils.runOnUiThreadDelayed(runnableUpdateEditVoice, timeDelayUpdateEdit)
                }
            }
        })

        // Watches the day field; because day feeds every price, each edit affects all items.
        edit_day_value.addTextChangedListener(object : TextWatcher {
            // Cancels every pending price request and the day clamp.
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Utils.removeCallbacks(runnableLoadPriceData)
                Utils.removeCallbacks(runnableLoadPriceSms)
                Utils.removeCallbacks(runnableLoadPriceVoice)
                Utils.removeCallbacks(runnableUpdateEditDay)
                Utils.removeCallbacks(runnableLoadPriceInfinity)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                view?.edit_day_value?.let {
                    if (StringUtils.isEmpty(p0)) {
                        it.setText("0")
                        it.setSelection(1)
                    } else {
                        if (p0!!.length > 1 && p0.startsWith("0")) {
                            it.setText(p0.getValueInt().toString())
                            it.setSelection(it.getString().length)
                        } else {
                            val max = viewModel.configDay?.max ?: 0
                            if (p0.getValueInt() > max) {
                                it.setText(max.toString())
                                it.setSelection(it.getString().length)
                            }
                        }
                    }
                }
            }

            // Clamps with no exemption for zero, writes day into the plan and the seek bar, and
            // refreshes all four labels.
            override fun afterTextChanged(p0: Editable?) {
                if (!isSeekDay) {
                    var value = p0.getValueInt()
                    try {
                        viewModel.configDay?.let {
                            if (value > it.max) {
                                value = it.max
                            } else if (value < it.min) {
                                value = it.min
                            }
                        }
                        seek_bar_day.progress = value
                        currentInfinityPlan.day = value
                        label_final_data?.text = currentInfinityPlan.getLabelFinalData()
                        label_final_voice?.text = currentInfinityPlan.getLabelFinalVoice()
                        label_final_sms?.text = currentInfinityPlan.getLabelFinalSms()
                        label_final_day?.text = currentInfinityPlan.getLabelFinalDay()
                        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())

                    } catch (e: Exception) {
                        e.safeLog()
                    }
                    tv_data_price?.text = ""
                    tv_data_discount_emola?.text = ""

                    tv_voice_price?.text = ""
                    tv_voice_discount_emola?.text = ""

                    tv_sms_price?.text = ""
                    tv_sms_discount_emola?.text = ""
                    // Clears every price and marks all three items loading, so nothing can be
                    // bought until the "ALL" request scheduled by the day runnable returns.
                    currentInfinityPlan.resetPrice()
                    viewModel.isLoadingData = true
                    viewModel.isLoadingSms = true
                    viewModel.isLoadingVoice = true
                    Utils.runOnUiThreadDelayed(runnableUpdateEditDay, timeDelayUpdateEdit)
                }
            }
        })


        // Shows the balances of the current account, if there is one.
        val accountInfo = AccountBusiness.getInstance().currentAccount
        accountInfo?.let { account ->
            tv_main.text = account.main
            tv_sms.text = account.sms
            tv_voice.text = account.voice
            tv_data.text = account.data
        }
        // Hides the soft keyboard when the user touches the root layout.
        KeyboardUtils.hideKeyboardWhenTouch(
            layout_root, lifecycleActivity
        )

        addListener()
        viewModel.loadData()
    }

    /**
     * Called when account data changes; the views are refreshed only while the fragment is added.
     */
    override fun onUpdateUserInfo(isAccountChanged: Boolean) {
        if (isAdded) {
            val accountInfo = AccountBusiness.getInstance().currentAccount
            accountInfo?.let { account ->
                tv_main.text = account.main
                tv_sms.text = account.sms
                tv_voice.text = account.voice
                tv_data.text = account.data
            }
        }
    }

    /**
     * True until an "ALL" answer for the current day is applied; while true, field and seek bar
     * changes request no per-item prices. Reset by each updateConfig.
     */
    private var isFirst = true
    /**
     * Runs once config limits are available. It resets the free validity and, for each config
     * present, sets the seek bar range and a starting value. Every setText here passes through the
     * text watchers, which update the plan, clear prices and schedule the clamp runnables.
     */
    override fun updateConfig() {
        isFirst = true
        edit_day_value_free.setText("0")
        currentInfinityPlan.freeValidity = 0
        viewModel.configData?.let { config ->
            label_data?.text = config.title
            // The seek bar range is capped at 8000 here, at 800 for voice and SMS, and at 240 for
            // day, while the field's own limit stays config.max.
            seek_bar_data.max = kotlin.math.min(8000, config.max)
            // The starting value is the largest of 0, min and recommend. Example: min 100 and
            // recommend 50 give 100, while min 0 and recommend 500 give 500.
            val finalValue = max(max(0, config.min), config.recommend)
            seek_bar_data.progress = finalValue
            edit_data_value.setText(finalValue.toString())
        }
        viewModel.configVoice?.let { config ->
            label_voice?.text = config.title
            seek_bar_voice.max = kotlin.math.min(800, config.max)
            val finalValue = max(max(0, config.min), config.recommend)
            seek_bar_voice.progress = finalValue
            edit_voice_value.setText(finalValue.toString())
        }
        viewModel.configSms?.let { config ->
            label_sms?.text = config.title
            seek_bar_sms.max = kotlin.math.min(800, config.max)
            val finalValue = max(max(0, config.min), config.recommend)
            seek_bar_sms.progress = finalValue
            edit_sms_value.setText(finalValue.toString())
        }
        viewModel.configDay?.let { config ->
            label_day?.text = config.title
            seek_bar_day.max = kotlin.math.min(240, config.max)
            val finalValue = max(max(0, config.min), config.recommend)
            seek_bar_day.progress = finalValue
            edit_day_value.setText(finalValue.toString())
        }
        // A plan passed in by the caller replaces the recommended amounts, once only.
        oldInfinityPlan?.let {
            edit_data_value.setText(it.data.toString())
            edit_voice_value.setText(it.voice.toString())
            edit_sms_value.setText(it.sms.toString())
            edit_day_value.setText(it.day.toString())
            oldInfinityPlan = null
        }
        label_final_data?.text = currentInfinityPlan.getLabelFinalData()
        label_final_voice?.text = currentInfinityPlan.getLabelFinalVoice()
        label_final_sms?.text = currentInfinityPlan.getLabelFinalSms()
        label_final_day?.text = currentInfinityPlan.getLabelFinalDay()
        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
        // Requests the first "ALL" price; its answer clears isFirst.
        Utils.runOnUiThreadDelayedAndRemoveOldCallback(
            runnableLoadPriceInfinity, timeDelayLoadPrice
        )
    }

    /**
     * oldDay and oldValue are compared with the plan's current day and item amount. Any mismatch
     * means the user moved on, so the answer is dropped. Example: a data price asked for 500
     * arrives after the field changed to 600, so 500 ≠ 600 and the price is ignored.
     */
    override fun updatePriceInfinity(
        type: String, model: PriceInfinityResponse?, oldDay: Int?, oldValue: Int?
    ) {
        // Nothing is applied when isCanShowDialog() returns false.
        if (!isCanShowDialog()) return
        // "DATA", "SMS" and "VOICE" update one price each; any other type, including "ALL",
        // replaces the whole price object.
        when (type) {

            "DATA" -> {
                if (oldDay != currentInfinityPlan.day) return
                if (oldValue != currentInfinityPlan.data) return
                // A null model stores a null price, which checkPriceInfinity treats as not loaded.
                currentInfinityPlan.priceInfinity?.priceData = model?.price
                refreshUI()

            }

            "SMS" -> {
                if (oldDay != currentInfinityPlan.day) return
                if (oldValue != currentInfinityPlan.sms) return
                currentInfinityPlan.priceInfinity?.priceSms = model?.price
                refreshUI()
            }

            "VOICE" -> {
                if (oldDay != currentInfinityPlan.day) return
                if (oldValue != currentInfinityPlan.voice) return
                currentInfinityPlan.priceInfinity?.priceVoice = model?.price
                refreshUI()
            }

            else -> {
                // A day change since the request always schedules a newer "ALL" request, so
                // this answer is dropped.
                if (allRequestDay != currentInfinityPlan.day) return
                // From here on, edits request per-item prices.
                isFirst = false
                // A null model leaves the plan with no prices, so the zeroing calls below do
                // nothing and checkPriceInfinity shows an error toast.
                currentInfinityPlan.priceInfinity = model
                // Items whose amount changed since the request are cleared and reloaded alone.
                if (allRequestData != currentInfinityPlan.data) {
                    currentInfinityPlan.priceInfinity?.priceData = 0.0
                    Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                        runnableLoadPriceData, timeDelayLoadPrice
                    )
                }
                if (allRequestSms != currentInfinityPlan.sms) {
                    currentInfinityPlan.priceInfinity?.priceSms = 0.0
                    Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                        runnableLoadPriceSms, timeDelayLoadPrice
                    )
                }
                if (allRequestVoice != currentInfinityPlan.voice) {
                    currentInfinityPlan.priceInfinity?.priceVoice = 0.0
                    Utils.runOnUiThreadDelayedAndRemoveOldCallback(
                        runnableLoadPriceVoice, timeDelayLoadPrice
                    )
                }
                refreshUI()
            }
        }
    }


    /**
     * Each flag is true while the user drags the matching seek bar. It lets onProgressChanged act
     * and makes afterTextChanged stand down, so bar and field never update each other in a loop.
     */
    private var isSeekVoice = false
    private var isSeekData = false
    private var isSeekSms = false
    private var isSeekDay = false
    override fun showLoading() {
        loading_view?.visible()
    }

    override fun hideLoading() {
        loading_view?.gone()
    }

    /**
     * Shows the plan's current prices and labels in every price, discount and summary view.
     */
    private fun refreshUI() {
        // Runs first, so the price getters and labels below read the newly stored values.
        currentInfinityPlan.reloadPrice()


        // The same discount label is shown under data, voice and SMS.
        val labelDiscountEmola = currentInfinityPlan.getLabelDiscountEmola(requireContext())
        tv_data_discount_emola?.text = labelDiscountEmola
        tv_voice_discount_emola?.text = labelDiscountEmola
        tv_sms_discount_emola?.text = labelDiscountEmola

        tv_data_price?.text =
            requireContext().getString(R.string.infinity_desc_data, currentInfinityPlan.getPriceData().toString())
        tv_voice_price?.text =
            requireContext().getString(R.string.infinity_desc_voice, currentInfinityPlan.getPriceVoice().toString())
        tv_sms_price?.text =
            requireContext().getString(R.string.infinity_desc_sms, currentInfinityPlan.getPriceSms().toString())
        label_final_data?.text = currentInfinityPlan.getLabelFinalData()
        label_final_voice?.text = currentInfinityPlan.getLabelFinalVoice()
        label_final_sms?.text = currentInfinityPlan.getLabelFinalSms()
        label_final_day?.text = currentInfinityPlan.getLabelFinalDay()
        tv_summary?.text = currentInfinityPlan.getLabelTotalMoney(requireContext())
    }

    /**
     * Gate for gift and purchase. While any item is loading, it returns false with no message. A
     * missing price object, or a null or non-positive price, shows an error toast and returns
     * false. Only the first failing check, in the order written, shows a toast.
     */
    private fun checkPriceInfinity(): Boolean {
        return when {
            viewModel.isLoadingData -> {
                false
            }

            viewModel.isLoadingSms -> {
                false
            }

            viewModel.isLoadingVoice -> {
                false
            }

            currentInfinityPlan.priceInfinity == null -> {
                lifecycleActivity.showToast(
                    resMsg = R.string.msg_error_common,
                    resIcon = R.drawable.ic_toast_warning
                )
                false
            }

            // The elvis operator binds tighter than "<=", so this reads as (priceData ?: 0.0) <=
            // 0.0. Example: a null priceData gives 0.0, which fails the check.
            currentInfinityPlan.priceInfinity!!.priceData ?: 0.0 <= 0.0 -> {
                lifecycleActivity.showToast(
                    resMsg = R.string.msg_error_common,
                    resIcon = R.drawable.ic_toast_warning
                )
                false

            }

            currentInfinityPlan.priceInfinity!!.priceSms ?: 0.0 <= 0.0 -> {
                lifecycleActivity.showToast(
                    resMsg = R.string.msg_error_common,
                    resIcon = R.drawable.ic_toast_warning
                )
                false
            }

            currentInfinityPlan.priceInfinity!!.priceVoice ?: 0.0 <= 0.0 -> {
                lifecycleActivity.showToast(
                    resMsg = R.string.msg_error_common,
                    resIcon = R.drawable.ic_toast_warning
                )
                false
            }

            else -> {
                true
            }
        }
    }


}

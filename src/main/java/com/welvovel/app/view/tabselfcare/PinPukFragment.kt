/*
 * Looks up the SIM PIN and PUK codes for the current account and shows them. Tapping submit asks
 * the view model to fetch the codes, and the view model answers through the PinPukListener
 * callbacks that this fragment implements. On success the message line is cleared and one row is
 * shown for each non-empty code, with the other rows hidden. On failure the message goes into that
 * same line. The view model is created in initData and wired up in initView, so initData must run
 * first or the lateinit field throws on first access.
 */
package com.welvovel.app.view.tabselfcare

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PinPukListener
import com.welvovel.app.network.api.response.PinPukResponse
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.setBackgroundDrawable
import com.ralvario.bradavio.R

class PinPukFragment : BaseFragment(), PinPukListener {

    override fun getLayoutId() = R.layout.fragment_pin_puk

    private lateinit var viewModel: PinPukViewModel

    override fun initData() {
        // The provider is scoped to this fragment, so the view model and its in-flight
        // subscription belong to this screen.
        viewModel = ViewModelProvider(this)[PinPukViewModel::class.java]
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.btnSubmit)
            .setBackgroundDrawable(R.drawable.bg_btn_gradient)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        // Only prefills the field for display. loadData takes no arguments, so editing this field
        // does not change the request.
        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtPhone)
            .setText(AccountBusiness.instance.phoneNumberWithoutZero)

        // Each tap starts a new request, and loadData shows the processing dialog while that
        // request runs.
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.btnSubmit).setOnClickListener {
            viewModel.loadData()
        }
    }

    override fun onUpdateItem(response: PinPukResponse) {
        // Clears any failure text left by an earlier attempt before the codes are shown.
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvContent).text = ""
        val pinPUK = response.pinPUK
        // The empty defaults mean a response with no pinPUK object hides all four rows.
        var pin1: String? = ""
        var pin2: String? = ""
        var puk1: String? = ""
        var puk2: String? = ""
        if (pinPUK != null) {
            pin1 = pinPUK.pin1
            pin2 = pinPUK.pin2
            puk1 = pinPUK.puk1
            puk2 = pinPUK.puk2
        }
        // TextUtils.isEmpty treats null and "" alike. For example, pin1 = "1234" shows layout_pin1
        // with that text, while pin1 = null sets it to GONE, which removes the row from the layout
        // instead of leaving a gap. The three blocks below follow the same rule for pin2, puk1 and
        // puk2.
        if (!TextUtils.isEmpty(pin1)) {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvPin1).text = pin1
            requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_pin1).visibility =
                View.VISIBLE
        } else requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_pin1).visibility = View.GONE
        if (!TextUtils.isEmpty(pin2)) {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvPin2).text = pin2
            requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_pin2).visibility =
                View.VISIBLE
        } else requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_pin2).visibility = View.GONE
        if (!TextUtils.isEmpty(puk1)) {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvPuk1).text = puk1
            requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_puk1).visibility =
                View.VISIBLE
        } else requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_puk1).visibility = View.GONE
        if (!TextUtils.isEmpty(puk2)) {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvPuk2).text = puk2
            requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_puk2).visibility =
                View.VISIBLE
        } else requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_puk2).visibility = View.GONE
    }

    /**
     * A null message becomes empty text. Rows shown by an earlier success are left as they were,
     * because nothing here hides them.
     */
    override fun onLoadFailure(message: String?) {
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvContent).text = message ?: ""
    }

    /**
     * The view model calls this right after onUpdateItem on a successful load; there is nothing
     * more to update.
     */
    override fun onLoadComplete() {

    }
}

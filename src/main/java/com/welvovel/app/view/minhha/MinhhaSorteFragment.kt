/*
 * Runs the start screen of the Minha Sorte feature. It restores a cached Base64 background image,
 * wires each button either to a confirm dialog or to a separate screen opened through
 * AloneFragmentActivity, and asks MinhaSorteViewModel for the package list. Results come back
 * through the MinhaSorteNavigator callbacks, which update the list, the background and the toasts.
 * initView reads the lateinit viewModel that initData assigns, so initData has to run first.
 */
package com.welvovel.app.view.minhha

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.MinhaSorteNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.MinhaItemCodeModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R
import com.ralvario.selfcare.R as SelfcareR

class MinhhaSorteFragment : BaseFragment(), MinhaSorteNavigator {
    override fun getLayoutId() = R.layout.fragment_minhha_sorte


    /**
     * If a background was stored by an earlier getListPackageSuccess, it is decoded and applied
     * before any network reply arrives, and the top logo is hidden so it does not overlap it. An
     * empty stored string keeps the layout's default background.
     */
    override fun initData() {
        // The background image is cached as a Base64 string
        val bg = PrefsHelper.read("MINHA_BG", "")!!
        if (bg.isNotEmpty()) {
            val bitmapAvatar = Base64.decode(bg, Base64.DEFAULT)
            val bitmap =
                BitmapFactory.decodeByteArray(bitmapAvatar, 0, bitmapAvatar.size)

            val drawable: Drawable = BitmapDrawable(bitmap)
            requireView().findViewById<AppCompatImageView>(SelfcareR.id.iv_logo_top_minhha).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(SelfcareR.id.layout_root).background = drawable
        }

        // Until this assignment, any access to the lateinit viewModel throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this).get(MinhaSorteViewModel::class.java)

    }

    override fun initView() {
        // The activity and navigator are handed over before the list request at the end of this
        // method, so its reply reaches the callbacks in this fragment.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)

        // The close button calls checkLastStackAndFinish with the hosting activity; it is visible
        // only in the begin state set by showBeginScreen.
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_close_minhha)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })

        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back_minhha)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The keyboard is hidden before the start layout is shown again.
                    hideKeyboard(lifecycleActivity)
                    showBeginScreen()
                }
            })

        requireView().findViewById<RoundTextView>(SelfcareR.id.btn_get_free_code)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    showDialogFreeCode()
                }
            })

        requireView().findViewById<RoundTextView>(SelfcareR.id.btn_buy_code)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The bundle carries a copy of listPackage under the key "package". If the
                    // list request has not succeeded yet, the buy screen receives an empty list.
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "package",
                        ArrayList(listPackage)
                    )
                    AloneFragmentActivity.with(requireActivity()).parameters(bundle).start(MinhaBuyCodeFragment::class.java)
                }
            })

        requireView().findViewById<RoundTextView>(SelfcareR.id.btn_prize_structure)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    AloneFragmentActivity.with(requireActivity()).start(MinhaPrizeFragment::class.java)
                }
            })

        requireView().findViewById<RoundTextView>(SelfcareR.id.btn_result_minhha)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    AloneFragmentActivity.with(requireActivity())
                        .start(MinhaSorteHistoryFragment::class.java)
                }
            })

        requireView().findViewById<RoundTextView>(SelfcareR.id.btn_invite_minhha)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    AloneFragmentActivity.with(requireActivity()).start(MinhaInviteFragment::class.java)
                }
            })

        // This is the only place the package list is requested. Its reply arrives in
        // getListPackageSuccess or getListPackageFailure.
        viewModel.requestGetListPackageCode()
    }

    private lateinit var viewModel: MinhaSorteViewModel
    /**
     * This list is replaced only when getListPackageSuccess receives at least one item; otherwise
     * it stays the empty list created here.
     */
    private var listPackage = ArrayList<MinhaItemCodeModel>()

    /**
     * Begin state: the close button is visible, the back button is hidden and the start layout is
     * shown. The three methods below set the reverse of these same three views.
     */
    fun showBeginScreen() {
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_close_minhha).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back_minhha).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(SelfcareR.id.layout_start_minhha).visibility =
            View.VISIBLE


    }

    /**
     * showBuyCodeScreen, showPrizeScreen and showInviteScreen set identical visibilities, so each
     * one leaves only the back button as a way out.
     */
    fun showBuyCodeScreen() {
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_close_minhha).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back_minhha).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(SelfcareR.id.layout_start_minhha).visibility = View.GONE
    }

    fun showPrizeScreen() {
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_close_minhha).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back_minhha).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(SelfcareR.id.layout_start_minhha).visibility = View.GONE
    }

    fun showInviteScreen() {
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_close_minhha).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back_minhha).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(SelfcareR.id.layout_start_minhha).visibility = View.GONE
    }

    /**
     * The free code is requested only from the positive button; closing or cancelling the dialog
     * sends no request. The class's canonical name is used as the fragment manager tag.
     */
    private fun showDialogFreeCode() {
        val dialogConfirm = DialogConfirm.newInstance(
            getString(R.string.alert),
            getString(R.string.free_code_ques),
            0,
            R.string.no,
            R.string.yes
        )
        dialogConfirm.isCancelable = true
        dialogConfirm.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                viewModel.requestGetFreeCode()
            }
        }
        val fm = requireActivity().supportFragmentManager
        dialogConfirm.show(fm, this.javaClass.canonicalName)
    }

    /**
     * Messages are passed through unchanged: success callbacks use the success icon and failure
     * callbacks use the warning icon.
     */
    override fun getFreeCodeSuccess(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_success)
    }

    override fun getFreeCodeFailure(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_warning)
    }

    override fun getPrizeSuccess(it: String) {

    }

    override fun getPrizeFailure(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_warning)
    }

    override fun requestFriendSuccess(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_success)
    }

    /**
     * This message is nullable, unlike the others, and is passed to showToast as it is.
     */
    override fun requestFriendFailure(it: String?) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_warning)
    }

    /**
     * The result of the purchase request comes back through buyPackageSuccess or
     * buyPackageFailure.
     */
    private fun buyPackage(code: String) {
        viewModel.requestBuyPackageCode(code)
    }

    /**
     * The non-empty list is assigned by reference, not copied. A non-empty image is written to the
     * cache before it is decoded, so the next initData shows it straight away. For example, an
     * empty list with an empty image hides the buy button and leaves both the cached image and the
     * current background unchanged.
     */
    override fun getListPackageSuccess(list: ArrayList<MinhaItemCodeModel>, image: String) {
        if (list.size > 0) {
            // An empty list leaves listPackage empty and hides the buy button instead.
            listPackage = list
        } else {
            requireView().findViewById<RoundTextView>(SelfcareR.id.btn_buy_code).visibility = View.GONE
        }
        if (image.isNotEmpty()) {
            PrefsHelper.write("MINHA_BG", image)
            val bitmapAvatar = Base64.decode(image, Base64.DEFAULT)
            val bitmap =
                BitmapFactory.decodeByteArray(bitmapAvatar, 0, bitmapAvatar.size)

            val drawable: Drawable = BitmapDrawable(bitmap)
            requireView().findViewById<AppCompatImageView>(SelfcareR.id.iv_logo_top_minhha).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(SelfcareR.id.layout_root).background = drawable
        }
    }

    /**
     * A failed list request leaves listPackage empty and the buy button visible, so the buy screen
     * opens with no packages.
     */
    override fun getListPackageFailure(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_warning)
    }

    /**
     * Purchase results only show a toast; listPackage and the current screen state do not change.
     */
    override fun buyPackageSuccess(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_success)
    }

    override fun buyPackageFailure(it: String) {
        lifecycleActivity.showToast(it, resIcon = R.drawable.ic_toast_warning)
    }
}

/*
 * Shows a dialog that lists subscription packages. Tapping a package sends a register request for
 * the signed-in phone number and reports the result to a SubscribeEvent listener. The package list
 * can be set before or after initView: it is always copied into listPackageMeuClip, and it reaches
 * the adapter once that adapter exists. The request runs on an IO thread and delivers its result
 * on the main thread, with a processing dialog on the activity while it runs. Closing the dialog
 * also sends a back press to the host activity.
 */
package com.welvovel.app.view.tabrelax.clip.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.tabrelax.clip.adapter.PackageAdapter
import com.welvovel.app.view.tabrelax.clip.model.packages.PackageMeuClip
import com.welvovel.widgets.dialog.BaseDialog
import com.ralvario.selfcare.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MeuClipDialog(context: Context) : BaseDialog(context), ItemOnClick {

    var listPackageMeuClip = arrayListOf<PackageMeuClip>()
    private var adapter: PackageAdapter? = null
    var mListener: SubscribeEvent? = null

    override fun bindLayout(): Int {
        return com.ralvario.bradavio.R.layout.dialog_subsribe_music
    }

    override fun setWindowStyle(window: Window?) {

    }

    /**
     * The elements are copied into the dialog's own list. Before initView the adapter is still
     * null, so the copy waits and is pushed to the adapter at the end of initView.
     */
    fun setListPackage(list: ArrayList<PackageMeuClip>) {
        listPackageMeuClip.clear()
        listPackageMeuClip.addAll(list)
        adapter?.updateItems(listPackageMeuClip)
    }

    fun setListener(listener: SubscribeEvent) {
        this.mListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(dialog: BaseDialog?, contentView: View?) {
        adapter = PackageAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view)!!.addItemDecoration(
            DividerItemDecoration(
                context, RecyclerView.VERTICAL
            )
        )
        // Applies any list set through setListPackage before the view existed.
        adapter!!.updateItems(listPackageMeuClip)

        // A tap on the root layout closes the dialog, and through the dismiss override it also
        // backs out of the host screen.
        findViewById<LinearLayoutCompat>(R.id.layout_root)!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only PackageMeuClip models start a registration; any other model is ignored.
     */
    override fun onClickItem(position: Int, model: Any?) {
        if (model is PackageMeuClip) {
            register(model)
        }

    }

    // Closing the dialog also leaves the hosting screen.
    override fun dismiss() {
        super.dismiss()
        // Runs after the dialog has closed and only when activity is not null.
        activity?.onBackPressed()
    }

    @SuppressLint("CheckResult")
    private fun register(packageMeuClip: PackageMeuClip) {

        (activity as? FragmentActivity)?.showProcessingDialog()
        // The body carries the package's sub_service_name as productCode, the current account's
        // phone number as buyForNumber, and a fixed vasCP of "1".
        val request = BaseRequest.initDefault()
        request.addParam("productCode", packageMeuClip.sub_service_name)
        request.addParam("buyForNumber", AccountBusiness.getInstance().phoneNumber)
        request.addParam("vasCP", "1")
        CompositeDisposable().add(
            RetrofitClient.getApiService()
                .registerProduct(request.toBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    (activity as? FragmentActivity)?.dismissProcessingDialog()
                    // Success shows a success toast, calls success() and closes. An invalid token
                    // calls error(), closes and raises the app-wide invalid-token notice. Any
                    // other response shows a warning toast, leaves the dialog open and calls no
                    // listener.
                    if (response.isSuccess()) {
                        (activity as? FragmentActivity)?.showToast(
                            response.description,
                            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_success
                        )
                        mListener?.success()
                        dismiss()
                    } else if (response.isInvalidToken()) {
                        mListener?.error()
                        dismiss()
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        (activity as? FragmentActivity)?.showToast(
                            response.description,
                            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
                        )
                    }
                }, { _ ->
                    (activity as? FragmentActivity)?.dismissProcessingDialog()
                    (activity as? FragmentActivity)?.showToast(
                        resMsg = com.ralvario.bradavio.R.string.msg_error_common,
                        resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
                    )
                    // A network or parsing error shows a generic message and reports error(), but
                    // unlike the invalid-token case the dialog stays open.
                    mListener?.error()
                })
        )
    }

    /**
     * Receives the outcome of a registration attempt started from this dialog.
     */
    interface SubscribeEvent {
        fun success()
        fun error()
    }
}

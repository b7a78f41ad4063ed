/*
 * Shows a dialog that lists packages in a vertical RecyclerView and registers the tapped package
 * through the registerProduct API call. The list lives in listPackageMeuBeats: initView hands it
 * to the adapter, and setListPackage can refill it before or after that. A tap reaches
 * onClickItem, then register. register sends the package code, the account phone number and
 * vasCP=1. The reply is handled on the main thread, with toasts and SubscribeEvent callbacks shown
 * through the host activity when it is a FragmentActivity.
 */
package com.welvovel.app.view.dialog

import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.PackageMeuBeatAdapter
import com.welvovel.widgets.dialog.BaseDialog
import com.ralvario.selfcare.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DialogSubscribeMusic
constructor(context: Context) : BaseDialog(context), ItemOnClick {
    var listPackageMeuBeats: ArrayList<PackageMeuBeat> = ArrayList()
    private var adapter: PackageMeuBeatAdapter? = null
    var mListener: SubscribeEvent? = null

    fun setListPackage(list: ArrayList<PackageMeuBeat>) {
        listPackageMeuBeats.clear()
        listPackageMeuBeats.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun setListener(listener: SubscribeEvent) {
        this.mListener = listener
    }

    override fun bindLayout(): Int {
        return com.ralvario.bradavio.R.layout.dialog_subsribe_music
    }

    override fun initView(dialog: BaseDialog, contentView: View) {
        adapter = PackageMeuBeatAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        adapter!!.updateItems(listPackageMeuBeats)
        // Tapping the root layout closes the dialog without registering anything.
        findViewById<LinearLayoutCompat>(R.id.layout_root).setOnClickListener { dismiss() }
    }

    override fun setWindowStyle(window: Window) {

    }

    // Only PackageMeuBeat models lead to a request; a click carrying any other type, or null, is
    // ignored.
    override fun onClickItem(position: Int, model: Any?) {
        if(model is PackageMeuBeat) {
            register(model)
        }
    }

    // The request runs on the io scheduler and its result is handled on the main thread. On
    // success the dialog closes. On an invalid token it closes and the token handler is notified.
    // On any other failure it stays open with a warning toast, so another package can be tried. On
    // a thrown error it stays open, shows a common error toast and calls error.
    private fun register(packageMeuBeat: PackageMeuBeat) {
        if(activity is androidx.fragment.app.FragmentActivity){
            (activity as androidx.fragment.app.FragmentActivity).showProcessingDialog()
        }
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("productCode", packageMeuBeat.packageCode)
        baseRequest.addParam("buyForNumber", AccountBusiness.getInstance().phoneNumber)
        baseRequest.addParam("vasCP", "1")
        val disposable = CompositeDisposable()
        disposable.add(
            RetrofitClient.getApiService().registerProduct(baseRequest.toBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if(activity is androidx.fragment.app.FragmentActivity){
                        (activity as androidx.fragment.app.FragmentActivity).dismissProcessingDialog()
                    }
                    // The processing indicator is already dismissed above, so every branch below
                    // starts with it hidden.
                    if (response.isSuccess) {
                        if(activity is androidx.fragment.app.FragmentActivity){
                            (activity as androidx.fragment.app.FragmentActivity).showToast(response.description, resIcon = com.ralvario.bradavio.R.drawable.ic_toast_success)
                        }
                        mListener?.success()
                        dismiss()
                    } else {
                        // The invalid-token path shows no toast here; the description is passed to
                        // the app-wide token listener instead.
                        if (response.isInvalidToken) {
                            mListener?.error()
                            dismiss()
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                            // Returning here skips the warning toast below, so an invalid token
                            // never shows both messages.
                            return@subscribe
                        }
                        if(activity is androidx.fragment.app.FragmentActivity){
                            (activity as androidx.fragment.app.FragmentActivity).showToast(response.description, resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning)
                        }
                    }

                }
                ) { throwable ->
                    if(activity is androidx.fragment.app.FragmentActivity){
                        (activity as androidx.fragment.app.FragmentActivity).dismissProcessingDialog()
                        (activity as androidx.fragment.app.FragmentActivity).showToast(resMsg = com.ralvario.bradavio.R.string.msg_error_common, resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning)
                    }
                    // Runs whether or not the host is a FragmentActivity, so the listener hears
                    // about errors even when no toast could be shown.
                    mListener?.error()
                })
    }

    // success is called only when the server reports success. error is called on an invalid token
    // or a thrown error. An ordinary unsuccessful reply calls neither.
    interface SubscribeEvent {
        fun success()
        fun error()
    }
}

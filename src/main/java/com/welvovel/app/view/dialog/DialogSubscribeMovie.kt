/*
 * Shows a dialog with a title, an optional message and up to five buttons that each subscribe the
 * signed-in account to one movie package through a network call. The caller fills title, message,
 * listPackages and listener, which initView reads when it builds the view. A package tap resets
 * isSuccessfully, sends a registerProduct request off the main thread and handles the reply on the
 * main thread, reporting through listener. The negative button reports whatever isSuccessfully
 * holds at that moment, so it tells the caller whether an earlier tap in this dialog succeeded.
 */
package com.welvovel.app.view.dialog

import android.content.Context
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.welvovel.app.App
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSubscribeMovieListener
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.widgets.dialog.BaseDialog
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.dialog_subscribe_movie.*

class DialogSubscribeMovie(
    context: Context,
    val isCenterLayout: Boolean
) : BaseDialog(context) {

    // Read only in initView, so a change made after the view is built does not show. An empty
    // message hides tv_message entirely.
    var title: String = ""
    var message: String = ""
    // Null and empty are handled alike: no package buttons, and the negative button reads OK. Only
    // the first five entries can ever be chosen.
    var listPackages: ArrayList<PackageMovieModel>? = null
    // Gets two flags per call. The second is true when the negative button is tapped or a
    // subscription succeeds, and false when a request fails or errors.
    var listener: OnSubscribeMovieListener? = null

    // Set to true only by a successful registerProduct reply, and reset to false when each new
    // request starts.
    var isSuccessfully = false

    // Both layouts are reached through the dialog_subscribe_movie synthetic import in initView, so
    // the landscape layout must use the same view IDs.
    override fun bindLayout(): Int {
        return if (isCenterLayout) R.layout.dialog_subscribe_movie_land else R.layout.dialog_subscribe_movie
    }

    // Left empty, so this class makes no window changes of its own.
    override fun setWindowStyle(window: Window?) {}

    override fun initView(dialog: BaseDialog?, contentView: View?) {
        tv_title.text = title
        if (StringUtils.isEmpty(message))
            tv_message.visibility = View.GONE
        else {
            tv_message.visibility = View.VISIBLE
            tv_message.text = message
        }

        // A null list counts as zero packages. For example, null gives packageSize 0, which hides
        // layout_action and labels the negative button OK.
        val packageSize = if (listPackages == null) 0 else listPackages!!.size
        if (packageSize <= 0) {
            layout_action.visibility = View.GONE
            // With no packages to choose, the negative button is the only action, so it reads as
            // an acknowledgement rather than a cancel.
            btn_negative.setText(R.string.ok)
        } else {
            layout_action.visibility = View.VISIBLE
            btn_negative.setText(R.string.cancel)
            // Cases 1 to 4 show exactly that many buttons and hide the rest. For example, three
            // packages show buttons 1 to 3 and hide 4 and 5. Each click listener looks its package
            // up by a fixed index when it is tapped, not when the view is built.
            when (packageSize) {
                1 -> {
                    btn_package_movie_1.visibility = View.VISIBLE
                    btn_package_movie_2.visibility = View.GONE
                    btn_package_movie_3.visibility = View.GONE
                    btn_package_movie_4.visibility = View.GONE
                    btn_package_movie_5.visibility = View.GONE
                    // Package names go through HTML decoding so entities such as &amp; show as
                    // plain characters.
                    btn_package_movie_1.text = EncodeUtils.htmlDecode(listPackages!![0].packageName)
                    btn_package_movie_1.setOnClickListener {
                        subscribePackage(listPackages!![0])
                    }
                }
                2 -> {
                    btn_package_movie_1.visibility = View.VISIBLE
                    btn_package_movie_2.visibility = View.VISIBLE
                    btn_package_movie_3.visibility = View.GONE
                    btn_package_movie_4.visibility = View.GONE
                    btn_package_movie_5.visibility = View.GONE
                    btn_package_movie_1.text = EncodeUtils.htmlDecode(listPackages!![0].packageName)
                    btn_package_movie_1.setOnClickListener {
                        subscribePackage(listPackages!![0])
                    }
                    btn_package_movie_2.text = EncodeUtils.htmlDecode(listPackages!![1].packageName)
                    btn_package_movie_2.setOnClickListener {
                        subscribePackage(listPackages!![1])
                    }
                }
                3 -> {
                    btn_package_movie_1.visibility = View.VISIBLE
                    btn_package_movie_2.visibility = View.VISIBLE
                    btn_package_movie_3.visibility = View.VISIBLE
                    btn_package_movie_4.visibility = View.GONE
                    btn_package_movie_5.visibility = View.GONE
                    btn_package_movie_1.text = EncodeUtils.htmlDecode(listPackages!![0].packageName)
                    btn_package_movie_1.setOnClickListener {
                        subscribePackage(listPackages!![0])
                    }
                    btn_package_movie_2.text = EncodeUtils.htmlDecode(listPackages!![1].packageName)
                    btn_package_movie_2.setOnClickListener {
                        subscribePackage(listPackages!![1])
                    }
                    btn_package_movie_3.text = EncodeUtils.htmlDecode(listPackages!![2].packageName)
                    btn_package_movie_3.setOnClickListener {
                        subscribePackage(listPackages!![2])
                    }
                }
                4 -> {
                    btn_package_movie_1.visibility = View.VISIBLE
                    btn_package_movie_2.visibility = View.VISIBLE
                    btn_package_movie_3.visibility = View.VISIBLE
                    btn_package_movie_4.visibility = View.VISIBLE
                    btn_package_movie_5.visibility = View.GONE
                    btn_package_movie_1.text = EncodeUtils.htmlDecode(listPackages!![0].packageName)
                    btn_package_movie_1.setOnClickListener {
                        subscribePackage(listPackages!![0])
                    }
                    btn_package_movie_2.text = EncodeUtils.htmlDecode(listPackages!![1].packageName)
                    btn_package_movie_2.setOnClickListener {
                        subscribePackage(listPackages!![1])
                    }
                    btn_package_movie_3.text = EncodeUtils.htmlDecode(listPackages!![2].packageName)
                    btn_package_movie_3.setOnClickListener {
                        subscribePackage(listPackages!![2])
                    }
                    btn_package_movie_4.text = EncodeUtils.htmlDecode(listPackages!![3].packageName)
                    btn_package_movie_4.setOnClickListener {
                        subscribePackage(listPackages!![3])
                    }
                }
                // Five or more packages: only the first five get a button
                else -> {
                    // With seven packages, for example, buttons 1 to 5 map to entries 0 to 4, and
                    // entries 5 and 6 get no button.
                    btn_package_movie_1.visibility = View.VISIBLE
                    btn_package_movie_2.visibility = View.VISIBLE
                    btn_package_movie_3.visibility = View.VISIBLE
                    btn_package_movie_4.visibility = View.VISIBLE
                    btn_package_movie_5.visibility = View.VISIBLE
                    btn_package_movie_1.text = EncodeUtils.htmlDecode(listPackages!![0].packageName)
                    btn_package_movie_1.setOnClickListener {
                        subscribePackage(listPackages!![0])
                    }
                    btn_package_movie_2.text = EncodeUtils.htmlDecode(listPackages!![1].packageName)
                    btn_package_movie_2.setOnClickListener {
                        subscribePackage(listPackages!![1])
                    }
                    btn_package_movie_3.text = EncodeUtils.htmlDecode(listPackages!![2].packageName)
                    btn_package_movie_3.setOnClickListener {
                        subscribePackage(listPackages!![2])
                    }
                    btn_package_movie_4.text = EncodeUtils.htmlDecode(listPackages!![3].packageName)
                    btn_package_movie_4.setOnClickListener {
                        subscribePackage(listPackages!![3])
                    }
                    btn_package_movie_5.text = EncodeUtils.htmlDecode(listPackages!![4].packageName)
                    btn_package_movie_5.setOnClickListener {
                        subscribePackage(listPackages!![4])
                    }
                }
            }
        }
        // Reports the current isSuccessfully with true as the second flag, then closes. After one
        // failed tap, for example, the caller receives false and true.
        btn_negative.setOnClickListener {
            listener?.onSubscribeMovieCompleted(isSuccessfully, true)
            dismiss()
        }
    }

    // Sends productCode from the package's packageCode, the fixed vasCP value 1L and the account's
    // buyForNumber. A null model sends a null productCode.
    private fun subscribePackage(model: PackageMovieModel?) {
        // Cleared before every attempt so that the failure callbacks below report false unless
        // this request succeeds.
        isSuccessfully = false
        (activity as? FragmentActivity)?.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("productCode", model?.packageCode)
        request.addParam("vasCP", 1L)
        request.addParam("buyForNumber", AccountBusiness.getInstance().phoneNumberWithoutZero)
        // subscribeOn moves the request onto the IO scheduler, and observeOn delivers both
        // callbacks on the main thread, where they can touch the dialog and show toasts.
        CompositeDisposable().add(
            RetrofitClient.getApiService().registerProduct(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    (activity as? FragmentActivity)?.dismissProcessingDialog()
                    // On success the listener hears true and true, the dialog closes and the
                    // server's description is shown as a success toast.
                    if (it.isSuccess()) {
                        isSuccessfully = true
                        listener?.onSubscribeMovieCompleted(isSuccessfully, true)
                        dismiss()
                        (activity as? FragmentActivity)?.showToast(it.description, resIcon = R.drawable.ic_toast_success)
                    } else if (it.isInvalidToken()) {
                        dismiss()
                        App.getInstance().getListenerUtils().notifyInvalidToken(it.description)
                    } else {
                        listener?.onSubscribeMovieCompleted(isSuccessfully, false)
                        (activity as? FragmentActivity)?.showToast(it.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }, {
                    // A thrown error, such as a network failure, reports like a failed reply but
                    // always shows the common error message, since there is no server description.
                    listener?.onSubscribeMovieCompleted(isSuccessfully, false)
                    (activity as? FragmentActivity)?.dismissProcessingDialog()
                    (activity as? FragmentActivity)?.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

}

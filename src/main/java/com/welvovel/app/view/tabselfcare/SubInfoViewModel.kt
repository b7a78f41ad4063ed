/*
 * Fetches the subscriber's customer details from the subInfo endpoint and turns them into
 * LabelInfoModel rows for the navigator. loadData re-parses the raw JSON of a successful reply
 * into SubInfoResponse and builds a header row plus detail rows. Every other path ends in either
 * an app-wide invalid-token notice or navigator?.onLoadFailure.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.ListenerUtils
import com.welvovel.app.listener.ResponseListener
import com.welvovel.app.model.LabelInfoModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.SubInfoResponse
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubInfoViewModel : BaseViewModel<ResponseListener>() {

  fun loadData() {
    val request = BaseRequest.initDefault()
    // The call runs on the IO scheduler and its results arrive on the main thread, so the
    // navigator callbacks below run on the UI thread.
    addDisposable(
      RetrofitClient.getApiService()
        .subInfo(request.toBody())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({
          if (it.isSuccess) {
            try {
              // SubInfoResponse is parsed from it.original, the raw body, so a parse error falls
              // into the catch below.
              val response = GsonUtils.fromJson(it.original, SubInfoResponse::class.java)
              val customer = response?.customer
              if (customer != null) {
                val list = ArrayList<LabelInfoModel>()
                var title = this.activity!!.getString(R.string.your_sub_info_header)
                // The header row is tagged 0 and each customer field row is tagged 1. The fields
                // follow in a fixed order: name, birth date, id number, issue date, issue place,
                // address.
                list.add(
                  LabelInfoModel(
                    0,
                    title
                  )
                )
                title = this.activity!!.getString(R.string.your_sub_info_name, customer.name)
                list.add(
                  LabelInfoModel(
                    1,
                    title
                  )
                )
                title = this.activity!!.getString(R.string.your_sub_info_birthday, customer.birthDate)
                list.add(
                  LabelInfoModel(
                    1,
                    title
                  )
                )
                title = this.activity!!.getString(R.string.your_sub_info_id_no, customer.idNo)
                list.add(
                  LabelInfoModel(
                    1,
                    title
                  )
                )
                title = this.activity!!.getString(R.string.your_sub_info_issue_date, customer.issueDate)
                list.add(
                  LabelInfoModel(
                    1,
                    title
                  )
                )
                title = this.activity!!.getString(R.string.your_sub_info_issue_place, customer.issuePlace)
                list.add(
                  LabelInfoModel(
                    1,
                    title
                  )
                )
                title = this.activity!!.getString(R.string.your_sub_info_address, customer.address)
                list.add(
                  LabelInfoModel(
                    1,
                    title
                  )
                )
                // The labels are delivered before onLoadComplete is signalled.
                navigator?.onUpdateLabel(list)
                navigator?.onLoadComplete()
              } else {
                navigator?.onLoadFailure(it.message)
              }
            } catch (e: Exception) {
              // Any exception thrown while parsing or formatting is logged and reported with its
              // message, which may be null.
              safeLog(e)
              navigator?.onLoadFailure(e.message)
            }

          } else if (it.isInvalidToken) {
            // An invalid token goes to the app-wide listener instead of the navigator, so
            // onLoadFailure is not called in this case.
            App.instance.listenerUtils.notifyInvalidToken(it.description)
          } else if (StringUtils.isNotEmpty(it.description)) {
            navigator?.onLoadFailure(it.description)
          } else {
            navigator?.onLoadFailure(this.activity!!.getString(R.string.msg_error_common))
          }

        }, {
          // A stream error discards the Throwable and shows only the generic error string, the
          // same fallback used when the reply has no description.
          navigator?.onLoadFailure(this.activity!!.getString(R.string.msg_error_common))
        })
    )
  }
}

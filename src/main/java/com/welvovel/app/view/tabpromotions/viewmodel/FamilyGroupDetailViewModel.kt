/*
 * Runs the family-group detail screen's three server calls: add a member, delete a member and load
 * the member list. Each call shows the loading dialog and builds a request from
 * BaseRequest.initDefault plus group parameters. It sends the request on the IO scheduler and
 * handles the answer on the main thread. Results reach the screen through the nullable navigator,
 * failures are shown as warning toasts on the shared activity, and each subscription is handed to
 * addDisposable.
 */
package com.welvovel.app.view.tabpromotions.viewmodel

import android.content.Context

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FamilyGroupDetailListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupMemberItem
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FamilyGroupDetailViewModel : BaseViewModel<FamilyGroupDetailListener>() {

    /**
     * On success the navigator receives the memberIsdn that was sent, not a value read from the
     * response.
     */
    fun requestAddNewMember(groupId: String, memberIsdn: String) {
        // Both the success and the error callback dismiss this dialog first, so every outcome of
        // the call closes it.
        activity.showLoadingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("groupId", groupId)
        request.addParam("memberIsdn", memberIsdn)
        // observeOn puts both callbacks on the main thread, where the dialog, toast and navigator
        // calls run. subscribeOn sends the request to the IO scheduler wherever it sits in the
        // chain.
        addDisposable(
            RetrofitClient.getApiService()
                .requestAddMemberGroupFamily(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    activity.dismissLoadingDialog()
                    // Handling is three-way. Success goes to the navigator. An invalid token goes
                    // to the app-wide listener with the server description and no toast. Any other
                    // failure shows the server description, or the generic error string when the
                    // description is null or empty.
                    if (it.isSuccess) {
                        navigator?.onAddMemberSuccess(memberIsdn)
                    } else {
                        if (it.isInvalidToken) {
                            App.instance.getListenerUtils().notifyInvalidToken(it.description)
                        } else {
                            if (it.description.isNullOrEmpty()) {
                                activity.showToast(
                                    null, R.string.msg_error_common, R.drawable.ic_toast_warning
                                )
                            } else {
                                activity.showToast(
                                    it.description, 0, R.drawable.ic_toast_warning
                                )
                            }
                        }
                    }
                }, {
                    // Errors on the Rx error path show only the generic toast and never reach the
                    // navigator or the invalid-token listener.
                    activity.dismissLoadingDialog()
                    activity.showToast(
                        null, R.string.msg_error_common, R.drawable.ic_toast_warning
                    )
                })

        )
    }

    /**
     * Same flow as requestAddNewMember against the delete endpoint; on success the navigator gets
     * the memberIsdn that was sent.
     */
    fun requestDeleteMember(groupId: String, memberIsdn: String) {
        activity.showLoadingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("groupId", groupId)
        request.addParam("memberIsdn", memberIsdn)
        addDisposable(
            RetrofitClient.getApiService()
                .requestDeleteMemberGroupFamily(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    activity.dismissLoadingDialog()
                    if (it.isSuccess) {
                        navigator?.onDeleteMemberSuccess(memberIsdn)
                    } else {
                        if (it.isInvalidToken) {
                            App.instance.getListenerUtils().notifyInvalidToken(it.description)
                        } else {
                            if (it.description.isNullOrEmpty()) {
                                activity.showToast(
                                    null, R.string.msg_error_common, R.drawable.ic_toast_warning
                                )
                            } else {
                                activity.showToast(
                                    it.description, 0, R.drawable.ic_toast_warning
                                )
                            }
                        }
                    }
                }, {
                    activity.dismissLoadingDialog()
                    activity.showToast(
                        null, R.string.msg_error_common, R.drawable.ic_toast_warning
                    )
                })

        )
    }

    /**
     * context is used only to read the two label strings.
     */
    fun requestGetListMember(groupId: String, context: Context) {
        activity.showLoadingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("groupId", groupId)
        addDisposable(
            RetrofitClient.getApiService()
                .requestGetGroupMember(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    activity.dismissLoadingDialog()
                    if (it.isSuccess) {
                        // The list exists before parsing, so the navigator is still called if
                        // parsing throws. The exception is logged and the screen receives whatever
                        // items were added before it, which may be none.
                        val list = ArrayList<FamilyGroupMemberItem>()
                        try {
                            // Re-parses the raw body in it.original as ListMemberResponse rather
                            // than using the typed response.
                            val responseRemoteConfig = GsonUtils.fromJson(
                                it.original,
                                ListMemberResponse::class.java
                            )
                            // A member equal to the logged-in account's phone number gets the
                            // owner label and every other member gets the delete label. Example:
                            // members ["A", "B"] with phone number "B" give (A, delete) and (B,
                            // owner). Duplicate entries equal to the phone number would each get
                            // the owner label.
                            for (i in responseRemoteConfig.members.indices) {
                                val value =
                                    if (responseRemoteConfig.members[i].equals(
                                            AccountBusiness.instance.phoneNumber
                                        )
                                    )
                                        context.getString(R.string.owner)
                                    else
                                        context.getString(R.string.delete)
                                list.add(
                                    FamilyGroupMemberItem(
                                        responseRemoteConfig.members[i],
                                        value
                                    )
                                )
                            }
                        } catch (ex: Exception) {
                            ex.safeLog()
                        }
                        navigator?.onGetListMemberSuccess(list)
                    } else {
                        if (it.isInvalidToken) {
                            App.instance.getListenerUtils().notifyInvalidToken(it.description)
                        } else {
                            if (it.description.isNullOrEmpty()) {
                                activity.showToast(
                                    null, R.string.msg_error_common, R.drawable.ic_toast_warning
                                )
                            } else {
                                activity.showToast(
                                    it.description, 0, R.drawable.ic_toast_warning
                                )
                            }
                        }
                    }
                }, {
                    activity.dismissLoadingDialog()
                    activity.showToast(
                        null, R.string.msg_error_common, R.drawable.ic_toast_warning
                    )
                })

        )
    }
}

/*
 * Backs a promotions tab by fetching parent groups, the packages under a parent, package details
 * and family groups from the API through RetrofitClient. It subscribes on the io scheduler,
 * observes on the main thread and registers every subscription with addDisposable. Results reach
 * the screen in two ways: navigator callbacks such as onApiParentSuccess, onApiPackageSuccess and
 * loadError, and the MutableLiveData fields the view observes. loadData (and onRefreshData) start
 * the chain: loadParent requests the parent groups, then calls loadPackage for the first one. Most
 * failure handlers follow one pattern: an invalid token goes to notifyInvalidToken, and other
 * errors show a toast with the server's description or the common error string.
 */
package com.welvovel.app.view.tabpromotions.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.TabSelfcareListener
import com.welvovel.app.model.PackageListModel
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.HomeProductModel
import com.welvovel.app.network.api.response.ListHomeProductResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.Log
import com.welvovel.app.view.tabpromotions.adapter.CreateFamilyGroupResponse
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabpromotions.adapter.ListFamilyGroupItem
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.stream.Collectors

/**
 * The navigator typed by TabSelfcareListener receives list and error callbacks, while the LiveData
 * fields below carry family group and package detail results to whatever observes them.
 */
class TabPromotionsUpgradeViewModel : BaseViewModel<TabSelfcareListener>() {
    /**
     * Guards loadBanner against overlapping requests; both the success and error callbacks reset
     * it so the next call can run.
     */
    private var isLoadingBanner = false
    /**
     * Row of type 1 holding the banner list; loadBanner replaces this object whenever the banner
     * response has items.
     */
    var itemBanner = TabSelfcareModel(type = 1)
    var listProduct: MutableList<TabSelfcareModel> = ArrayList()
    /**
     * Keyed by parent group name, filled in onParentGroupLoaded with the rows of that name that
     * have at least one package.
     */
    var map = HashMap<String, ArrayList<TabSelfcareModel>>()
    /**
     * Keyed by parent group code; onParentGroupLoaded appends rows to it.
     */
    var mapTemp = HashMap<String, ArrayList<TabSelfcareModel>>()
    /**
     * Parent group codes and names collected in onParentGroupLoaded, then reduced to distinct
     * values in first-seen order.
     */
    var listParentGroupCode: MutableList<String> = ArrayList()
    var listParentGroupName: MutableList<String> = ArrayList()
    /**
     * Carries the package detail together with the type and family group given to
     * loadPackageDetail, so the observer knows the context of the request.
     */
    val packageDetailLiveData = MutableLiveData<PackageDetailLive>()
    val familyGroupLiveData = MutableLiveData<List<FamilyGroupItem>>()
    val familyGroupLiveFail = MutableLiveData<String>()
    /**
     * Posted instead of familyGroupLiveData when requestGetGroupFamily runs with select set to
     * true; it bundles the groups with the chosen package.
     */
    val familyGroupLiveDataSelect = MutableLiveData<PackageFamilyChoosedLive>()
    /**
     * Receives the id of a family group once the server confirms its deletion.
     */
    val familyGroupLiveDataDelete = MutableLiveData<String>()
    val familyGroupLiveDataCreate = MutableLiveData<FamilyGroupItem>()

    /**
     * Entry point for the first load and for refresh; the package list follows from the loadParent
     * response.
     */
    fun loadData() {
        loadParent()

    }

    /**
     * Always hands an empty list to onUpdateItem, so listProduct and itemBanner do not reach the
     * navigator through this call.
     */
    private fun onLoadedData() {
        val newListData = ArrayList<TabSelfcareModel>()

        navigator?.onUpdateItem(newListData)
    }

    /**
     * Sends the given name under the "name" key to requestCreateGroupFamily and blocks the screen
     * with a loading dialog until a callback dismisses it.
     */
    fun requestCreateParent(name: String) {
        activity.showLoadingDialog()
        val requestBody = BaseRequest.initDefault()
        requestBody.addParam("name", name)
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch the dialog and toasts.
        addDisposable(
            RetrofitClient.getApiService()
                .requestCreateGroupFamily(requestBody.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    if (response.isSuccess()) {
                        Log.e("123", "43543543")
                        var responseData =
                            GsonUtils.fromJson(response.original, CreateFamilyGroupResponse::class.java)
                        familyGroupLiveDataCreate.postValue(responseData.groupInfo)

                    } else {
                        // An invalid token goes to the app-wide listener instead of a toast; other
                        // failures show the server description, or the common message when that is
                        // null or empty.
                        if (response.isInvalidToken()) {
                            App.getInstance().getListenerUtils().notifyInvalidToken(response.getDescription())
                        } else if (response.getDescription().isNullOrEmpty()) {
                            activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                        } else {
                            activity.showToast(response.getDescription(), 0, R.drawable.ic_toast_warning)
                        }

                    }
                }, { e ->
                    activity.dismissLoadingDialog()
                    // Network or parsing errors surface only as the generic toast.
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)

                })
        )

    }

    /**
     * parentCode may be null and is still sent as groupParentCode. position is returned unchanged
     * with the result so the view can tell which slot it belongs to. The dialog is shown only when
     * showDialog is true, but dismissLoadingDialog runs in every callback.
     */
    fun loadPackage(parentCode : String?,position: Int = 0,showDialog: Boolean = false) {
        if(showDialog)
            activity.showLoadingDialog()
        val requestBody = BaseRequest.initDefault()
        requestBody.addParam("groupParentCode", parentCode)
        addDisposable(
            RetrofitClient.getApiService()
                .requestGetPackage(requestBody.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    if (response.isSuccess()) {
                        // Example: loadPackage("A", 2) leads to onApiPackageSuccess(response.data,
                        // 2).
                        navigator?.onApiPackageSuccess(response.data,position)
                    } else {

                        if (response.isInvalidToken()) {
                            // onApiPackageInsuccess runs on every failure path, including invalid
                            // token, so the view can leave its loading state whatever the cause.
                            navigator?.onApiPackageInsuccess()
                            App.getInstance().getListenerUtils().notifyInvalidToken(response.getDescription())
                        } else {
                            navigator?.onApiPackageInsuccess()

                            if (response.getDescription().isNullOrEmpty()) {
                                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                            } else {
                                activity.showToast(response.getDescription(), 0, R.drawable.ic_toast_warning)
                            }
                        }
                    }
                }, { e ->
                    navigator?.onApiPackageInsuccess()
                    // A thrown error triggers both onApiPackageInsuccess and loadError but shows
                    // no toast.
                    activity.dismissLoadingDialog()
                    navigator?.loadError()
                })
        )
    }

    // Loads the family groups list

    fun requestGetGroupFamily(callPackage:Boolean = false, groupCode : String? = null, pos: Int?=null,select : Boolean = false,packageData : ProductModel?= null,typeChoosePackage : Int?= null) {
        // The request carries only the default parameters. With select true, packageData and
        // typeChoosePackage must be non-null, or the !! operators throw inside the success
        // callback. Example: requestGetGroupFamily(callPackage = true, groupCode = "A", pos = 2)
        // posts the groups, then calls loadPackage("A", 2, true).
        activity.showLoadingDialog()
        val requestBody = BaseRequest.initDefault()

        addDisposable(
            RetrofitClient.getApiService()
                .requestGetGroupFamily(requestBody.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    if (response.isSuccess()) {
                        // The family groups are read from the raw JSON through Gson rather than
                        // from a typed data field.
                        val data = GsonUtils.fromJson(response.original, ListFamilyGroupItem::class.java)

                        if (select){
                            familyGroupLiveDataSelect.postValue(
                                PackageFamilyChoosedLive(
                                    data.familyGroups,
                                    packageData!!,
                                    typeChoosePackage!!
                                )
                            )

                        }else{

                            familyGroupLiveData.postValue(data.familyGroups)

                        }
                        // Chaining needs both callPackage and a non-null pos; if either is
                        // missing, only the groups are delivered.
                        if (callPackage && pos !=null){
                            loadPackage(groupCode,showDialog = true, position = pos )
                        }

                    } else {
                        // Only an invalid token produces a reaction, posting "noToken" to
                        // familyGroupLiveFail; any other unsuccessful response leaves the screen
                        // unchanged apart from the dismissed dialog.
                        if (response.isInvalidToken()) {
                            familyGroupLiveFail.postValue("noToken")
                            navigator?.onApiPackageInsuccess()
                        }
                    }
                }, { e ->
                    familyGroupLiveFail.postValue("Fail")
                    navigator?.onApiPackageInsuccess()
                    activity.dismissLoadingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )

    }

    //delete

    fun requestDeleteFamilyGroup(id : String) {
        // Sends the id as groupId; on success, the same id is posted so the view can remove that
        // group locally.
        activity.showLoadingDialog()

        val requestBody = BaseRequest.initDefault()
        requestBody.addParam("groupId", id)

        addDisposable(
            RetrofitClient.getApiService()
                .requestDeleteGroupFamily(requestBody.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    if (response.isSuccess()) {
                        familyGroupLiveDataDelete.postValue(id)

                    } else {

                        if (response.isInvalidToken()) {
                            App.getInstance().getListenerUtils().notifyInvalidToken(response.getDescription())
                        } else {



                            if (response.getDescription().isNullOrEmpty()) {
                                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                            } else {
                                activity.showToast(response.getDescription(), 0, R.drawable.ic_toast_warning)
                            }
                        }
                    }
                }, { e ->
                    activity.dismissLoadingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)

                })
        )

    }

    /**
     * Runs without a loading dialog. On success, it reports the parent groups, then fetches
     * packages for the first entry with position 0 and no dialog. Null or empty data stops the
     * chain after onApiParentSuccess.
     */
    fun loadParent() {
        val requestBody = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService()
                .requestGetGroupParent(requestBody.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccess()) {
                        navigator?.onApiParentSuccess(response.data)
                        Log.e("?????", response.data)
                        response.data?.let {
                            if (it.isNotEmpty()){
                                loadPackage(it[0]?.groupParentCode)
                            }
                        }

                    } else {
                        if (response.isInvalidToken()) {
                            App.getInstance().getListenerUtils().notifyInvalidToken(response.getDescription())
                        }
                        // loadError runs for every unsuccessful response, after notifyInvalidToken
                        // when the token is invalid.
                        navigator?.loadError()
                    }
                }, { e ->
                    navigator?.loadError()
                })
        )
    }

    /**
     * Only the id is sent to the server; type and familyGroup are just carried into
     * PackageDetailLive for the observer.
     */
    fun loadPackageDetail(id: String, type : Int,familyGroup: FamilyGroupItem? = null) {
        activity.showLoadingDialog()
        val requestBody = BaseRequest.initDefault()
        requestBody.addParam("id", id)
        addDisposable(
            RetrofitClient.getApiService()
                .requestGetPackageDetail(requestBody.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    if (response.isSuccess()) {
                        // When response.data is null, the let yields null and null is posted, so
                        // observers must handle a null value.
                        packageDetailLiveData.postValue(response.data?.let {
                            PackageDetailLive(
                                it,
                                type,
                                familyGroup
                            )
                        })
                    } else {
                        if (response.isInvalidToken()) {
                            App.getInstance().getListenerUtils().notifyInvalidToken(response.getDescription())
                        } else {
                            // This failure toast uses response.message, unlike the other handlers,
                            // which use getDescription().
                            activity.showToast(response.message, 0, R.drawable.ic_toast_warning)
                        }
                    }
                }, { e ->
                    activity.dismissLoadingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)

                })
        )

    }

    /**
     * Makes no API call and reports onApiSuccess with null directly.
     */
    private fun loadParentGroup() {
        BaseRequest.initDefault()
        navigator?.onApiSuccess(null)
    }

    /**
     * Builds rows from a home product response. listProduct and the code and name lists are
     * cleared first, while map and mapTemp are not cleared here. Row building runs only when the
     * list is non-empty and its first item has a groupParentCode.
     */
    private fun onParentGroupLoaded(response: ListHomeProductResponse) {
        listProduct.clear()
        listParentGroupCode.clear()
        listParentGroupName.clear()
        Log.d("dsfdsfdsf", response.toString())
        if (response.isSuccess()) {
            if (CollectionUtils.isNotEmpty(response.items)) {

                navigator?.onApiSuccess(response.items!!)

                if (response.items!![0].groupParentCode != null) {

                    // Đây là PackageList
                    for (model: HomeProductModel in response.items!!) {
                        // Each model becomes a type 2 row carrying its title, group code and
                        // parent group code and name, with viewAll switched on.
                        val item = TabSelfcareModel(type = 2, title = model.title)
                        item.groupCode = model.groupCode
                        item.groupParentCode = model.groupParentCode
                        item.groupParentName = model.groupParentName


                        item.viewAll = true


                        // nhét childproduct vào PackageList
                        val childItems = PackageListModel()
                        // Each step adds a package holding every child seen so far. Example:
                        // children p1, p2, p3 give three packages [p1], [p1, p2] and [p1, p2, p3]
                        // in item.listProduct.
                        for (i in model.items!!.indices) {
                            childItems.listPackage.add(model.items!![i])
                            val package1 = PackageListModel()
                            package1.listPackage.addAll(childItems.listPackage)
                            item.listProduct.add(package1)
                        }
                        listProduct.add(item)
                        // The !! operators require every model to have a non-null groupParentCode
                        // and groupParentName; otherwise a NullPointerException is thrown.
                        listParentGroupCode.add(item.groupParentCode!!)
                        listParentGroupName.add(item.groupParentName!!)

                        // Runs once for each model and walks every row collected so far, appending
                        // each to mapTemp under its groupParentCode and creating the list on first
                        // use.
                        listProduct.forEachIndexed { _, item ->
                            val input = item.groupParentCode

                            // gán vào mapping
                            if (mapTemp[input!!] == null) {
                                mapTemp[input] = ArrayList<TabSelfcareModel>()
                                mapTemp[input]!!.add(item)
                            } else {
                                mapTemp[input]!!.add(item)
                            }

                        }



                        // distinct() keeps the first occurrence in order. Example: ["A", "B", "A"]
                        // becomes ["A", "B"]. New list objects replace the fields.
                        listParentGroupCode =
                            ArrayList(listParentGroupCode.stream().distinct().collect(Collectors.toList()))
                        listParentGroupName =
                            ArrayList(listParentGroupName.stream().distinct().collect(Collectors.toList()))

                        // For each distinct name, the matching rows are gathered into one list
                        // stored in map under that name. Example: rows named X, Y, X give map["X"]
                        // = two rows and map["Y"] = one row.
                        listParentGroupName.forEach {
                            var arrayItem = ArrayList<TabSelfcareModel>()

                            listProduct.forEachIndexed { _, item ->
                                if (it == item.groupParentName) {
                                    // Rows whose model had no child items have an empty
                                    // listProduct and are left out of map.
                                    if (item.listProduct.size > 0) {
                                        arrayItem.add(item)
                                    }
                                }

                                // The same arrayItem reference is stored on every inner step, so
                                // map[it] ends with all matching rows.
                                map[it] = arrayItem
                            }
                        }

                    }
                }
            }

        } else {

            if (response.isInvalidToken()) {
                App.getInstance().getListenerUtils().notifyInvalidToken(response.getDescription())
            }
        }

        // Runs on both the success and failure paths, so the navigator always gets onUpdateItem
        // and loadFinished.
        onLoadedData()

        navigator?.loadFinished()

    }

    /**
     * Routes a parent group failure to the shared loadError callback.
     */
    private fun onParentGroupError() {
        navigator?.loadError()

    }

    /**
     * Requests banners under the "Selfcare" key with a timeout argument of 30; a call made while
     * one is pending returns at once.
     */
    private fun loadBanner() {
        if (isLoadingBanner) {
            return
        }
        isLoadingBanner = true

        addDisposable(
            RetrofitClient.getApiService(timeout = 30).getBanner("Selfcare")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    isLoadingBanner = false
                    // The current banner list is cleared first, so a response with no items leaves
                    // the banner empty.
                    itemBanner.listBanner.clear()
                    try {
                        // A forced update flag opens the app's update dialog before the banners
                        // are processed.
                        if (response.isForceUpdate()) {
                            App.getInstance().showDialogUpdate(true)
                        }
                        if (CollectionUtils.isNotEmpty(response.items)) {
                            // A fresh row object replaces itemBanner, so any reference kept to the
                            // old row sees only the cleared list.
                            itemBanner = TabSelfcareModel(type = 1)
                            itemBanner.listBanner.addAll(response.items!!)
                        }
                    }catch (e : Exception){
                        // Any exception while applying the response is logged, and onLoadedData
                        // still runs afterwards.
                        e.safeLog()
                    }
                    onLoadedData()
                }, { e ->
                    isLoadingBanner = false
                    navigator?.loadError()
                })
        )
    }

    /**
     * Refresh reloads the whole chain from the parent groups.
     */
    override fun onRefreshData() {
        loadData()
    }

    /**
     * Forwards to the navigator so it can turn off the swipe refresh indicator.
     */
    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }
}

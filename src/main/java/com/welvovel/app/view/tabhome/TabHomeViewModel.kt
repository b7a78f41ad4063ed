/*
 * Builds the home tab's list of sections and hands it to the navigator, and separately loads and
 * caches the remote app config. loadData sets the header and function sections at once, then
 * starts banner, promotion and trending requests in parallel. Each request stores its result in a
 * field, and onLoadedData rebuilds the whole list from those fields. That rebuild runs once right
 * away and again as each response arrives, so the screen fills in step by step. The isLoading
 * flags stop a second request of the same kind while one is still running.
 */
package com.welvovel.app.view.tabhome

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnLoadConfigListener
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.TabHomeNavigator
import com.welvovel.app.model.PackageHomeModel
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.model.TabHomeModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.DataManager
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TabHomeViewModel : BaseViewModel<TabHomeNavigator>() {
    /**
     * Header section, rebuilt with type 2 when logged in and type 1 otherwise by loadData and
     * updateAccountInfo; onLoadedData always places it first when set.
     */
    var itemHeader: TabHomeModel? = null
    /**
     * Set by loadTrending: empty after a normal success, otherwise the response's message.
     */
    var msgMovieError: String? = null
    /**
     * Set by loadTrending alongside msgMovieError: null after a normal success, otherwise the
     * packages from the response.
     */
    var listPackages: ArrayList<PackageMovieModel>? = null
    /**
     * Each of these three flags is set before its request starts and cleared in both the success
     * and error callbacks, so a later refresh can start that request again.
     */
    var isLoadingPromotion = false
    var isLoadingTrending = false
    var isLoadingBanner = false
    var itemTrending: TabHomeModel? = null
    var itemFunc: TabHomeModel? = null
    var itemBanner: TabHomeModel? = null
    /**
     * Product group sections from the last promotion response, in response order; cleared at the
     * start of every successful callback.
     */
    private val listProduct by lazy { ArrayList<TabHomeModel>() }
    /**
     * Receives the main package from updateMain after a successful account reload.
     */
    val mainLiveData by lazy { MutableLiveData<PackageHomeModel>() }
    /**
     * Runs the three loads in parallel, then shows the header and func sections at once. Banner,
     * trending and product sections from an earlier load stay in place until their new responses
     * replace them.
     */
    fun loadData() {
        itemHeader = if (AccountBusiness.getInstance().isLogin) {
            TabHomeModel(2)
        } else {
            TabHomeModel(1)
        }
        initDataFunc()
        loadBanner()
        loadPromotion()
        loadTrending()
        onLoadedData()
    }

    /**
     * Cancels the previous config request through lastRequest before starting a new one, so only
     * the latest response reaches the listener. The logged-in and guest paths differ only in the
     * client used, the phone number sent and the invalid-token handling.
     */
    fun loadConfig(listener: OnLoadConfigListener? = null, force: Boolean = false) {
        removeDisposable(lastRequest)
        listener?.onLoadingConfig()
        if (AccountBusiness.getInstance().isLogin) {
            lastRequest =
                RetrofitClient.getApiService(null,30)
                    .getConfig(
                        AccountBusiness.getInstance().phoneNumber,
                        System.currentTimeMillis(),
                        AccountBusiness.getInstance().currentLocaleString
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        if (it.isSuccess) {
                            // The lists are stored under these preference keys before
                            // ConfigBusiness.updateConfig() is called at the end of this branch.
                            with(SPUtils.getInstance()) {
                                put("PREF_HAS_CONFIG", true)
                                put("PREF_LIST_CONFIG", it.listConfig)
                                put("PREF_LIST_BANNER_HOME", it.listBanner)
                                put("PREF_LIST_FUNC_HOME", it.listFunc)
                            }

                            // Keep the app update messages and revision lists from the config
                            if (it.listConfig != null) {
                                // Names are matched exactly, with case counted. If a name appears
                                // more than once, the last entry wins, because each match
                                // overwrites the DataManager field.
                                for (i in it.listConfig!!.indices) {
                                    if (it.listConfig!![i].configName.equals(
                                            "forceUpdateAppMessage",
                                            false
                                        )
                                    ) {
                                        DataManager.getInstance().messageForeRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                    if (it.listConfig!![i].configName.equals(
                                            "forceUpdateAppRevisions", false
                                        )
                                    ) {
                                        DataManager.getInstance().arrayForeRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                    if (it.listConfig!![i].configName.equals(
                                            "updateAppMessage",
                                            false
                                        )
                                    ) {
                                        DataManager.getInstance().messageUpdateRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                    if (it.listConfig!![i].configName.equals(
                                            "updateAppRevisions", false
                                        )
                                    ) {
                                        DataManager.getInstance().arrayUpdateRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                }
                            }
                            ConfigBusiness.getInstance().updateConfig()
                            listener?.onLoadConfigSuccessful()
                        } else {
                            // Only the logged-in path treats an invalid token as a reason to log
                            // the user out; the guest path just reports failure.
                            if (it.isInvalidToken) {
                                App.getInstance().logout()
                            }
                            listener?.onLoadConfigFailure()
                        }
                    }, {
                        // A network or parsing error goes to the same failure callback as a
                        // response that is not successful.
                        listener?.onLoadConfigFailure()
                    })
            addDisposable(lastRequest)
        } else {
            // The guest request uses the default client and sends null in place of the phone
            // number.
            lastRequest =
                RetrofitClient.getApiService()
                    .getConfig(
                        null,
                        System.currentTimeMillis(),
                        AccountBusiness.getInstance().currentLocaleString
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        if (it.isSuccess) {
                            with(SPUtils.getInstance()) {
                                put("PREF_HAS_CONFIG", true)
                                put("PREF_LIST_CONFIG", it.listConfig)
                                put("PREF_LIST_BANNER_HOME", it.listBanner)
                                put("PREF_LIST_FUNC_HOME", it.listFunc)
                            }

                            // Keep the app update messages and revision lists from the config
                            if (it.listConfig != null) {
                                for (i in it.listConfig!!.indices) {
                                    if (it.listConfig!![i].configName.equals(
                                            "forceUpdateAppMessage",
                                            false
                                        )
                                    ) {
                                        DataManager.getInstance().messageForeRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                    if (it.listConfig!![i].configName.equals(
                                            "forceUpdateAppRevisions", false
                                        )
                                    ) {
                                        DataManager.getInstance().arrayForeRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                    if (it.listConfig!![i].configName.equals(
                                            "updateAppMessage",
                                            false
                                        )
                                    ) {
                                        DataManager.getInstance().messageUpdateRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                    if (it.listConfig!![i].configName.equals(
                                            "updateAppRevisions", false
                                        )
                                    ) {
                                        DataManager.getInstance().arrayUpdateRevision =
                                            it.listConfig!![i].configValue!!
                                    }
                                }
                            }
                            ConfigBusiness.getInstance().updateConfig()
                            listener?.onLoadConfigSuccessful()
                        } else {
                            listener?.onLoadConfigFailure()
                        }
                    }, {
                        listener?.onLoadConfigFailure()
                    })
            addDisposable(lastRequest)
        }
    }

    /**
     * Takes the function list from ConfigBusiness, which can change after loadConfig succeeds. It
     * builds a type 5 section only when the list has items; an empty or null list clears itemFunc,
     * so the section disappears on the next rebuild.
     */
    fun initDataFunc() {
        val listFunc = ConfigBusiness.getInstance().listFuncHome
        if (CollectionUtils.isNotEmpty(listFunc)) {
            itemFunc = TabHomeModel(5)
            itemFunc?.listFunc?.addAll(listFunc)
        } else {
            itemFunc = null
        }
    }

    /**
     * Requests the "Home" banner set and then rebuilds the list. A call made while one is already
     * in flight returns at once.
     */
    private fun loadBanner() {
        if (isLoadingBanner) return
        isLoadingBanner = true
        addDisposable(
            RetrofitClient.getApiService(null,30).getBanner("Home")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        isLoadingBanner = false
                        // Cleared before parsing, so a response with no items, or one that throws
                        // while being read, removes the banner from the next rebuild.
                        itemBanner = null
                        try {
                            // The forced-update dialog can be shown even when the response has no
                            // banner items.
                            if (it.isForceUpdate) {
                                App.getInstance().showDialogUpdate(true)
                            }
                            if (CollectionUtils.isNotEmpty(it.items)) {
                                itemBanner = TabHomeModel(4)
                                itemBanner!!.listBanner.addAll(it.items!!)
                            }
                        } catch (e: Exception) {
                            e.safeLog()
                        }
                        // Rebuilds even if parsing failed, so the other sections still refresh.
                        onLoadedData()
                    },
                    { e ->
                        isLoadingBanner = false
                        // On error the previous itemBanner is kept, and no rebuild is started
                        // here.
                        navigator?.loadError()
                    }
                ))
    }

    /**
     * Loads the first page of films, offset 0 and limit 10, into a type 7 section titled with the
     * hot_trending string. The title is null when no activity is attached.
     */
    private fun loadTrending() {
        if (isLoadingTrending) return
        isLoadingTrending = true
        val request = BaseRequest.initDefaultMovie()
        request.addParam("offset", 0L)
        request.addParam("limit", 10L)
        addDisposable(
            RetrofitClient.getMovTvApiService()
                .getAllFilms(request.toMap()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        isLoadingTrending = false
                        // Cleared first, so an empty result removes the trending section.
                        itemTrending = null
                        try {
                            if (CollectionUtils.isNotEmpty(response.items)) {
                                itemTrending = TabHomeModel(
                                    7,
                                    activity?.getString(R.string.hot_trending)
                                )
                                itemTrending!!.listHotTrending.addAll(response.items!!)
                                // The view-all link shows only when more than five films come
                                // back. For example, 10 items gives true, while exactly 5 gives
                                // false.
                                itemTrending!!.viewAll = response.items!!.size > 5
                            }
                        } catch (e: Exception) {
                            e.safeLog()
                        }
                        // This check does not depend on whether items were found, so the error
                        // message and packages are updated even when the section is shown.
                        if (response.isSuccessNormal) {
                            msgMovieError = ""
                            listPackages = null
                        } else {
                            msgMovieError = response.message
                            listPackages = response.packages
                        }
                        onLoadedData()
                    },
                    {
                        isLoadingTrending = false
                        // The old itemTrending is kept on error, and the list is not rebuilt.
                        navigator?.loadError()
                    }
                ))
    }

    /**
     * Skipped entirely while ConfigBusiness reports isReviewUpStore; in that case listProduct
     * keeps whatever it held.
     */
    private fun loadPromotion() {
        if (isLoadingPromotion || ConfigBusiness.getInstance().isReviewUpStore) return
        isLoadingPromotion = true
        val request = BaseRequest.initDefault()
        request.addParam("timestamp", System.currentTimeMillis())
        addDisposable(
            RetrofitClient.getApiService()
                .getHome(request.toMap()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        isLoadingPromotion = false
                        // Clearing before the success check means a failed response leaves no
                        // product sections.
                        listProduct.clear()
                        if (response.isSuccess) {
                            try {
                                if (CollectionUtils.isNotEmpty(response.items)) {
                                    // Only the first group is recorded in DataManager, even though
                                    // every group with items becomes a section below.
                                    DataManager.getInstance()
                                        .addHomeProductModel(response.items!![0])
                                    for (item in response.items!!) {
                                        // Groups with no items get no section. Each section keeps
                                        // the whole group as product, with viewAll true when the
                                        // group has more than five items.
                                        if (CollectionUtils.isNotEmpty(item.items)) {
                                            val itemModel: TabHomeModel =
                                                TabHomeModel(6)
                                            itemModel.title = item.title
                                            itemModel.groupCode = item.groupCode
                                            itemModel.product = item
                                            itemModel.viewAll = item.items!!.size > 5
                                            listProduct.add(itemModel)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.safeLog()
                            }
                        } else {
                            if (response.isInvalidToken) {
                                // An invalid token is passed to the app's listener utilities with
                                // the response description; the rebuild below still runs.
                                App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                            }
                        }
                        onLoadedData()
                    },
                    {
                        // On error only the flag is reset; listProduct and the displayed list are
                        // left unchanged.
                        isLoadingPromotion = false
                    }
                ))
    }

    /**
     * Has no in-flight guard, unlike the three section loads.
     */
    fun loadParentGroup() {
        val request = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService()
                .getHomeSelfcare(request.toMap()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if (response.isSuccess) {
                            // Every group is recorded in DataManager only when the first group has
                            // a groupParentCode; otherwise none of them is.
                            if (CollectionUtils.isNotEmpty(response.items) && response.items!![0].groupParentCode != null) {
                                for (i in 0 until response.items!!.size) {
                                    DataManager.getInstance().addHomeProductModel(response.items!![i])
                                }
                            }
                        } else {
                            if (response.isInvalidToken) {
                                App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                            }
                        }
                        // Rebuilds and signals loadFinished after any response, whether or not it
                        // succeeded; only a request error signals loadError instead.
                        onLoadedData()
                        navigator?.loadFinished()
                    },
                    {
                        navigator?.loadError()
                    }
                ))
    }

    /**
     * Builds a new list on each call in a fixed order: header, product groups, func, banner,
     * trending. Null fields are skipped, so a section missing from one rebuild can come back in a
     * later one.
     */
    fun onLoadedData() {
        val itemShow = ArrayList<TabHomeModel>()
        if (itemHeader != null) {
            itemShow.add(itemHeader!!)
        }
        if (AccountBusiness.getInstance().isLogin) {
            // Product groups are left out whenever checkRevisionUpStore() returns true, even when
            // listProduct has items.
            if (CollectionUtils.isNotEmpty(listProduct) && !ConfigBusiness.getInstance().checkRevisionUpStore()) {
                itemShow.addAll(listProduct)
            }
            if (itemFunc != null) {
                itemShow.add(itemFunc!!)
            }
            if (itemBanner != null) {
                itemShow.add(itemBanner!!)
            }
            if (itemTrending != null) {
                itemShow.add(itemTrending!!)
            }
        } else {
            if (CollectionUtils.isNotEmpty(listProduct) && !ConfigBusiness.getInstance().checkRevisionUpStore()) {
                itemShow.addAll(listProduct)
            }
            if (itemFunc != null) {
                itemShow.add(itemFunc!!)
            }
            if (itemBanner != null) {
                itemShow.add(itemBanner!!)
            }
            if (itemTrending != null) {
                itemShow.add(itemTrending!!)
            }
        }
        // Passes the whole list each time, not just the changes.
        navigator?.onUpdateItem(itemShow)
    }

    /**
     * Restarts all home section loads. The account info reload for logged-in users is started
     * separately and does not wait for those loads.
     */
    override fun onRefreshData() {
        loadData()
        if (AccountBusiness.getInstance().isLogin) {
            App.getInstance().loadAccountInfo()
        }
    }

    /**
     * Swaps only the header type to match the current login state and rebuilds from the stored
     * fields, with no network call.
     */
    fun updateAccountInfo() {
        itemHeader = if (AccountBusiness.getInstance().isLogin) {
            TabHomeModel(2)
        } else {
            TabHomeModel(1)
        }
        onLoadedData()
    }

    /**
     * Does nothing for guests. For logged-in users it reloads the account and, only on success,
     * posts the main package built with the given context to mainLiveData.
     */
    fun updateMain(context: Context) {
        if (AccountBusiness.getInstance().isLogin)
            App.getInstance().loadAccountInfo(object : OnSubmitCodeListener {
                override fun onSubmitCodeSuccessfully() {
                    mainLiveData.value = AccountBusiness.getInstance().getPackageMain(context)
                }

                // A failure leaves mainLiveData unchanged.
                override fun onSubmitCodeFailure(message: String) {

                }

            })
    }

}

/*
 * Runs the home tab: it shows a vertical list fed by TabHomeViewModel and sends taps on its rows
 * to detail, category, login and deep-link screens. initData must create the view model before
 * initView, which links the view model to the activity and to this fragment as its navigator,
 * builds the adapter and RecyclerView, starts a data refresh and sets up the IPCC SDK hotline
 * button. The view model calls back through the navigator methods, such as onUpdateItem and
 * autoOffWipeRefresh, and the latter starts a config load whose success decides whether an update
 * dialog appears. isInitSuccessIPCC is shared by initIPCC and onResume, and together with
 * ConfigBusiness it decides whether the hotline button is visible.
 */
package com.welvovel.app.view.tabhome

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.ChooseIPCCListener
import com.welvovel.app.listener.OnCallBackDeepLink
import com.welvovel.app.listener.OnConfigChangedListener
import com.welvovel.app.listener.OnLoadConfigListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnUpdateUserInfoListener
import com.welvovel.app.listener.TabHomeAdapterListener
import com.welvovel.app.listener.TabHomeNavigator
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.FuncHomeModel
import com.welvovel.app.model.MovieModel
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TabHomeModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.openAccountDetail
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openChangeLanguage
import com.welvovel.app.utils.openFilmDetail
import com.welvovel.app.utils.openLogin
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.openReceiveComplain
import com.welvovel.app.utils.openSearch
import com.welvovel.app.utils.openSignUp
import com.welvovel.app.utils.openSportDetail
import com.welvovel.app.utils.openTelevisionDetail
import com.welvovel.app.utils.safeLog
import com.welvovel.app.view.adapter.TabHomeAdapter
import com.welvovel.app.view.dialog.DialogChooseIPCC
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.blankj.utilcode.util.SPUtils
import com.ipccsupportsdk.IPCCSupportSDK
import com.ipccsupportsdk.InitSDKExeption
import com.ipccsupportsdk.configs.LiveConfig
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_tab_home.*
import java.lang.reflect.InvocationTargetException

class TabHomeFragment : BaseFragment(), TabHomeNavigator, OnUpdateUserInfoListener,
    TabHomeAdapterListener, OnConfigChangedListener, OnLoadConfigListener {
    /**
     * Assigned in initData, and initView and most callbacks read it without a check, so initData
     * has to run first; only onFuncHomeChanged tests isInitialized.
     */
    private lateinit var viewModel: TabHomeViewModel
    private lateinit var adapter: TabHomeAdapter
    override fun getLayoutId() = R.layout.fragment_tab_home
    private val TAG_ = "TabHomeFragment"

    override fun initData() {
        viewModel = ViewModelProvider(this)[TabHomeViewModel::class.java]
    }

    /**
     * Read only in onClickItem for three FuncHomeModel links; if setCallBack has not run by then,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var onCallback: OnCallBackDeepLink

    fun setCallBack(onCallback: OnCallBackDeepLink) {
        this.onCallback = onCallback
    }

    override fun initView() {
        // The view model gets its activity and navigator before the refresh listener and
        // onRefreshData, so callbacks produced by loading already have a target.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)

        swipe_refresh.setOnRefreshListener(viewModel.onRefreshListener)
        adapter = TabHomeAdapter(requireContext())
        adapter.listener = this
        adapter.activity = lifecycleActivity
        // Must be set before the adapter is attached below, because RecyclerView rejects changing
        // stable ids once the adapter has registered observers.
        adapter.setHasStableIds(true)
        val linearLayoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.setHasFixedSize(false)
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()

        // Adds the divider only when no decoration exists yet, so running setup again on the same
        // RecyclerView does not draw a second divider.
        if (recycler_view.itemDecorationCount <= 0) {
            recycler_view.addItemDecoration(
                LinearItemDecoration(
                    lifecycleActivity,
                    R.drawable.divider_vert,
                    false
                )
            )
        }
        recycler_view.adapter = adapter
        adapter.notifyDataSetChanged()
        addListener()
        // Starts the first load; the rows come back through onUpdateItem.
        viewModel.onRefreshData()

        initIPCC()
        updateBudgeMenu()

        // The emitted value is ignored and every emission redraws the whole list; binding to
        // viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.mainLiveData.observe(viewLifecycleOwner) { _ ->
            adapter.notifyDataSetChanged()
        }
    }

    ///////////////////////////// IPCC //////////////////////////////
    private var ipccSupportSDK: IPCCSupportSDK? = null
    /**
     * Stays false until the try block in initIPCC finishes; onResume reads it to decide the
     * hotline button visibility.
     */
    private var isInitSuccessIPCC = false
    private fun initIPCC() {
        // Returning here leaves isInitSuccessIPCC false and skips the visibility update below, so
        // the button is hidden only on the next onResume.
        if (!isCanShowDialog()) {
            return
        }
        try {
            ipccSupportSDK = IPCCSupportSDK.instance

            // All nine values are read from ConfigBusiness at this moment and passed by position,
            // so their order has to match the LiveConfig constructor.
            val liveConfig = LiveConfig(
                ConfigBusiness.instance.baseUrlIpcc,
                ConfigBusiness.instance.portIpcc,
                ConfigBusiness.instance.sipProxyIpcc,
                ConfigBusiness.instance.domainHtmlIpcc,
                ConfigBusiness.instance.chatUrlIpcc,
                ConfigBusiness.instance.callFlowIpcc,
                ConfigBusiness.instance.videoCallFlowIpcc,
                ConfigBusiness.instance.hashingKeyIpcc,
                ConfigBusiness.instance.isUseTCPIpcc
            )

            // init runs before setLiveConfig and the listener setup; an exception here skips
            // everything after it in the block.
            ipccSupportSDK!!.init(lifecycleActivity?.supportFragmentManager, lifecycleActivity)
            ipccSupportSDK!!.setLiveConfig(liveConfig)

            ipccSupportSDK!!.setTokenIvalidListener {
                Log.d(TAG, "IPCCSupportSDK  TokenInvalid")
            }

            // The click handler is attached only when every SDK step above returned without
            // throwing.
            btn_hot_line.setOnClickListener(object : OnSingleClickListener() {
                override val isCheckNetwork: Boolean = true
                override val isCheckLogin: Boolean = true

                override fun onSingleClick(view: View) {
                    showDialogChooseIpcc()
                }
            })
            isInitSuccessIPCC = true
        } catch (exeption: InitSDKExeption) {
            safeLog(exeption)
            isInitSuccessIPCC = false
        } catch (re: RuntimeException) {
            safeLog(re)
            isInitSuccessIPCC = false
        } catch (ite: InvocationTargetException) {
            safeLog(ite)
            isInitSuccessIPCC = false
        } catch (e: Exception) {
            safeLog(e)
            isInitSuccessIPCC = false
        }

        // The button shows only when config enables the feature and init succeeded; for example,
        // enabled config with a failed init still gives GONE.
        if (ConfigBusiness.instance.isEnableIpcc && isInitSuccessIPCC) {
            btn_hot_line.visibility = View.VISIBLE
            btn_hot_line.setImageResource(R.drawable.ic_hot_line)
        } else {
            btn_hot_line.visibility = View.GONE
        }
    }

    override fun onUpdateItem(list: ArrayList<TabHomeModel>) {
        adapter.updateItems(list)
    }

    /**
     * The expression body returns whatever loadData returns.
     */
    override fun retryLoadData() = viewModel.loadData()

    /**
     * The spinner stays on for 800 ms; swipe_refresh is reached with ?. because the view can be
     * destroyed before the delay ends. The config load that follows reports back through the
     * onLoadConfig callbacks.
     */
    override fun autoOffWipeRefresh() {
        swipe_refresh?.postDelayed(Runnable {
            swipe_refresh?.isRefreshing = false
        }, 800)
        viewModel.loadConfig(this@TabHomeFragment)
    }

    /**
     * A changed account reloads all data; otherwise only the account info is refreshed.
     */
    override fun onUpdateUserInfo(isAccountChanged: Boolean) {
        if (isAccountChanged) {
            viewModel.loadData()
        } else {
            viewModel.updateAccountInfo()
        }
    }

    override fun onClickMenu() {
        if (lifecycleActivity is HomeActivity) {
            (lifecycleActivity as HomeActivity).openMenu()
        }
    }

    override fun onClickSearch() {
        lifecycleActivity.openSearch()
    }

    override fun onClickLanguage() {
        lifecycleActivity.openChangeLanguage()
    }

    override fun onClickSignUp() {
        lifecycleActivity.openSignUp()
    }

    override fun onClickLogin() {
        lifecycleActivity.openLogin()
    }

    override fun onClickProfile() {
        lifecycleActivity.openAccountDetail(0)
    }

    /**
     * A null model passes a null deep link to openSchemaLink.
     */
    override fun onClickBannerItem(view: View, position: Int, model: BannerModel?) {
        with(DeepLinkHelper) {
            lifecycleActivity.openSchemaLink(model?.deepLink)
        }
    }

    // ham lang nghe khi chon bat ki 1 product nao trong Home
    override fun onClickItem(view: View, position: Int, model: Any?) {
        // A null model is ignored. Movie, television and sport models get msgMovieError and
        // listPackages written onto the tapped object itself before the detail screen opens.
        model?.let { dataModel ->

            if (dataModel is ProductModel) {
                lifecycleActivity.openProductDetail(
                    dataModel
                )

            } else if (dataModel is MovieModel) {
                dataModel.msgMovieError = viewModel.msgMovieError
                dataModel.listPackages = viewModel.listPackages

                lifecycleActivity.openFilmDetail(
                    dataModel
                )


            } else if (dataModel is TelevisionModel) {
                dataModel.msgMovieError = viewModel.msgMovieError
                dataModel.listPackages = viewModel.listPackages
                lifecycleActivity.openTelevisionDetail(
                    dataModel
                )
            } else if (dataModel is SportModel) {
                dataModel.msgMovieError = viewModel.msgMovieError
                dataModel.listPackages = viewModel.listPackages
                lifecycleActivity.openSportDetail(
                    dataModel
                )
            } else if (dataModel is FuncHomeModel) {
                // These three links go to the host through onCallback, and the !! cannot fail
                // because each one matched a non-null literal. Any other value, including null,
                // goes to openSchemaLink.
                if (dataModel.deepLink == "mz://relax" || dataModel.deepLink == "mz://promotion" || dataModel.deepLink == "mz://selfcare") {
                    onCallback.callBack(dataModel.deepLink!!)
                } else {
                    with(DeepLinkHelper) {
                        lifecycleActivity.openSchemaLink(
                            dataModel.deepLink
                        )
                    }
                }
            }
        }
    }

    override fun onClickBuyProductItem(view: View, position: Int, model: ProductModel?) {
        lifecycleActivity.openBuyProduct(model)
    }

    /**
     * Has an empty body.
     */
    fun autoFetchData() {}

    /**
     * The four load-state callbacks have empty bodies.
     */
    override fun loadBegin() {}

    override fun loadError() {}

    override fun loadEmpty() {}

    override fun loadFinished() {}

    override fun onClickSeeAll(title: String?, type: Int, model: Parcelable?) {
        // Only types 6 and 7 act and any other type is ignored; for example, type 6 with title
        // "News" calls openCategory(5, "News", model).
        when (type) {
            6 -> {
                lifecycleActivity.openCategory(
                    5,
                    title,
                    model
                )
            }
            7 -> {
                // The cast happens only after the is-check, so other host activities ignore type
                // 7.
                if (lifecycleActivity is HomeActivity) {
                    (lifecycleActivity as HomeActivity).selectTabRelax(0)
                }
            }
        }
    }

    override fun onFuncHomeChanged() {
        // This can arrive before initData; the guard stops access to an unset lateinit. The
        // function rows are rebuilt and then published.
        if (this::viewModel.isInitialized) {
            viewModel.initDataFunc()
            viewModel.onLoadedData()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is set to true right after the check, so the first resume with it false skips
        // loadConfig and every later resume loads config.
        if (HomeActivity.isFirstTimeEnterApp) {
            viewModel.loadConfig(this@TabHomeFragment)
        }
        HomeActivity.isFirstTimeEnterApp = true


        // Visibility is reapplied on every resume because ConfigBusiness.isEnableIpcc may have
        // changed since initIPCC.
        if (ConfigBusiness.instance.isEnableIpcc && isInitSuccessIPCC) {
            btn_hot_line.visibility = View.VISIBLE
        } else {
            btn_hot_line.visibility = View.GONE
        }
        updateBudgeMenu()

        viewModel.updateMain(requireContext())
    }

    /**
     * Holds the open dialog so that the next call can dismiss it before building a new one.
     */
    var dialogIpcc: DialogChooseIPCC? = null
    fun showDialogChooseIpcc() {
        // The dismiss comes before the isCanShowDialog check, so the old dialog closes even when
        // no new one may be shown.
        dialogIpcc?.dismiss()
        if (!isCanShowDialog()) {
            return
        }
        dialogIpcc = DialogChooseIPCC(requireActivity())
        dialogIpcc!!.setListener(object : ChooseIPCCListener {
            override fun onClickFuncReceiveComplain() {
                lifecycleActivity.openReceiveComplain()
            }

            override fun onClickFuncChat() {
                try {
                    // ipccSupportSDK is null if initIPCC returned early, and then ?. skips the
                    // call without an error.
                    ipccSupportSDK?.showChatView(AccountBusiness.instance.phoneNumberWithoutZero)
                } catch (exeption: InitSDKExeption) {
                    safeLog(exeption)
                } catch (e: Exception) {
                    safeLog(e)
                }
            }

            override fun onClickFuncCall() {
                try {
                    ipccSupportSDK?.showCallFragment(
                        AccountBusiness.instance.phoneNumberWithoutZero,
                        ConfigBusiness.instance.accountIdIpcc
                    )
                } catch (exeption: InitSDKExeption) {
                    safeLog(exeption)
                } catch (e: Exception) {
                    safeLog(e)
                }
            }

            override fun onClickFuncVideoCall() {
                try {
                    ipccSupportSDK?.showVideoCallFragment(
                        AccountBusiness.instance.phoneNumberWithoutZero,
                        ConfigBusiness.instance.accountIdIpcc
                    )
                } catch (exeption: InitSDKExeption) {
                    safeLog(exeption)
                } catch (e: Exception) {
                    safeLog(e)
                }
            }
        })
        dialogIpcc!!.show()
    }


    /**
     * Redraws every row of the list.
     */
    fun updateBudgeMenu() {
        adapter.notifyDataSetChanged()
    }

    override fun onLoadingConfig() {}

    /**
     * A forced update takes priority over an optional one. For an optional update, a
     * KEY_CHECK_OPTION_UPDATE value of true, which is also the default, shows the dialog on every
     * successful load; otherwise the stored timestamp decides.
     */
    override fun onLoadConfigSuccessful() {
        if (ConfigBusiness.instance.checkForceUpdate()) {
            App.instance.showDialogUpdate(true)
        } else if (ConfigBusiness.instance.checkOptionUpdate()) {
            if (PrefsHelper.read("KEY_CHECK_OPTION_UPDATE", true)) {
                App.instance.showDialogUpdate(false)
            } else {
                // moi ngay mo app la hien dialog 1 lan
                val lastTimeShow = SPUtils.getInstance()
                    .getLong("PREF_LAST_TIME_SHOW_UPDATE")
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an Int before the Long
                // addition. A last time of 1,000,000 shows the dialog once the current time is at
                // least 87,400,000, and a missing key yields the small SPUtils default, so the
                // dialog shows.
                if (System.currentTimeMillis() >= lastTimeShow + 1000 * 60 * 60 * 24) {
                    App.instance.showDialogUpdate(false)
                }
            }
        }
    }

    override fun onLoadConfigFailure() {}

    companion object {
        /**
         * Arguments are set only when a bundle is given; with null the fragment has no arguments.
         */
        fun newInstance(bundle: Bundle? = null): TabHomeFragment {
            val fragment = TabHomeFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}

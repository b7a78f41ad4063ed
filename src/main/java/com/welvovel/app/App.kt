/*
 * Sets up the process at start: libraries, analytics, theme, locale, screen metrics and a
 * notification channel, and keeps app-wide state in the companion, including the singleton set in
 * onCreate. Two network calls go through Retrofit with RxJava: regDevice posts device and
 * push-token data, and loadAccountInfo fetches balance data and merges it into the stored account.
 * Each call is guarded by a boolean flag that is set before the request and cleared in both
 * callbacks, so a call made while one is running is dropped, not queued. onCreate must run before
 * anything reads instance or listenerUtils.
 */
package com.welvovel.app

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.multidex.MultiDex
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.ListenerUtils
import com.welvovel.app.listener.ListenerUtilsImpl
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.LoginResponse
import com.welvovel.app.network.api.response.SurveyResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.view.dialog.DialogUpdateApp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.zhpan.bannerview.utils.BannerUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class App : Application(), Utils.OnAppStatusChangedListener, LifecycleObserver {
    private var dialogUpdateApp: DialogUpdateApp? = null
    /**
     * True only while a registration request is running, since both regDevice callbacks reset it
     * to false.
     */
    var isRegDevice: Boolean = false
    var isLoadingAccountInfo: Boolean = false
    /**
     * The getter is renamed so it does not clash with the explicit getListenerUtils below. The
     * property is assigned in onCreate, and reading it earlier throws.
     */
    @get:JvmName("listenerUtils") lateinit var listenerUtils: ListenerUtils
    fun getListenerUtils() = listenerUtils


    var firstInApp = 0

    fun getDialogUpdateApp(): DialogUpdateApp? {
        return null
    }

    fun setDialogUpdateApp(dialogUpdateApp: DialogUpdateApp) {

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.sys("com.ralvario.selfcare onLowMemory --------------------")
        // Only asks the runtime to collect garbage; the JVM may ignore the request.
        System.gc()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run later in onCreate, including the delayed regDevice call,
        // can reach the application through the companion.
        instance = this
        timeStart = System.currentTimeMillis()
        Utils.init(this)
        AppUtils.registerAppStatusChangedListener(this)
        CrashUtils.init()

        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        listenerUtils = ListenerUtilsImpl()

        // The flag defaults to true, so this block runs only on the first start after install or
        // after the default store is wiped. It stores the default locale before initCurrentLocale
        // is called.
        if (SPUtils.getInstance().getBoolean("PREF_FIRST_RUN", true)) {
            SPUtils.getInstance().put("PREF_FIRST_RUN", false)
            SPUtils.getInstance().put("PREF_CURRENT_LOCALE_LANGUAGE", "pt_PT")
            AccountBusiness.getInstance().initCurrentLocale()

        }

        // Runs before the next line, which reads currentLocale from AccountBusiness, so the locale
        // is read after both business objects are set up.
        initBusiness()
        LanguageUtils.applyLanguageInAppOnCreate(AccountBusiness.getInstance().currentLocale)

        Log.enableLog(false)
        BannerUtils.setDebugMode(false)

        heightStatusBar = BarUtils.getStatusBarHeight()


        // A navigation bar height is recorded only when the device has no hardware back key;
        // otherwise heightNavigationBar keeps its default of 0.
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            heightNavigationBar = BarUtils.getNavBarHeight()
        }

        Log.e("heightStatusBar: $heightStatusBar, heightNavigationBar: $heightNavigationBar")
        // Registration runs on the UI thread 2000 ms after startup instead of inside onCreate.
        Utils.runOnUiThreadDelayed({
            instance.regDevice()
        }, 2000)
        val timeStop = System.currentTimeMillis()
        Log.sys("com.ralvario.selfcare onCreate takes " + (timeStop - timeStart) + " ms --------------------")
        Log.file("com.ralvario.selfcare onCreate takes " + (timeStop - timeStart) + " ms --------------------")
        val deviceInfo: String = DeviceUtils.getDeviceInfoToLogFile()
        Log.file("com.ralvario.selfcare onCreate with device\n: $deviceInfo\n")

        createChannel()

    }

    private fun createChannel() {
        // Notification channels exist only from API 26; below that no channel is made and
        // CHANNEL_ID is not registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                "Pushnotification",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager =
                getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onBackground(activity: Activity) {
    }

    override fun onForeground(activity: Activity) {
    }

    fun initBusiness() {

        ConfigBusiness.getInstance().initBusiness()
        AccountBusiness.getInstance().initBusiness()
    }

    fun logout() {
        // Clears only the store with this name. Values read through the no-argument SPUtils
        // instance, such as PREF_FIRST_RUN and PREF_TOKEN_FCM, are kept in a separate store.
        SPUtils.getInstance("com.welvovel.movitel.app.shared.pref").clear()
        AccountBusiness.getInstance().updateUserInfo(null)
        isLoadingAccountInfo = false

        // force bypasses the isRegDevice guard, so the device is registered again even if a
        // request is running.
        regDevice(true)
    }

    fun loadAccountInfo(listener: OnSubmitCodeListener? = null) {
        // A second call made while a request is running returns at once, and its listener is never
        // called back.
        if (isLoadingAccountInfo) {
            return
        }
        isLoadingAccountInfo = true
        val baseRequest: BaseRequest = BaseRequest.initDefault()
        val subscription = CompositeDisposable()

        subscription.add(
            RetrofitClient.getApiService().getQueryBalance(baseRequest.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        isLoadingAccountInfo = false
                        if (it.isSuccess) {
                            // The same raw JSON is parsed twice, once as LoginResponse and once as
                            // SurveyResponse, so each model picks up only its own fields.
                            var loginResponse = GsonUtils.fromJson(
                                it.original,
                                LoginResponse::class.java
                            )
                            val serveyResponse = GsonUtils.fromJson(
                                it.original,
                                SurveyResponse::class.java
                            )


                            // Keep the stored account and only refresh its balance fields
                            val loginResponseOld =
                                AccountBusiness.getInstance().currentAccount
                            // With no stored account, the freshly parsed response is stored whole.
                            // The safe calls mean that if parsing gave null, each copied field
                            // becomes null.
                            if (loginResponseOld != null) {
                                loginResponseOld.main = loginResponse?.main
                                loginResponseOld.data = loginResponse?.data
                                loginResponseOld.sms = loginResponse?.sms
                                loginResponseOld.voice = loginResponse?.voice
                                loginResponseOld.promo = loginResponse?.promo
                                loginResponseOld.roamingState = loginResponse?.roamingState
                                loginResponseOld.volteState = loginResponse?.volteState
                                loginResponseOld.volteWhiteList = loginResponse?.volteWhiteList
                                loginResponseOld.androidGuideline = loginResponse?.androidGuideline
                                loginResponse = loginResponseOld
                            }

                            val getBusiness = AccountBusiness.getInstance()
                            getBusiness.updateSurvey(serveyResponse)
                            AccountBusiness.getInstance().updateUserInfo(loginResponse)

                            listener?.onSubmitCodeSuccessfully()

                        } else if (it.isInvalidToken) { // invalid token
                            listenerUtils.notifyInvalidToken(it.description)
                            listener?.onSubmitCodeFailure("Error")

                        } else {
                            listener?.onSubmitCodeFailure("Error")

                        }
                    },
                    {
                        // Cleared here as well as on success so a failed request does not block
                        // later calls.
                        isLoadingAccountInfo = false
                        listener?.onSubmitCodeFailure("Error")
                    }
                )
        )

    }

    fun regDevice(force: Boolean = false) {
        // Example: with isRegDevice true, regDevice() returns at once, while regDevice(true) sends
        // another request.
        if (isRegDevice && !force) {
            return
        }
        isRegDevice = true

        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("usid", DeviceUtils.getUniqueDeviceId())
        baseRequest.addParam(
            "regId",
            SPUtils.getInstance().getString("PREF_TOKEN_FCM")
        )
        baseRequest.addParam("clientType", "Android")
        // Sent as a fixed string, not read from the build.
        baseRequest.addParam("revision", "146")
        baseRequest.addParam("langCode", AccountBusiness.getInstance().languageCode)
        baseRequest.addParam(
            "osVersion", Build.VERSION.SDK_INT.toString() + "|" + Build.VERSION.RELEASE
                    + "|" + DeviceUtils.getModel()
        )

        val subscription = CompositeDisposable()

        subscription.add(
            RetrofitClient.getApiService().regDevice(baseRequest.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    isRegDevice = false
                },
                    {
                        isRegDevice = false
                    }
                )
        )
    }

    fun showDialogUpdate(isForceUpdate: Boolean = false) {
    }

    companion object {

        /**
         * The getter is renamed so it does not clash with the explicit getInstance below. It is
         * valid only after onCreate has run.
         */
        @get:JvmName("instance") lateinit var instance: App
        fun getInstance() = instance
        var timeStart: Long = 0
        var heightStatusBar: Int = 0
        var heightNavigationBar: Int = 0
        val CHANNEL_ID = "channel_id_default"
        var isPassToDeepLink = false
        /**
         * Delegates to isPassToDeepLink, so both names read and write the same stored value; the
         * setter is renamed for Java callers.
         */
        @set:JvmName("passToDeepLink") var passToDeepLink by this::isPassToDeepLink
        var currentDeepLink: String? = null
    }
}

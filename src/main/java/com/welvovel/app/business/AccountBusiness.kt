/*
 * Keeps the signed-in user's account as process-wide state and derives display values from it. The
 * account lives in a companion field: initBusiness loads it from a named preferences file, and
 * updateUserInfo replaces it, saves it and notifies listeners. Every getter reads that shared
 * field, so its results change as soon as the account changes. The locale comes from a
 * "lang_COUNTRY" preference that defaults to "pt_PT". Top-up and plan-purchase histories are kept
 * per phone number in the default preferences, newest first, and are read back capped at five
 * entries.
 */
package com.welvovel.app.business

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.welvovel.app.App
import com.welvovel.app.model.PackageHomeModel
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.model.TopupHistoryModel
import com.welvovel.app.network.api.response.LoginResponse
import com.welvovel.app.network.api.response.SurveyResponse
import com.welvovel.app.utils.Constants
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.ralvario.bradavio.R
import java.lang.reflect.Type
import java.util.Locale

class AccountBusiness {

    fun getCurrentAccount(): LoginResponse? = currentAccount
    @get:JvmName("currentAccountValue") val currentAccount: LoginResponse?
        get() = Companion.currentAccount

    val currentLocale: Locale
        get() = Companion.currentLocale

    fun isLogin(): Boolean = isLogin
    @get:JvmName("isLoginValue") val isLogin: Boolean
        get() = currentAccount != null

    fun getPhoneNumber(): String = phoneNumber
    @get:JvmName("phoneNumberValue") val phoneNumber: String
        get() = phoneNumberWithoutZero

    // Strips the leading "0" or the "258" country code from the stored number
    fun getPhoneNumberWithoutZero(): String = phoneNumberWithoutZero
    @get:JvmName("phoneNumberWithoutZeroValue") val phoneNumberWithoutZero: String
        get() {
            // With no account, this is "" and the result falls to the final branch.
            val phoneInput = currentAccount?.phoneNumber ?: ""

            // The prefix is dropped only when the length matches a full local number, e.g. "0"
            // plus nine digits (10 chars), "+258" plus nine digits (13) or "258" plus nine digits
            // (12) all give the same nine digits. replaceFirst removes the prefix itself, because
            // startsWith has already matched it.
            return when {
                phoneInput.startsWith("0") && phoneInput.length == 10 -> phoneInput.replaceFirst("0", "")
                phoneInput.startsWith("+258") && phoneInput.length == 13 -> phoneInput.replaceFirst("+258", "")
                phoneInput.startsWith("258") && phoneInput.length == 12 -> phoneInput.replaceFirst("258", "")
                // A number that matches no prefix rule but is longer than four characters is
                // returned unchanged; one of four characters or fewer gives "".
                phoneInput.length > 4 -> phoneInput
                else -> ""
            }
        }

    /**
     * Construction fills the shared avatar bitmap list before the locale is read.
     */
    init {
        initAvatarColor()
        initCurrentLocale()
    }

    /**
     * Adds one 50x50 bitmap for each entry in Constants.AVATAR_DEFAULT_COLOR. A gradient whose two
     * stops are the same color paints a solid fill.
     */
    private fun initAvatarColor() {
        for (i in Constants.AVATAR_DEFAULT_COLOR.indices) {
            val color = Color.parseColor(Constants.AVATAR_DEFAULT_COLOR[i])
            val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(color, color)
            )
            gd.setSize(50, 50)

            val bitmap = Bitmap.createBitmap(50, 50, Constants.IMAGE_CACHE.BITMAP_CONFIG)
            val canvas = Canvas(bitmap)

            // A Drawable only paints inside its bounds, which start empty, so without this call
            // the bitmap would stay blank.
            gd.setBounds(0, 0, canvas.width, canvas.height)
            gd.draw(canvas)

            avatarBitmaps.add(bitmap)
        }
    }

    fun initBusiness() {
        Log.d("${this.javaClass.canonicalName} init")
        // This reads from the named preferences file, while the locale, history and face ID keys
        // use the default SPUtils instance.
        Companion.currentAccount = SPUtils.getInstance("com.welvovel.movitel.app.shared.pref").get("PREF_USER_INFO", LoginResponse::class.java)
        initCurrentLocale()
    }

    val languageCode: String
        get() = currentLocale.language

    val countryCode: String
        get() = currentLocale.country

    val apiKey: String
        get() = "appvendor.example"

    val isWhiteList: Boolean
        get() = false

    val name: String
        get() {
            return currentAccount?.customerName ?: ""
        }

    fun getToken(): String = token
    @get:JvmName("tokenValue") val token: String
        get() = currentAccount?.token ?: ""

    val packageName: String
        get() = currentAccount?.productCode ?: ""

    val avatar: String
        get() = currentAccount?.avatar ?: ""

    fun getAvatarText(): String = avatarText
    @get:JvmName("avatarTextValue") val avatarText: String
        get() = StringUtils.getAvatarNameFromName(currentAccount?.customerName)

    fun getAvatarColor(): Bitmap = avatarColor
    @get:JvmName("avatarColorValue") val avatarColor: Bitmap
        get() {
            val avatar = avatarText
            // The index is derived from the hash of the avatar text, so the same initials always
            // pick the same color bitmap.
            val index = avatar.hashCode() % avatarBitmaps.size
            return avatarBitmaps[index]
        }

    fun getPackageMain(context: Context) : PackageHomeModel {
        val pkg = PackageHomeModel().apply {
            title = context.getString(R.string.title_package_main)
            unit = context.getString(R.string.unit_package_main)
            amount = "0"
        }

        // A value such as "500 MB" splits into amount "500" and unit "MB". A single token replaces
        // only the amount and keeps the resource unit. Three or more tokens leave the amount at
        // "0" with the default unit.
        if (StringUtils.isNotEmpty(currentAccount?.main)) {
            val main = currentAccount?.main ?: ""
            val mainList = main.split(" ")
            when (mainList.size) {
                1 -> pkg.amount = currentAccount?.main
                2 -> {
                    pkg.amount = mainList[0]
                    pkg.unit = mainList[1]
                }
            }
        }

        return pkg
    }

    fun getPackagePromo(context: Context) : PackageHomeModel {
        val pkg = PackageHomeModel().apply {
            title = context.getString(R.string.title_package_promo)
            unit = context.getString(R.string.unit_package_promo)
            amount = "0"
        }

        if (StringUtils.isNotEmpty(currentAccount?.promo)) {
            val promo = currentAccount?.promo ?: ""
            val promoList = promo.split(" ")
            when (promoList.size) {
                1 -> pkg.amount = currentAccount?.promo
                2 -> {
                    pkg.amount = promoList[0]
                    pkg.unit = promoList[1]
                }
            }
        }

        return pkg
    }

    fun getPackageVoice(context: Context) : PackageHomeModel {
        val pkg = PackageHomeModel().apply {
            title = context.getString(R.string.title_package_voice)
            unit = context.getString(R.string.unit_package_voice)
            amount = "0"
        }

        if (StringUtils.isNotEmpty(currentAccount?.voice)) {
            val voice = currentAccount?.voice ?: ""
            val voiceList = voice.split(" ")
            when (voiceList.size) {
                1 -> pkg.amount = currentAccount?.voice
                2 -> {
                    pkg.amount = voiceList[0]
                    pkg.unit = voiceList[1]
                }
            }
        }

        // For an unlimited voice allowance the unit is cleared, so no unit is shown after the
        // word. The trim also matches values with surrounding spaces.
        if (pkg.amount?.trim() == "Unlimited" || pkg.amount?.trim() == "Ilimitada") {
            pkg.unit = ""
        }

        return pkg
    }

    fun getPackageData(context: Context) : PackageHomeModel {
        val pkg = PackageHomeModel().apply {
            title = context.getString(R.string.title_package_data)
            unit = context.getString(R.string.unit_package_data)
            amount = "0"
        }

        if (StringUtils.isNotEmpty(currentAccount?.data)) {
            val data = currentAccount?.data ?: ""
            val dataList = data.split(" ")
            // Only a single-token value is used here. A value with a space in it leaves the amount
            // at "0".
            when (dataList.size) {
                1 -> pkg.amount = currentAccount?.data
            }
        }

        return pkg
    }

    fun getPackageSms(context: Context) : PackageHomeModel {
        val pkg = PackageHomeModel().apply {
            title = context.getString(R.string.title_package_sms)
            unit = context.getString(R.string.unit_package_sms)
            amount = "0"
        }

        if (StringUtils.isNotEmpty(currentAccount?.sms)) {
            val sms = currentAccount?.sms ?: ""
            val smsList = sms.split(" ")
            when (smsList.size) {
                1 -> pkg.amount = currentAccount?.sms
                2 -> {
                    pkg.amount = smsList[0]
                    pkg.unit = smsList[1]
                }
            }
        }

        return pkg
    }

    /**
     * The old account is always removed first. A null argument therefore clears the stored
     * session, and a non-null one is written fresh.
     */
    fun updateUserInfo(accountModel: LoginResponse?) {
        // This is captured before the shared account changes, so it can be compared with the new
        // number afterwards.
        val beforePhone = phoneNumberWithoutZero
        var nullFaceID = false
        SPUtils.getInstance("com.welvovel.movitel.app.shared.pref").remove("PREF_USER_INFO")

        if (accountModel == null) {
            nullFaceID = true
        } else {
            SPUtils.getInstance("com.welvovel.movitel.app.shared.pref").put("PREF_USER_INFO", accountModel)
            val dataFaceID = SPUtils.getInstance().get("PREF_USER_INFO_FACE_ID", LoginResponse::class.java)
            // Saved face ID data is kept only when it belongs to the same phoneNumberLogin. When
            // it belongs to another login, both face ID keys are removed. When it matches and face
            // ID login is enabled, the data is refreshed with the new account.
            if (dataFaceID == null || dataFaceID.phoneNumberLogin != accountModel.phoneNumberLogin) {
                SPUtils.getInstance().remove("PREF_USER_INFO_FACE_ID")
                SPUtils.getInstance().remove("PREF_ENABLE_FACE_ID")
            } else {
                if (ConfigBusiness.instance.isEnableLoginFaceId) {
                    SPUtils.getInstance().put("PREF_USER_INFO_FACE_ID", accountModel)
                }
            }
        }

        // This must run before the notify call, because phoneNumberWithoutZero there reads the new
        // account.
        Companion.currentAccount = accountModel

        // Listeners are told the identity changed when the phone number differs or the account was
        // cleared.
        App.instance.listenerUtils.notifyUpdateUserInfo(beforePhone != phoneNumberWithoutZero || nullFaceID)
    }

    fun updateSurvey(surveyResponse: SurveyResponse) {
        // The first survey is always stored and announced. Later ones are stored and announced
        // only if at least one of the five compared fields differs.
        if (survey == null) {
            survey = surveyResponse
            App.instance.listenerUtils.notifyUpdateSurvey(surveyResponse)
        } else if (surveyResponse.surveyEmbed == survey?.surveyEmbed && surveyResponse.surveyType == survey?.surveyType &&
                surveyResponse.districtName == survey?.districtName && surveyResponse.precinctName == survey?.precinctName &&
                surveyResponse.provinceName == survey?.provinceName) {
            // Nothing changed
        } else {
            survey = surveyResponse
            App.instance.listenerUtils.notifyUpdateSurvey(surveyResponse)
        }
    }

    fun initCurrentLocale() {
        try {
            val strLoc = currentLocaleString
            // "pt_PT" gives Locale("pt", "PT"). A value without "_", such as "en", leaves the
            // locale as it was, which is the device default on first use.
            val listLoc = strLoc.split("_")

            if (listLoc.size >= 2) {
                Companion.currentLocale = Locale(listLoc[0], listLoc[1])
            }

            Log.e("CurrentLocale: $strLoc")
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    fun getCurrentLocaleString(): String = currentLocaleString
    @get:JvmName("currentLocaleStringValue") val currentLocaleString: String
        get() {
            var localeString = SPUtils.getInstance().getString("PREF_CURRENT_LOCALE_LANGUAGE", "")
            if (TextUtils.isEmpty(localeString)) {
                localeString = "pt_PT"
            }

            return localeString
        }

    fun saveTopupHistory(model: TopupHistoryModel?) {
        if (model == null) return

        // The new entry is placed first and the stored list is appended after it, so the saved
        // list is ordered newest first and keeps growing.
        val topupHistoryList = ArrayList<TopupHistoryModel>()
        topupHistoryList.add(model)

        // The key ends in the current phone number, so each account has its own history. With no
        // account, the key is the bare prefix.
        val key = "PREF_TOPUP_HISTORY" + phoneNumberWithoutZero
        try {
            val type: Type =
                object : TypeToken<java.util.ArrayList<TopupHistoryModel>>() {}.type
            val listHis = SPUtils.getInstance().get(key, type) as ArrayList<TopupHistoryModel>?

            if (listHis != null) {
                topupHistoryList.addAll(listHis)
            }

        } catch (ex: Exception) {
            ex.safeLog()
        }

        // If reading the old list failed, the list saved here holds only the new entry.
        SPUtils.getInstance().put(key, topupHistoryList)
    }

    @get:JvmName("topupHistoryValue") val topupHistory: ArrayList<TopupHistoryModel> get() = getTopupHistory()
    /**
     * Returns at most the five newest entries. It returns an empty list when nothing is stored or
     * reading fails.
     */
    fun getTopupHistory() : ArrayList<TopupHistoryModel> {
        val list = ArrayList<TopupHistoryModel>()
        try {
            val key = "PREF_TOPUP_HISTORY" + phoneNumberWithoutZero
            val type: Type =
                object : TypeToken<java.util.ArrayList<TopupHistoryModel>>() {}.type
            val listHis = SPUtils.getInstance().get(key, type) as ArrayList<TopupHistoryModel>?

            if (listHis != null) {
                val size = listHis.size.coerceAtMost(5)
                for (i in 0 until size) {
                    list.add(listHis[i])
                }
            }
        } catch (e: Exception) {
            e.safeLog()
        }

        return list
    }

    /**
     * Uses the same newest-first, per-number storage as the top-up history, under its own key
     * prefix.
     */
    fun saveInfinityHistory(model: PurchaseInfinityPlanModel?) {
        if (model == null) return

        val historyList = ArrayList<PurchaseInfinityPlanModel>()
        historyList.add(model)

        val key = "PREF_INFINITY_HISTORY" + phoneNumberWithoutZero
        try {
            val type: Type =
                object : TypeToken<java.util.ArrayList<PurchaseInfinityPlanModel>>() {}.type
            val listHis = SPUtils.getInstance().get(key, type) as ArrayList<PurchaseInfinityPlanModel>?

            if (listHis != null) {
                historyList.addAll(listHis)
            }

        } catch (ex: Exception) {
            ex.safeLog()
        }

        SPUtils.getInstance().put(key, historyList)
    }

    @get:JvmName("infinityHistoryValue") val infinityHistory: ArrayList<PurchaseInfinityPlanModel> get() = getInfinityHistory()
    /**
     * Like getTopupHistory, this caps the result at five entries and gives an empty list on
     * missing data or a read error.
     */
    fun getInfinityHistory() : ArrayList<PurchaseInfinityPlanModel> {
        val list = ArrayList<PurchaseInfinityPlanModel>()
        try {
            val key = "PREF_INFINITY_HISTORY" + phoneNumberWithoutZero
            val type: Type =
                object : TypeToken<java.util.ArrayList<PurchaseInfinityPlanModel>>() {}.type
            val listHis = SPUtils.getInstance().get(key, type) as ArrayList<PurchaseInfinityPlanModel>?

            if (listHis != null) {
                val size = listHis.size.coerceAtMost(5)
                for (i in 0 until size) {
                    list.add(listHis[i])
                }
            }
        } catch (e: Exception) {
            e.safeLog()
        }

        return list
    }

    companion object {

        /**
         * These fields are shared by every instance, and the instance getters read and write only
         * them.
         */
        private var currentAccount: LoginResponse? = null
        private var mInstance: AccountBusiness? = null
        private var survey: SurveyResponse? = null
        private var currentLocale = Locale.getDefault()

        /**
         * Filled by each instance's init block and indexed by avatarColor.
         */
        val avatarBitmaps: ArrayList<Bitmap> by lazy {
            ArrayList<Bitmap>()
        }

        @get:JvmName("instanceValue") val instance: AccountBusiness get() = getInstance()
        /**
         * Creates the instance on the first call and returns that same object on later calls.
         */
        fun getInstance(): AccountBusiness {
            if (mInstance == null) {
                // if instance is null, initialize
                synchronized(AccountBusiness::class.java) {
                    mInstance = AccountBusiness()
                }
            }
            return mInstance!!
        }
    }
}

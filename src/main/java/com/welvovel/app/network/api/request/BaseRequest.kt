package com.welvovel.app.network.api.request

import com.welvovel.app.business.AccountBusiness
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Parameters of one request, sent as form fields ([toMap]) or as one JSON object ([toBody]).
 * A null value is left out.
 */
class BaseRequest {

    private val params = LinkedHashMap<String, Any?>()

    fun addParam(key: String, value: Any?) {
        params[key] = value
    }

    fun toMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for ((key, value) in params) {
            if (value != null) map[key] = value.toString()
        }
        return map
    }

    fun toBody(): RequestBody = Gson().toJson(params).toRequestBody(JSON)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * A request of the signed-in subscriber: phone number, token and locale.
         */
        @JvmStatic
        fun initDefault(): BaseRequest {
            val account = AccountBusiness.getInstance()
            return BaseRequest().apply {
                addParam("phoneNumber", account.phoneNumber)
                addParam("token", account.token)
                addParam("locale", account.currentLocaleString)
            }
        }

        /**
         * A MovTv request: the subscriber's request plus the language of the titles.
         */
        @JvmStatic
        fun initDefaultMovie(): BaseRequest =
            initDefault().apply { addParam("lang", AccountBusiness.getInstance().languageCode) }
    }
}

package com.welvovel.app.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.welvovel.app.helper.DeepLinkHelper
import com.google.android.libraries.maps.model.LatLng
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utilities {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    fun hashMd5(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }

    /**
     * A subscriber number: 9 digits starting with 8, optionally written with a leading 0, 258 or
     * +258 and with spaces or dashes.
     */
    fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        return Regex("^8\\d{8}$").matches(normalizePhoneNumber(phoneNumber))
    }

    fun isInvalidPhoneNumber(phoneNumber: String?): Boolean = !isValidPhoneNumber(phoneNumber)

    /**
     * Example: "+258 84-123 4567" gives "841234567".
     */
    private fun normalizePhoneNumber(phoneNumber: String?): String {
        val digits = (phoneNumber ?: "").replace(Regex("[\\s\\-()]"), "").removePrefix("+")
        return when {
            digits.startsWith("258") && digits.length == 12 -> digits.substring(3)
            digits.startsWith("0") && digits.length == 10 -> digits.substring(1)
            else -> digits
        }
    }

    /**
     * Rounds half up to the given number of decimals: round(1.005, 2) gives 1.01.
     */
    fun round(value: Double, places: Int): Double {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal(value.toString()).setScale(places, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Groups thousands with "," and shows at most the given decimals: formatMoney(1234.5, 1) gives
     * "1,234.5" and formatMoney(10.0, 1) gives "10".
     */
    fun formatMoney(value: Double, places: Int): String {
        val pattern = if (places > 0) "#,##0." + "#".repeat(places) else "#,##0"
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(value)
    }

    /**
     * Short view count: 950 gives "950", 1200 gives "1.2K", 3400000 gives "3.4M".
     */
    fun formatView(view: Number?): String {
        val count = view?.toDouble() ?: 0.0
        val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        return when {
            count >= 1_000_000_000 -> format.format(count / 1_000_000_000) + "B"
            count >= 1_000_000 -> format.format(count / 1_000_000) + "M"
            count >= 1_000 -> format.format(count / 1_000) + "K"
            else -> format.format(count)
        }
    }

    private val DATE_INPUT_FORMATS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss",
        "dd/MM/yyyy"
    )

    /**
     * Formats a date given as epoch milliseconds (a number or its text) or as a date text in one
     * of the server's forms; text that is no date is returned as it is.
     */
    fun formatDate(format: String, date: Any?): String {
        if (date == null) return ""
        val output = SimpleDateFormat(format, Locale.getDefault())
        when (date) {
            is Date -> return output.format(date)
            is Number -> return output.format(Date(date.toLong()))
        }
        val text = date.toString().trim()
        text.toLongOrNull()?.let { return output.format(Date(it)) }
        for (pattern in DATE_INPUT_FORMATS) {
            try {
                val parser = SimpleDateFormat(pattern, Locale.US)
                parser.isLenient = false
                val parsed = parser.parse(text)
                if (parsed != null) return output.format(parsed)
            } catch (ignore: Exception) {
            }
        }
        return text
    }

    /**
     * Google Maps directions from one point to another.
     */
    fun getUrlDirectIntent(from: LatLng, to: LatLng): String {
        return "https://www.google.com/maps/dir/?api=1" +
                "&origin=${from.latitude},${from.longitude}" +
                "&destination=${to.latitude},${to.longitude}" +
                "&travelmode=driving"
    }

    /**
     * The number of the contact picked with openChooseContact, as a subscriber number without
     * country code, spaces or leading 0; null when nothing was picked or it cannot be read.
     */
    fun getPhoneNumberFromIntent(activity: FragmentActivity?, data: Intent?): String? {
        val uri = data?.data ?: return null
        if (activity == null) return null
        try {
            activity.contentResolver.query(
                uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val number = cursor.getString(
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )
                    return normalizePhoneNumber(number)
                }
            }
        } catch (e: Exception) {
            e.safeLog()
        }
        return null
    }

    /**
     * Links inside the in-app web view: app links (mz://) open their screen, and tel:, mailto:,
     * sms:, market: and intent: links go to the system. Returns true when the link was handled
     * here, false when the web view should load it.
     */
    fun processOnShouldOverrideUrlLoading(
        activity: FragmentActivity?,
        webView: WebView?,
        url: String?
    ): Boolean {
        if (activity == null || activity.isFinishing || url.isNullOrEmpty()) return false
        if (DeepLinkHelper.isDeepLink(url)) {
            return with(DeepLinkHelper) { activity.openSchemaLink(url) }
        }
        val scheme = Uri.parse(url).scheme?.lowercase(Locale.US) ?: return false
        try {
            when (scheme) {
                "tel" -> activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                "mailto", "sms", "smsto" ->
                    activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                "market" -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                "intent" -> {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    } else {
                        val fallback = intent.getStringExtra("browser_fallback_url")
                        if (!fallback.isNullOrEmpty() &&
                            (fallback.startsWith("http://", true) || fallback.startsWith("https://", true))
                        ) webView?.loadUrl(fallback)
                    }
                }
                else -> return false
            }
        } catch (e: ActivityNotFoundException) {
            e.safeLog()
        } catch (e: Exception) {
            e.safeLog()
        }
        return true
    }
}

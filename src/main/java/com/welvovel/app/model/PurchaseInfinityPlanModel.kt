/*
 * Holds a custom plan order, with quantities of data, SMS, voice and days, and prices it from an
 * attached PriceInfinityResponse. reloadPrice caches amount and totalDiscount on the object.
 * getTotalFinal and the total labels read those cached fields, so reloadPrice must run after any
 * change to quantities, priceInfinity, isEmola or isPurchase. The whole state, nested price
 * included, round-trips through Parcel so it can be passed between screens.
 */
package com.welvovel.app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.welvovel.app.network.api.response.PriceInfinityResponse
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R

class PurchaseInfinityPlanModel(
    var data: Int = 0,
    var voice: Int = 0,
    var sms: Int = 0,
    var day: Int = 0,
    var freeValidity: Int = 0,
    var createTime: String = "",
    var msisdn: String = "",
    var phoneNumber: String = "",
    var requestId: String = "",
    var amount: Double = 0.0,
    var totalDiscount: Double = 0.0,
    var priceInfinity: PriceInfinityResponse? = null,
    var isPurchase: Boolean = true,
    var isEmola: Boolean = true,
) : Parcelable {

    /**
     * After this, getTotalFinal and the labels show 0 until a new price is set and reloadPrice
     * runs.
     */
    fun resetPrice() {
        priceInfinity = null
        amount = 0.0
        totalDiscount = 0.0
    }

    /**
     * Both steps read only priceInfinity and the quantities, not each other's result.
     */
    fun reloadPrice() {
        getTotalMoney()
        calculateTotalDiscount()
    }

    fun getLabelFinalData(): String {
        return "MB" + "\n" + data
    }

    fun getLabelFinalSms(): String {
        return "SMS" + "\n" + sms
    }

    fun getLabelFinalVoice(): String {
        return "MIN" + "\n" + voice
    }

    fun getLabelFinalDay(): String {
        // Shows the same sum as getTotalExpireTime, with free validity included.
        return "DAY" + "\n" + (day + freeValidity)
    }

    /**
     * This getter also overwrites the cached amount. Example: data 100 at 0.5, sms 10 at 1.0 and
     * voice 0 give 50 + 10 = 60.0, rounded to two places.
     */
    fun getTotalMoney(): Double {
        val priceData = priceInfinity?.priceData ?: 0.0
        val priceSms = priceInfinity?.priceSms ?: 0.0
        val priceVoice = priceInfinity?.priceVoice ?: 0.0

        amount = (data * priceData) + (sms * priceSms) + (voice * priceVoice)
        amount = Utilities.round(amount, 2)
        return amount
    }

    private fun calculateTotalDiscount() {
        val priceData = priceInfinity?.priceData ?: 0.0
        val priceSms = priceInfinity?.priceSms ?: 0.0
        val priceVoice = priceInfinity?.priceVoice ?: 0.0

        val discount = getDiscount()
        // The percent is applied to each component. Continuing the example with a 10 discount
        // gives 5.0 + 1.0 = 6.0, so getTotalFinal returns 54.0.
        totalDiscount = (data * priceData * discount / 100) +
                (sms * priceSms * discount / 100) +
                (voice * priceVoice * discount / 100)

        totalDiscount = Utilities.round(totalDiscount, 2)
    }

    private fun getDiscount(): Double {
        return getDiscount(isEmola, isPurchase)
    }

    /**
     * isEmola picks the Emola values over the balance values. isBuyPlan picks the plan value over
     * the "Other" value. With no price, or a missing value, the discount is 0.
     */
    private fun getDiscount(isEmola: Boolean, isBuyPlan: Boolean): Double {
        return if (priceInfinity == null) 0.0
        else {
            if (isEmola) {
                if (isBuyPlan) priceInfinity?.discountEmolaValue ?: 0.0
                else priceInfinity?.discountEmolaOtherValue ?: 0.0
            } else {
                if (isBuyPlan) priceInfinity?.discountBalanceValue ?: 0.0
                else priceInfinity?.discountBalanceOtherValue ?: 0.0
            }
        }

    }

    fun getPriceData(): Double {
        return priceInfinity?.priceData ?: 0.0
    }

    fun getPriceVoice(): Double {
        return priceInfinity?.priceVoice ?: 0.0
    }

    fun getPriceSms(): Double {
        return priceInfinity?.priceSms ?: 0.0
    }

    /**
     * No recalculation happens here, so a stale result is returned if reloadPrice was skipped.
     */
    fun getTotalFinal(): Double {
        return amount - totalDiscount
    }

    fun getLabelTotalMoney(context: Context): String {
        return context.getString(
            R.string.total_amount,
            TimeUtils.numberFormatTwoDigit(this.amount)
        )
    }

    fun getLabelTotalDiscount(context: Context): String {
        return context.getString(
            R.string.total_amount,
            TimeUtils.numberFormatTwoDigit(this.totalDiscount)
        )
    }

    fun getLabelTotalFinal(context: Context): String {
        return context.getString(
            R.string.total_amount,
            TimeUtils.numberFormatTwoDigit(this.getTotalFinal())
        )
    }

    fun getTotalExpireTime(): Int {
        return this.day + this.freeValidity
    }

    /**
     * Always shows the Emola purchase discount, whatever isEmola and isPurchase hold.
     */
    fun getLabelDiscountEmola(context: Context): String {
        return context.getString(R.string.label_discount_emola) + " " + Utilities.formatMoney(
            getDiscount(isEmola = true, isBuyPlan = true), 1
        ) + " %"
    }

    /**
     * Leaves out priceInfinity, isPurchase and isEmola.
     */
    override fun toString(): String {
        return "PurchaseInfinityPlanModel(data=$data, voice=$voice, sms=$sms, day=$day  , freeValidity=$freeValidity, createTime='$createTime', msisdn='$msisdn', phoneNumber='$phoneNumber', requestId='$requestId', amount=$amount, totalDiscount=$totalDiscount)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data)
        dest.writeInt(voice)
        dest.writeInt(sms)
        dest.writeInt(day)
        dest.writeInt(freeValidity)
        dest.writeString(createTime)
        dest.writeString(msisdn)
        dest.writeString(phoneNumber)
        dest.writeString(requestId)
        dest.writeDouble(amount)
        dest.writeDouble(totalDiscount)
        // A presence flag goes before the nested price so the reader knows whether to parse it.
        if (priceInfinity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceInfinity?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isPurchase) 1 else 0)
        dest.writeInt(if (isEmola) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseInfinityPlanModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseInfinityPlanModel {
            // Kotlin evaluates arguments left to right, so reads follow constructor order, which
            // must match the write order in writeToParcel exactly. The string fields were written
            // from non-null properties, so the !! asserts hold for parcels produced by this class.
            return PurchaseInfinityPlanModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else PriceInfinityResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseInfinityPlanModel?> {
            return arrayOfNulls(size)
        }
    }
}

package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A package or service the user can buy. The fields in snake case are the server's names.
 * paymentBy chooses the payment sources offered; prepaid 1 lets the user buy several periods,
 * listed in prepaid_value (comma separated) up to prepaid_max_value; a service with
 * service_is_check_auto_renew 1 offers auto renewal, with service_status_feature 0 when it is off.
 * The _emola and _accbalance codes and texts are the ones used for each payment source, the
 * second set for the second option.
 */
class ProductModel : Parcelable {
    var id: String? = null
    var serviceName: String? = null
    var serviceCode: String? = null
    var price: String? = null
    var isVasCp: Int = 0
    var shortDesc: String? = null
    var description: String? = null
    var iconLink: String? = null
    var paymentBy: Int? = null
    var prepaid: Int? = null
    var prepaid_title: String? = null
    var prepaid_value: String? = null
    var prepaid_max_value: Int? = null
    var service_is_check_auto_renew: Int? = null
    var service_status_feature: Int? = null
    var service_code_by_payment_emola: String? = null
    var service_code_by_payment_emola2: String? = null
    var service_desc_by_payment_emola: String? = null
    var service_desc_by_payment_emola2: String? = null
    var sv_code_by_payment_accbalance: String? = null
    var sv_code_by_payment_accbalance2: String? = null
    var sv_desc_by_payment_accbalance: String? = null
    var sv_desc_by_payment_accbalance2: String? = null
    var service_desc_auto_renew: String? = null
    var service_desc_one_time: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<ProductModel>()
    }
}

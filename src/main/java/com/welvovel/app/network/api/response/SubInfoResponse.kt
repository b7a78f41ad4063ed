/*
 * Holds the subscription's customer identity: name, birth date, ID number with its issue date and
 * place, and address.
 */
package com.welvovel.app.network.api.response

class SubInfoResponse : BaseResponse() {
    val customer: Customer? = null

    class Customer {
        val name: String? = null
        val birthDate: String? = null
        val idNo: String? = null
        val issueDate: String? = null
        val issuePlace: String? = null
        val address: String? = null
    }
}

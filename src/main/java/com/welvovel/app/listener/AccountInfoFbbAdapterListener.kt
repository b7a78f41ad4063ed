/*
 * Click callback an adapter uses to pass the tapped account, which may be null.
 */
package com.welvovel.app.listener

import com.welvovel.app.model.AccountFbbModel

interface AccountInfoFbbAdapterListener {
    fun onClickAccountItem(model: AccountFbbModel?)
}

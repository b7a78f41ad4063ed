/*
 * Remove-button callback carrying the clicked view, its list position and the account.
 */
package com.welvovel.app.listener

import android.view.View
import com.welvovel.app.model.AccountFbbModel

interface AccountManagerFbbAdapterListener {
    fun onClickRemoveAccount(view: View, position: Int, model: AccountFbbModel?)
}

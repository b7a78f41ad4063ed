/*
 * Click callbacks from the home side menu: login, sign-up and profile carry no data, while a menu
 * row passes its view, position and possibly null MenuModel.
 */
package com.welvovel.app.listener

import android.view.View
import com.welvovel.app.model.MenuModel

interface MenuHomeAdapterListener {
    fun onClickLogin()

    fun onClickSignUp()

    fun onClickProfile()

    fun onClickMenu(view: View, position: Int, model: MenuModel?)
}

/*
 * Callbacks for a confirm press, with its data and type, and for choosing a group to register.
 */
package com.welvovel.app.listener

import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem

interface FamilyGroupListener {
    fun onConfirmPress(data: String, type: Int)

    fun onSelectGroupRegister(item: FamilyGroupItem)
}

/*
 * Hands back the FamilyGroupItem that the user selected.
 */
package com.welvovel.app.listener

import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem

interface SelectFamilyGroupListener {
    fun onSelectRegiserListener(item: FamilyGroupItem)
}

package com.welvovel.app.view.tabpromotions.adapter

/**
 * Answer of the family group list request.
 */
data class ListFamilyGroupItem(val familyGroups: List<FamilyGroupItem> = emptyList())

package com.welvovel.app.view.tabpromotions.adapter

/**
 * One member row of a family group: the number and the label shown beside it (owner / delete).
 */
data class FamilyGroupMemberItem(val phoneNumber: String, val role: String)

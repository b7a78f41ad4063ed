package com.welvovel.app.view.tabpromotions.adapter

/**
 * Answer of the create-group request: the group created.
 */
data class CreateFamilyGroupResponse(val groupInfo: FamilyGroupItem? = null)

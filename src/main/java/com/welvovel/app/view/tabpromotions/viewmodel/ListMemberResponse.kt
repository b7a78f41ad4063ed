package com.welvovel.app.view.tabpromotions.viewmodel

/**
 * Answer of the group member list request: the members' numbers.
 */
data class ListMemberResponse(val members: List<String> = emptyList())

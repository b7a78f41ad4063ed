package com.welvovel.app.model

/**
 * One page of the home function grid.
 */
class FuncHomePage(var index: Int = 0, var listFunc: ArrayList<FuncHomeModel> = ArrayList())

package com.welvovel.app.model

/**
 * An entry of the side menu; type selects its layout and action.
 */
class MenuModel(var type: Int = 0)

/*
 * A function tile of this tab with its name and icon.
 */
package com.welvovel.app.model

class FuncMovitelPlusModel {
    var funcName: String? = null
    var funcIcon: String? = null
}

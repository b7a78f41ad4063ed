package com.welvovel.app.model

/**
 * One row of packages in a promotion box.
 */
class PackageListModel {
    var listPackage: MutableList<ProductModel> = ArrayList()
}

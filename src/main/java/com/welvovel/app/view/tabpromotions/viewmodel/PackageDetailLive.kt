package com.welvovel.app.view.tabpromotions.viewmodel

import com.welvovel.app.model.ProductModel
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem

/**
 * A package detail that arrived: the product, whether it opens as detail (1) or purchase (2), and
 * the family group chosen for it, if any.
 */
data class PackageDetailLive(val item: ProductModel, val type: Int, val familyGroup: FamilyGroupItem?)

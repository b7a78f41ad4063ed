package com.welvovel.app.view.tabpromotions.viewmodel

import com.welvovel.app.model.ProductModel
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem

/**
 * The groups to choose from for a family package, with the package and how it opens.
 */
data class PackageFamilyChoosedLive(val list: List<FamilyGroupItem>, val product: ProductModel, val type: Int)

package com.welvovel.app.view.product

import com.welvovel.app.base.BaseViewModel

/**
 * The product detail screen shows the product handed to it; it loads nothing.
 */
class ProductDetailViewModel : BaseViewModel<Any>()

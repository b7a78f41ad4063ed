package com.welvovel.app.view.product

import com.welvovel.app.base.BaseViewModel

/**
 * The purchase result screen shows the result handed to it; it loads nothing.
 */
class ProductResultViewModel : BaseViewModel<Any>()

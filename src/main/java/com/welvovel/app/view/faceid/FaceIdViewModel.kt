package com.welvovel.app.view.faceid

import com.welvovel.app.base.BaseViewModel

/**
 * The face-ID switch stores the account on the device; the view model loads nothing.
 */
class FaceIdViewModel : BaseViewModel<Any>()

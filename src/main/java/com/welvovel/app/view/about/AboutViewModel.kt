package com.welvovel.app.view.about

import com.welvovel.app.base.BaseViewModel

/**
 * The about screen shows fixed texts and the config's update flag; the view model loads nothing.
 */
class AboutViewModel : BaseViewModel<Any>()

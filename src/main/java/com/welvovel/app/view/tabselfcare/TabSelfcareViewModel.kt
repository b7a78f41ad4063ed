package com.welvovel.app.view.tabselfcare

import androidx.lifecycle.ViewModel

/**
 * The selfcare tab is a static menu; each button opens its own screen with its own view model.
 */
class TabSelfcareViewModel : ViewModel()

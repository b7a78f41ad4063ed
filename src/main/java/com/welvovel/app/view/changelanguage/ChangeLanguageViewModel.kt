package com.welvovel.app.view.changelanguage

import com.welvovel.app.base.BaseViewModel

/**
 * The language choice is stored by the screen itself; the view model loads nothing.
 */
class ChangeLanguageViewModel : BaseViewModel<Any>()

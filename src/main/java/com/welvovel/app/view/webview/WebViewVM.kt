package com.welvovel.app.view.webview

import com.welvovel.app.base.BaseViewModel

/**
 * The web page screen loads its page in the WebView itself; the view model loads nothing.
 */
class WebViewVM : BaseViewModel<Any>()

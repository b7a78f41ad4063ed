/*
 * Shows either a web page or an inline HTML string in a WebView, configured entirely from the
 * argument bundle passed to newInstance. initData copies the bundle into fields, and initView then
 * wires the toolbar, refresh and orientation, calls initWebView to install the two client classes,
 * and finally loads webContent or parentUrl. MyWebViewClient updates the title, the refresh
 * spinner and the history arrows as pages start and finish, and decides which URLs the WebView may
 * load itself. MyWebChromeClient advances currentUrl from load progress, drives the progress bar,
 * routes file choosing through the gallery result handled in onActivityResult, and swaps in
 * fullscreen custom views. currentUrl is shared state: it is set in initView, moved forward by
 * progress callbacks and reused by pull-to-refresh.
 */
package com.welvovel.app.view.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.visible
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.ralvario.bradavio.R

class WebViewFragment : BaseFragment() {

    /**
     * Assigned in initData and used at the start of initView, so initData has to run first or the
     * lateinit access throws.
     */
    private lateinit var viewModel: WebViewVM
    override fun getLayoutId() = R.layout.fragment_web_view

    /**
     * parentUrl is the starting URL; currentUrl begins equal to it and is then advanced by
     * onProgressChanged, so a refresh reloads the page last reached rather than the first one.
     */
    private var parentUrl = ""
    private var currentUrl = ""
    private var webTitle = ""
    /**
     * A non-empty webContent wins over any URL, both on the first load and on every refresh.
     */
    private var webContent = ""
    private var closeState = 0
    private var expandState = 0

    /**
     * Defaults to true when the key is absent; it enables swipe-to-refresh and also gates whether
     * the progress bar is ever shown.
     */
    private var canRefresh = false
    /**
     * Only set true outside tab mode when no title was passed, in which case the title follows the
     * domain of each page loaded.
     */
    private var canUpdateTitle = false
    private var mustGenTokenWap = false
    private var isTabWap = false
    private var isWebViewFullscreen = false
    private var showConfirmBack = false

    private var orientation = 0
    private var type = 0

    private var data: Parcelable? = null

    /**
     * Holds the pending file chooser callback between onShowFileChooser and onActivityResult; it
     * is cleared after answering so each request is answered once.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private var mWebChromeClient: MyWebChromeClient? = null
    /**
     * A non-null customView means fullscreen content is on screen; both custom view callbacks use
     * it as their guard.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun initData() {
        viewModel = ViewModelProvider(this)[WebViewVM::class.java]
        // With no arguments every field keeps its default, so nothing is loaded unless webContent
        // or KEY_URL is given.
        arguments?.let { bundle ->
            parentUrl = bundle.getString("KEY_URL", "")
            isWebViewFullscreen = bundle.getBoolean("KEY_FULL_SCREEN", false)
            showConfirmBack = bundle.getBoolean("KEY_CONFIRM_BACK", false)
            orientation = bundle.getInt("KEY_ORIENTATION", Configuration.ORIENTATION_PORTRAIT)
            webTitle = bundle.getString("KEY_TITLE", "")
            webContent = bundle.getString("KEY_CONTENT", "")
            closeState = bundle.getInt("KEY_WEB_VIEW_CLOSE", 0)
            expandState = bundle.getInt("KEY_WEB_VIEW_EXPAND", 0)
            canRefresh = bundle.getBoolean("KEY_CAN_REFRESH", true)
            mustGenTokenWap = bundle.getBoolean("KEY_MUST_GEN_TOKEN", false)
            isTabWap = bundle.getBoolean("KEY_IS_TAB_WAP", false)
            data = bundle.getParcelable("KEY_DATA")
            type = bundle.getInt("KEY_TYPE", 0)
        }
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })
        // Reloads the inline HTML if there is any, otherwise currentUrl; the spinner this starts
        // is stopped in onPageFinished.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            if (StringUtils.isNotEmpty(webContent)) {
                requireView().findViewById<WebView>(R.id.web_view)
                    .loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null)
            } else {
                requireView().findViewById<WebView>(R.id.web_view).loadUrl(currentUrl)
            }
        }

        // Maps the Configuration constant to an ActivityInfo one: 1 (portrait) locks portrait, 2
        // (landscape) locks landscape, and any other value, such as 0 (undefined), lets the sensor
        // decide.
        lifecycleActivity?.requestedOrientation =
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }

        // Tab mode hides the whole action bar and shows arrows that step through WebView history;
        // a tap at either end of the history does nothing.
        if (isTabWap) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_action_bar).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_back).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_forward).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_back).setOnClickListener {
                if (requireView().findViewById<WebView>(R.id.web_view).canGoBack()) {
                    requireView().findViewById<WebView>(R.id.web_view).goBack()
                }
            }
            requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_forward).setOnClickListener {
                if (requireView().findViewById<WebView>(R.id.web_view).canGoForward()) {
                    requireView().findViewById<WebView>(R.id.web_view).goForward()
                }
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_back).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_forward).visibility = View.GONE
            // Without a passed title, the domain of parentUrl is shown until the first page
            // callbacks replace it.
            if (TextUtils.isEmpty(webTitle)) {
                canUpdateTitle = true
                requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = UriUtils.getDomainName(parentUrl)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = webTitle
            }

            // The fullscreen flag only matters outside tab mode, since tab mode always hides the
            // action bar.
            requireView().findViewById<ConstraintLayout>(R.id.layout_action_bar).visibility =
                if (isWebViewFullscreen) View.GONE else View.VISIBLE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isEnabled = canRefresh
        initWebView()

        // Set after initWebView and before loading, so loadUrl and later refreshes both read the
        // starting address.
        currentUrl = parentUrl
        // Inline HTML is loaded with a null base URL and a null history URL.
        if (StringUtils.isNotEmpty(webContent)) {
            requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null)
        } else {
            loadUrl()
        }
    }

    private fun initWebView() {
        mWebChromeClient = MyWebChromeClient()
        with(requireView().findViewById<WebView>(R.id.web_view)) {
            webViewClient = MyWebViewClient()
            webChromeClient = mWebChromeClient
            with(settings) {
                builtInZoomControls = true
                allowFileAccess = true
                displayZoomControls = false
                javaScriptEnabled = true
                allowContentAccess = true
                databaseEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "UTF-8"
                setSupportZoom(true)
                // Mixed content mode exists only from API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
            }
            // With saving off, the view hierarchy does not save or restore this WebView's state,
            // so after recreation initView loads the page again.
            isSaveEnabled = false
            // Downloads are handed to another app through ACTION_VIEW; if no app can open the URL,
            // the exception is printed and nothing else happens.
            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                try {
                    Log.d(
                        "onDownloadStart url: " + url + " userAgent: " + userAgent + " contentDisposition: " + contentDisposition + " mimeType: " + mimeType + " contentLength: " +
                                contentLength
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            CookieManager.getInstance().setAcceptCookie(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are set per WebView and only from API 21.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            }
        }
    }

    /**
     * The WebView is destroyed before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        requireView().findViewById<WebView>(R.id.web_view)?.destroy()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 5 is the request code used when opening the gallery for the file chooser
        if (requestCode == 5) {
            // With no pending callback, the result is ignored even when the request code matches.
            if (null == mUploadMessage) {
                return
            }
            // A null intent, for example when the gallery is closed without a pick, still answers
            // the callback with an empty array.
            if (null == intent) {
                mUploadMessage?.onReceiveValue(emptyArray())
                mUploadMessage = null
                return
            }
            try {
                // Only intent.data is read, so the callback receives at most one Uri.
                val result: Uri? = intent.data
                if (null != result) {
                    mUploadMessage?.onReceiveValue(arrayOf(result))
                } else {
                    mUploadMessage?.onReceiveValue(emptyArray())
                }
                mUploadMessage = null
            } catch (e: Exception) {
                safeLog(e)
            }
        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * The title is refreshed both here and in onPageFinished, so it shows the new domain while
         * loading and again after redirects finish.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.i("onPageStarted url: $url")
            if (canUpdateTitle) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                    UriUtils.getDomainName(url)
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            Log.i("onPageFinished currentUrl: $currentUrl\nparentUrl: $parentUrl\nurl: $url")
            // Ends the spinner started by pull-to-refresh.
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            }
            if (canUpdateTitle) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                    UriUtils.getDomainName(url)
            }
            // Arrows are dimmed to half alpha when there is no history in that direction; they are
            // updated after every finished page.
            if (isTabWap) {
                if (view.canGoBack()) {
                    requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_back).alpha = 1f
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_back).alpha = 0.5f
                }
                if (view.canGoForward()) {
                    requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_forward).alpha = 1f
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.btn_arrow_forward).alpha = 0.5f
                }
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Log.e("onReceivedSslError")
            // Cancelling aborts the load for any certificate error, with no prompt shown.
            handler.cancel()
        }


        /**
         * Returning true stops the WebView from loading the URL itself. Utilities is always
         * consulted first, and any non-http(s) URL, for example a mailto: link, returns true even
         * when Utilities returns false.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("shouldOverrideUrlLoading currentUrl: $currentUrl\nurl: $url")
            return Utilities.processOnShouldOverrideUrlLoading(
                lifecycleActivity,
                view,
                url
            ) || !URLUtil.isNetworkUrl(url)
        }
    }

    private fun loadUrl() {
        Log.i("currentUrl: $currentUrl")
        // The safe call means a null view lookup skips the load without throwing.
        requireView().findViewById<WebView>(R.id.web_view)?.loadUrl(currentUrl)
    }

    private inner class MyWebChromeClient : WebChromeClient() {

        /**
         * Stores the callback before opening the gallery with request code 5, which
         * onActivityResult matches. Returning true tells the WebView the callback will be
         * answered; false asks for default handling.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            return try {
                mUploadMessage = filePathCallback
                IntentUtils.openGallery(lifecycleActivity, 5)
                true
            } catch (e: java.lang.Exception) {
                safeLog(e)
                false
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // From 80% onward currentUrl follows the view's URL; for example, a redirect from A to
            // B reaching 85% makes a later refresh reload B.
            if (newProgress >= 80 && StringUtils.isNotEmpty(view.url)) {
                view.url?.let { currentUrl = it }
            }
            // The bar shows only below 90% and only when refresh is allowed; at 95% it is hidden,
            // and with canRefresh false it stays hidden throughout.
            requireView().findViewById<ProgressBar>(R.id.progress_loading)?.apply {
                progress = newProgress
                visibility =
                    if (newProgress < 90 && canRefresh) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }

        /**
         * The orientation variant forwards to the two-argument version and ignores
         * requestedOrientation.
         */
        override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
            onShowCustomView(view, callback)
        }


        @Deprecated("Deprecated in Java")
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A second custom view arriving while one is shown is dismissed at once through its
            // own callback.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }

            Log.i("onShowCustomView")
            customView = view
            // The normal content is hidden and the custom view is placed in layout_container;
            // onHideCustomView reverses exactly these steps.
            requireView().findViewById<ConstraintLayout>(R.id.layout_content).gone()
            requireView().findViewById<FrameLayout>(R.id.layout_container)?.apply {
                visible()
                addView(customView)
            }
            customViewCallback = callback
        }

        override fun onHideCustomView() {
            // Returns early when no custom view is shown, so a repeated hide does nothing.
            if (customView == null) {
                return
            }
            customView?.gone()
            requireView().findViewById<ConstraintLayout>(R.id.layout_content).visible()
            requireView().findViewById<FrameLayout>(R.id.layout_container)?.apply {
                gone()
                removeView(customView)
            }

            // The WebView is told the view is hidden before the reference is cleared, letting a
            // new onShowCustomView pass its guard.
            customViewCallback?.onCustomViewHidden()
            customView = null
        }
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a no-argument overload; a null bundle leaves arguments
         * unset, so initData keeps all defaults.
         */
        @JvmOverloads
        fun newInstance(bundle: Bundle? = null): WebViewFragment {
            val fragment = WebViewFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}

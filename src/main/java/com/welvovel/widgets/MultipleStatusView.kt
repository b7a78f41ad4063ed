/*
 * Switches a RelativeLayout between its own layout children and a single status view added on top.
 * showStatus hides the content children, recording their earlier visibility in hiddenContent, then
 * adds the new status view. showContent removes that view and restores the recorded visibilities.
 * At most one status view is attached at a time, and retry taps go through retryClick to whatever
 * listener was last set.
 */
package com.welvovel.widgets

import android.content.Context
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Holds the screen's content (its children from the layout) and switches between it and a loading,
 * empty, error or no-network view. Tapping the error or no-network view calls the retry listener.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The status view currently added, or null while content shows.
     */
    private var statusView: View? = null
    private var onRetryClickListener: View.OnClickListener? = null

    /** Visibility of each content child before a status view covered it; empty while content shows. */
    private val hiddenContent = LinkedHashMap<View, Int>()

    fun setOnRetryClickListener(listener: View.OnClickListener?) {
        onRetryClickListener = listener
    }

    fun showContent() {
        removeStatusView()
        // Each child gets back its own earlier visibility, so a child that was GONE before a
        // status view appeared stays GONE.
        for ((child, visibility) in hiddenContent) child.visibility = visibility
        hiddenContent.clear()
    }

    fun showLoading() {
        showStatus(ProgressBar(context).apply { isIndeterminate = true })
    }

    fun showEmpty() {
        // Passing 0 for the image and the action means only the text is shown.
        showStatus(buildMessage(0, "No data", 0, null))
    }

    fun showEmpty(layoutId: Int) {
        showStatus(inflate(layoutId))
    }

    /**
     * An empty view with the given message, an optional image and an optional action button
     * (0 means none) that calls [onActionClick].
     */
    fun showEmpty(
        messageRes: Int,
        actionTextRes: Int,
        imageRes: Int,
        onActionClick: View.OnClickListener? = null,
        layoutParams: ViewGroup.LayoutParams? = null
    ) {
        val view = buildMessage(imageRes, context.getString(messageRes), actionTextRes, onActionClick)
        showStatus(view, layoutParams)
    }

    fun showError(layoutId: Int) {
        // The whole inflated layout is tappable and triggers the retry listener.
        showStatus(inflate(layoutId).also { it.setOnClickListener(retryClick) })
    }

    fun showNoNetwork(layoutId: Int) {
        showStatus(inflate(layoutId).also { it.setOnClickListener(retryClick) })
    }

    /** Shows the no-network view when the device has no connection, otherwise the error view. */
    fun showErrorOrNoNetwork() {
        // The connection state is checked at call time. Either message retries on tap.
        val text = if (isConnected()) "Something went wrong. Tap to retry." else "No network connection. Tap to retry."
        showStatus(buildMessage(0, text, 0, null).also { it.setOnClickListener(retryClick) })
    }

    /**
     * The listener is looked up at click time, so one set after a status view is shown still takes
     * effect.
     */
    private val retryClick = View.OnClickListener { v -> onRetryClickListener?.onClick(v) }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager or no active network counts as not connected.
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /**
     * The parent is passed only for inflation, and the view is not attached here. showStatus
     * attaches it with its own params, so the layout root's width and height are not used.
     */
    private fun inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)

    private fun buildMessage(imageRes: Int, text: CharSequence, actionTextRes: Int, onAction: View.OnClickListener?): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            if (imageRes != 0) addView(ImageView(context).apply { setImageResource(imageRes) })
            addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
            })
            if (actionTextRes != 0) addView(Button(context).apply {
                setText(actionTextRes)
                // Without an action listener, the button falls back to retryClick.
                setOnClickListener(onAction ?: retryClick)
            })
        }

    private fun showStatus(view: View, params: ViewGroup.LayoutParams? = null) {
        removeStatusView()
        // Only the first status view after content records visibilities. Going from loading to
        // error must not record the GONE values set here, or showContent would leave the content
        // hidden. removeStatusView ran first, so the old status view is not among the children
        // recorded.
        if (hiddenContent.isEmpty()) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                hiddenContent[child] = child.visibility
                child.visibility = View.GONE
            }
        }
        // Caller params are copied into RelativeLayout params. Without them, the status view fills
        // the layout.
        val lp = params?.let { LayoutParams(it) }
            ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // A progress bar keeps its own size and is centred instead of being stretched.
        if (view is ProgressBar) {
            lp.width = LayoutParams.WRAP_CONTENT
            lp.height = LayoutParams.WRAP_CONTENT
            lp.addRule(CENTER_IN_PARENT)
        }
        addView(view, lp)
        statusView = view
    }

    private fun removeStatusView() {
        // When nothing is shown, removeView is skipped, so a repeated call has no further effect.
        statusView?.let { removeView(it) }
        statusView = null
    }
}

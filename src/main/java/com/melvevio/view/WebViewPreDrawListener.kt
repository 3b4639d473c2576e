package com.melvevio.view

import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.TextView

class WebViewPreDrawListener(
    private val finalWebView: WebView,
    private val recipe: Recipe,
    private val data: String?,
    private val safeTextView: TextView?
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Waits until the WebView has a measured height. A height of 1 is treated as failed content,
     * and the listener then removes itself so the check runs once.
     */
    override fun onPreDraw(): Boolean {
        if (finalWebView.measuredHeight != 0) {
            if (finalWebView.measuredHeight < 2) {
                recipe.onFailedContentWebView(
                    data,
                    finalWebView,
                    safeTextView
                )
            }
            finalWebView.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Returning true lets every draw pass this listener sees proceed, including the one on which
        // it detaches.
        return true
    }
}

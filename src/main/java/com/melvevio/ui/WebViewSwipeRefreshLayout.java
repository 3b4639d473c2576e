/*
 * Searches its subtree depth first for the first WebView and lets the refresh gesture begin only
 * when that page is at its top; without a WebView the default child check applies.
 */
package com.melvevio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout around a WebView: the pull to refresh starts only when the page is scrolled
 * to its top.
 */
public class WebViewSwipeRefreshLayout extends SwipeRefreshLayout {

    public WebViewSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WebViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        WebView webView = findWebView(this);
        if (webView != null) {
            // A scroll offset above 0 means the page can still move up, so the pull scrolls the
            // page instead of starting a refresh.
            return webView.getScrollY() > 0;
        }
        return super.canChildScrollUp();
    }

    /**
     * The search runs on every canChildScrollUp call, since the WebView is not kept. It checks the
     * layout itself first, then its children in index order.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

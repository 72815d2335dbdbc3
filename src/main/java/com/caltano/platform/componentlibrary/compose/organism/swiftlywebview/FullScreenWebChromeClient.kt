/*
 * Keeps at most one full-screen view at a time. That view is added to the activity's decor view
 * and tracked together with its callback until the page hides it.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Shows a page's full-screen content (a video) over the whole activity, and removes it again when
 * the page leaves full screen.
 */
class FullScreenWebChromeClient(private val activity: Activity) : WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second request while one view is shown is refused at once, by telling its callback the
        // view is already hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        (activity.window.decorView as FrameLayout).addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    override fun onHideCustomView() {
        (activity.window.decorView as FrameLayout).removeView(customView)
        customView = null
        // The stored callback is told only after the view is removed. It is then cleared, so a
        // repeated hide does not notify it again.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}

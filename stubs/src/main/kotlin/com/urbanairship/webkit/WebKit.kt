// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): its web views and
// clients, plain Android ones.
package com.urbanairship.webkit

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

open class AirshipWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : WebView(context, attrs, defStyleAttr, defStyleRes) {
    /** Safe browsing has been set up. */
    @JvmField
    var c: Boolean = false

    companion object {
        /** Read by the app's code; it has no meaning here. */
        @JvmField
        val d: Int = 0
    }
}

open class AirshipWebViewClient : WebViewClient()

class AirshipWebChromeClient(val activity: Activity) : WebChromeClient()

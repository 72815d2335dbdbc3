/*
 * Drives SwiftlyWebComponentViewClient's callbacks directly, with hand-built WebResourceRequest
 * and WebResourceError objects and mostly a null WebView. It checks three things: how page events
 * reach the client's lambdas; where a main-frame link goes when openInNativeBrowser is set and no
 * activity can open it; and how visibleFraction measures an ad's share below a sticky header and
 * inside the window.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltano.platform.componentlibrary.compose.util.visibleFraction
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebAndAdRulesTest {
    /**
     * Every request points at the same https URL; only isForMainFrame varies, and that flag is
     * what separates a page failure from a sub-resource failure.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://shop.test/page")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The description embeds the code, so an Unknown error's expected text can be written as
     * "failed " followed by the code.
     */
    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription(): CharSequence = "failed $code"
    }

    @Test
    fun componentClientReportsPageEventsAndOnlyMainFrameFailures() {
        // Typed as Any so the lambdas' strings and SwiftlyWebViewComponentError values land in one
        // list, whose order records the order of the callbacks.
        val events = mutableListOf<Any>()
        val client = SwiftlyWebComponentViewClient(
            onLoadFailure = { events += it },
            onLoadFinished = { events += "finished:$it" },
            installMessageHandlers = { events += "install" },
        )

        client.onPageStarted(null, "https://shop.test/page", null)
        client.onPageFinished(null, "https://shop.test/page")
        // A host-lookup failure is expected as the Network case.
        client.onReceivedError(null, request(mainFrame = true), error(WebViewClient.ERROR_HOST_LOOKUP))
        // A code outside that mapping becomes Unknown and carries the error's description.
        client.onReceivedError(null, request(mainFrame = true), error(WebViewClient.ERROR_BAD_URL))
        // A failed image or script of the page is no failure of the page.
        client.onReceivedError(null, request(mainFrame = false), error(WebViewClient.ERROR_CONNECT))

        // "install" comes before "finished:", so message handlers are installed no later than the
        // finish callback reports the URL.
        assertEquals(
            listOf(
                "install",
                "finished:https://shop.test/page",
                SwiftlyWebViewComponentError.Network,
                SwiftlyWebViewComponentError.Unknown("failed ${WebViewClient.ERROR_BAD_URL}"),
            ),
            events,
        )
    }

    @Test
    fun aLinkThatNoAppOnThePhoneOpensIsLeftUnopened() {
        // The phone has no app for the link's scheme.
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities(true), starting an Activity fails when nothing resolves the intent.
        shadowOf(app).checkActivities(true)
        var redirected = ""
        // The first three lambdas are the load callbacks, unused here; onRedirect records the URL
        // the client hands back.
        val client = SwiftlyWebComponentViewClient({}, {}, {}, onRedirect = { redirected = it }, openInNativeBrowser = true)

        // Returning true stops the WebView from loading the URL itself, and the next assertion
        // shows the same URL went to onRedirect.
        assertTrue(client.shouldOverrideUrlLoading(WebView(app), request(mainFrame = true)))
        assertEquals("https://shop.test/page", redirected)
    }

    @Test
    fun adVisibilityCountsOnlyWhatIsBelowTheStickyHeader() {
        // 100 px tall, its top 60 px under the header: 40 % visible.
        assertEquals(0.4f, visibleFraction(top = 0f, bottom = 100f, height = 100, stickyHeaderHeight = 60), 0.001f)
        // Clipped by the window's bottom edge to 30 px.
        assertEquals(0.3f, visibleFraction(top = 500f, bottom = 530f, height = 100, stickyHeaderHeight = 0), 0.001f)
        // Wholly under the header, or not laid out.
        assertEquals(0f, visibleFraction(top = 0f, bottom = 50f, height = 50, stickyHeaderHeight = 60), 0.001f)
        // With zero height the result is 0, not NaN, so an ad that has not been measured counts as
        // unseen.
        assertEquals(0f, visibleFraction(top = 0f, bottom = 0f, height = 0, stickyHeaderHeight = 0), 0.001f)
    }
}

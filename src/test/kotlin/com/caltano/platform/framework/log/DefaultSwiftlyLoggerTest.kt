/*
 * Checks that DefaultSwiftlyLogger adds screen and session attributes to each event before passing
 * it to its telemetry sinks. A fake sink keeps every event it receives, the tracker is moved
 * through two screens, and the logged events' attributes are compared with those screens, the
 * session id and an explicit screen-name override.
 */
package com.caltano.platform.framework.log

import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultSwiftlyLoggerTest {
    private val seen = mutableListOf<AnalyticsEvent>()
    /**
     * Both logEvent overloads keep the event, so the test sees it whichever overload the logger
     * forwards to.
     */
    private val sink = object : TelemetryLogger {
        override fun breadcrumb(breadcrumb: String) = Unit
        override fun startSpan(event: String, identifier: String, properties: Map<String, String>) = Unit
        override fun endSpan(event: String, identifier: String, properties: Map<String, String>) = Unit
        override fun log(severity: TelemetryLogger.Severity, message: String, properties: Map<String, String>, throwable: Throwable?) = Unit
        override fun logEvent(event: AnalyticsEvent) { seen += event }
        override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) { seen += event }
        override fun reset() = Unit
        override fun setUserId(userId: String) = Unit
        override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) = Unit
    }

    @Test
    fun eventsCarryTheScreensAndSessionAndLeaveOutNullParameters() {
        val tracker = ScreenNavigationTrackerImpl()
        val session = DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider)
        val logger = DefaultSwiftlyLogger(Dispatchers.Unconfined, arrayListOf(sink), session, tracker)
        // After DealsHome then ShoppingList, the current screen is ShoppingList and the previous
        // one DealsHome.
        tracker.onScreenChanged(ScreenName.DealsHome)
        tracker.onScreenChanged(ScreenName.ShoppingList)

        logger.logEvent(CouponTap("c1"))
        logger.logEvent(CouponClipAttempt("c2"), "Override")

        // Destructuring fails if fewer than two events reached the sink; the first is the tap and
        // the second the clip attempt.
        val (tap, clip) = seen
        assertEquals("coupon_tap", tap.name)
        assertEquals("c1", tap.attrs["couponId"])
        assertEquals("ShoppingList", tap.attrs["ScreenName"])
        assertEquals("DealsHome", tap.attrs["PreviousScreenName"])
        assertEquals(session.sessionContext.sessionId, tap.attrs["SessionContextId"])
        // The passed screen name replaces the tracked one, and a parameter left null is left out
        // of the attributes instead of being stored.
        assertEquals("Override", clip.attrs["ScreenName"])
        assertFalse("briveTecPageId" in clip.attrs)
    }
}

package com.caltano.salfs

import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.net.URL

/** J2, J13 and J43 through App and MainActivity on a device online, with the remote config values that start them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun boot() {
            Device.boot()
        }
    }

    @After
    fun stop() = Device.stop()

    @Test
    fun aHardUpdateNewerThanTheAppLeadsFromTheSplashToTheUpdateScreenWithNoSkip() {
        Device.start(null, "UPGRADE_HARD_VERSION" to "2.0.0")
        Device.waitFor("Update available")

        // J2: the splash's update check found the remote config's hard version newer than the app's 1.0.0.
        val texts = Device.texts()
        assertEquals(ForceUpdateNavigationContext.INSTANCE, Device.context)
        assertTrue(texts.containsAll(listOf("Update available", "Update")))
        assertFalse("Skip" in texts)
    }

    @Test
    fun theHomeScreenAsksPlayForAReviewOnTheConfiguredSession() {
        Device.start(null, "app_rating_enabled" to true, "app_rating_user_session_count" to 1)
        Device.signIn()

        // J13: the first session reaches the configured count, and the home screen asks Play for the
        // review flow (no Play Store here, so the flow ends there).
        idleWhile { ShadowLog.getLogsForTag("PlayCore").none { "requestInAppReview" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
    }

    @Test
    fun theStartsEventsAreUploadedWhenTheAppGoesToTheBackground() {
        Device.start()
        Device.signIn()
        assertEquals(HomeNavigationContext.instance, Device.context)
        val received = { URL("${Device.backend}/api/telemetry/log").readText() }
        assertEquals("[]", received())

        // J43: fewer events than a batch wait until the app goes to the background, then go out together.
        Device.activity!!.pause().stop()
        idleWhile { "screen_view" !in received() }
        assertTrue(received(), "\"eventType\":\"screen_view\"" in received())
    }
}

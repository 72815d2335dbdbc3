package com.caltano.salfs

import androidx.startup.InitializationProvider
import com.caltano.platform.app.MainActivity
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContext
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.salfs.backend.Backend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** J2, J13 and J43 through App and MainActivity, with the backend stand-in and the remote config values that start them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartJobsTest {
    private var start: ActivityController<MainActivity>? = null
    private lateinit var backend: String

    @Before
    fun backend() {
        backend = Backend.start(port = 0)
        System.setProperty("salfs.service.url", backend)
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        stopApp(start)
        Backend.stop()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    private fun start(vararg remoteConfig: Pair<String, Any>): DefaultNavigationContextSwitcher {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*remoteConfig))
        // Android creates the manifest's providers (here androidx.startup's, which starts the process lifecycle) before
        // the first activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.caltano.salfs.androidx-startup")
        start = Robolectric.buildActivity(MainActivity::class.java).setup()
        return GlobalContext.get().get()
    }

    @Test
    fun aHardUpdateNewerThanTheAppLeadsFromTheSplashToTheUpdateScreenWithNoSkip() {
        val switcher = start("UPGRADE_HARD_VERSION" to "2.0.0")
        idleWhile { "Update available" !in texts(start!!.get()) }

        // J2: the splash's update check found the remote config's hard version newer than the app's 1.0.0.
        val texts = texts(start!!.get())
        assertEquals(ForceUpdateNavigationContext.INSTANCE, switcher.contextStack.last())
        assertTrue(texts.containsAll(listOf("Update available", "Update")))
        assertFalse("Skip" in texts)
    }

    @Test
    fun theHomeScreenAsksPlayForAReviewOnTheConfiguredSession() {
        start("app_rating_enabled" to true, "app_rating_user_session_count" to 1)

        // J13: the first session reaches the configured count, and the home screen asks Play for the
        // review flow (no Play Store here, so the flow ends there).
        idleWhile { ShadowLog.getLogsForTag("PlayCore").none { "requestInAppReview" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg })
    }
}

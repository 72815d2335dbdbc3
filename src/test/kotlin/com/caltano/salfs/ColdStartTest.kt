package com.caltano.salfs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.caltano.platform.app.MainActivity
import com.caltano.platform.feature.identity.presentation.navigation.SplashContext
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.util.testTag.TestTag
import com.caltano.salfs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J1, J3 and J4: a cold start through App and MainActivity, with a deep link in the launch intent, then a tap on a tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ColdStartTest {
    private var start: ActivityController<MainActivity>? = null

    @Before
    fun backend() {
        System.setProperty("salfs.service.url", Backend.start(port = 0))
        // Frames wait for the clock instead of advancing it, so the screens' endless shimmer can't spin the looper.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        stopApp(start)
        Backend.stop()
    }

    @Test
    fun coldStartShowsTheSplashMovesOnAndFollowsTheLaunchDeepLink() {
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("grocerapp://wallet"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { start = it }.get()
        val switcher = GlobalContext.get().get<DefaultNavigationContextSwitcher>()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // J1: the splash shows first; MainActivity handed the link to handleDeeplink, which holds it meanwhile.
        assertEquals(SplashContext.INSTANCE, switcher.contextStack.last())
        assertTrue(screenNodes(activity.window.decorView).mapNotNull(::tag).contains("SwiftlyLogo"))
        assertEquals("grocerapp://wallet", switcher.pendingDeeplinkUrl)

        // Then the home tabs, and J4: the link is followed to the wallet tab.
        idleWhile { switcher.contextStack.lastOrNull() != WalletNavigationContext.INSTANCE }
        assertEquals(listOf(HomeNavigationContext.instance, WalletNavigationContext.INSTANCE), switcher.contextStack)

        // J3: a tap on the first tab item (Home), once the switcher's 300 ms throttle is over, switches back to the home context.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        screenNodes(activity.window.decorView)
            .filter { tag(it) == TestTag.BottomNavigationItem.name }[0].config[SemanticsActions.OnClick].action!!()
        idleWhile { switcher.contextStack.last() != HomeNavigationContext.instance }
        assertEquals(HomeNavigationContext.instance, switcher.contextStack.last())
    }

    private fun tag(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.TestTag) { null }
}

package com.caltano.platform.compose.componentlib

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.salfs.closeScreen
import com.caltano.salfs.texts
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** A component whose sample screen is a decompiled Java screen shows its samples under the frame's heading. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SampleScreensTest {
    private fun texts(component: Component): List<String> {
        // Frames wait for the clock, so the skeleton tab's endless shimmer can't spin the looper.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { SwiftlyTheme { component.SampleScreen() } }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val found = texts(activity)
        closeScreen(controller)
        return found
    }

    @Test
    fun theTabsAndDateInputSamplesShowTheirContentInTheFrame() {
        val tabs = texts(Component.SwiftlyTabs)
        assertTrue(tabs.toString(), tabs.containsAll(listOf("Tabs Samples", "Redeemed", "Expired", "One", "Two", "Three")))
        val dateInput = texts(Component.SwiftlyDateInput)
        assertTrue(dateInput.toString(), dateInput.containsAll(listOf("Date Input Samples", "Date of Birth")))
    }
}

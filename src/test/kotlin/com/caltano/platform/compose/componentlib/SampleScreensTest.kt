/*
 * Renders component sample screens inside SwiftlyTheme in a Robolectric ComponentActivity, then
 * checks either the visible texts or the drawn pixels. Both paths follow the same order: pause the
 * Choreographer, build and set up the activity, set the content, idle the main looper for 100 ms,
 * read the result, then call closeScreen. The private texts helper wraps that order for text
 * checks. The background test repeats the order inline because it must draw the decor view into a
 * bitmap before the screen closes.
 */
package com.caltano.platform.compose.componentlib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.getLightColor
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.salfs.closeScreen
import com.caltano.salfs.screenNodes
import com.caltano.salfs.texts
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** A component whose sample screen is a decompiled Java screen shows its samples under the frame's heading. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SampleScreensTest {
    /**
     * Returns the texts the composed screen exposes after 100 ms of looper time; closeScreen runs
     * before the list is returned, so each call starts from its own new activity.
     */
    private fun texts(component: Component): List<String> {
        // Frames wait for the clock, so the skeleton tab's endless shimmer can't spin the looper.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { SwiftlyTheme { component.SampleScreen() } }
        // Advances the paused clock by exactly 100 ms, so composition and the first frames run for
        // a bounded time instead of idling until no work is left.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Because the argument is an activity and not a Component, this resolves to the imported
        // texts from com.caltano.salfs, not to this private helper.
        val found = texts(activity)
        closeScreen(controller)
        return found
    }

    @Test
    fun theTabsAndDateInputSamplesShowTheirContentInTheFrame() {
        val tabs = texts(Component.SwiftlyTabs)
        // The found list is the assertion message, so a failure prints every text that was on
        // screen.
        assertTrue(tabs.toString(), tabs.containsAll(listOf("Tabs Samples", "Redeemed", "Expired", "One", "Two", "Three")))
        val dateInput = texts(Component.SwiftlyDateInput)
        assertTrue(dateInput.toString(), dateInput.containsAll(listOf("Date Input Samples", "Date of Birth")))
    }

    /**
     * NATIVE graphics mode makes view.draw produce real pixels, which the colour probes need; the
     * qualifiers give a window 2000dp tall at xxhdpi density.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h2000dp-xxhdpi")
    fun theBackgroundSamplesLeftSideRoundsItsLeftCornersOnly() {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { SwiftlyTheme { Component.SwiftlyBackground.SampleScreen() } }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val view = controller.get().window.decorView
        // The whole decor view is drawn into an ARGB_8888 bitmap so getPixel can compare exact
        // colours.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Finds the semantics node whose text list includes "Left" and takes its bounds in the
        // window; first throws if there is no such node.
        val text = screenNodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Left" } }.boundsInWindow
        // The sample's border, reached from the text's centre; where two sides meet it shows only at a square corner.
        val border = getLightColor(SemanticColor.AccentsAccent).toArgb()
        val x = text.center.x.toInt()
        val y = text.center.y.toInt()
        // Each of the four scans walks outward from the label's centre to the first pixel with the
        // border colour; first throws if a scan reaches the edge without finding one.
        val left = (x downTo 0).first { bitmap.getPixel(it, y) == border }
        val right = (x until view.width).first { bitmap.getPixel(it, y) == border }
        val top = (y downTo 0).first { bitmap.getPixel(x, it) == border }
        val bottom = (y until view.height).first { bitmap.getPixel(x, it) == border }
        // The pairs are ordered top-left, top-right, bottom-left, bottom-right, so false, true,
        // false, true means only the right-hand corners carry the border colour.
        assertEquals(listOf(false, true, false, true), listOf(left to top, right to top, left to bottom, right to bottom).map { (px, py) -> bitmap.getPixel(px, py) == border })
        closeScreen(controller)
    }
}

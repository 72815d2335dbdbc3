package com.caltano.platform.feature.componentlibrary

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.caltano.platform.app.MainActivity
import com.caltano.salfs.App
import com.caltano.salfs.backend.Backend
import com.caltano.salfs.screenNodes
import com.caltano.salfs.idleWhile
import com.caltano.salfs.startAsInternalBuild
import com.caltano.salfs.stopApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** J48: the component library, opened by its deep link from the app's start, lists the components and opens one's samples. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ComponentLibraryStartTest {
    private var start: ActivityController<MainActivity>? = null

    @Before
    fun backend() {
        System.setProperty("salfs.service.url", Backend.start(port = 0))
        // Frames wait for the clock instead of advancing it, so an endless shimmer can't spin the looper.
        ShadowChoreographer.setPaused(true)
        // The library opens only in an internal (debuggable) build: start the app again as one.
        startAsInternalBuild()
    }

    @After
    fun stop() {
        Backend.stop()
        stopApp(start)
    }

    @Test
    fun theLibraryLinkListsTheComponentsAndARowOpensThatComponentsSamples() {
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("grocerapp://componentLibrary"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { start = it }.get()
        fun screen() = screenNodes(activity.window.decorView)

        idleWhile { screen().none { text(it) == "SwiftlyBottomSheet" } }
        assertTrue(screen().any { text(it) == "Component Library Samples" })

        screen().first { text(it) == "SwiftlyBottomSheet" }.let { row ->
            generateSequence(row) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        }
        idleWhile { screen().none { text(it) == "Bottom Sheet Samples" } }
        // The sample screen shows one button per sample sheet, not the bare frame (the tab bar follows).
        assertEquals(
            listOf("None", "Empty", "WithCloseButton", "WithCloseButtonAndTitle", "Share"),
            screen().mapNotNull(::text).dropWhile { it != "Bottom Sheet Samples" }.drop(1).take(5),
        )
    }

    private fun text(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()
}

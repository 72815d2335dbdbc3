package com.caltano.platform.componentlibrary.compose.util

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlinePreviewKt
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.ui.componentCore.FakeSwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.FakeSwiftlyRowViewState
import com.caltano.salfs.findComposeRoot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h2000dp")
class FakeViewStatePreviewTest {

    /** The component library's Row sample screen shows every row fake, each drawn by the real row. */
    @Test
    fun rowSampleScreenShowsTheRowFakes() {
        val rows = FakeSwiftlyRowViewState.entries - FakeSwiftlyRowViewState.Skeleton
        val shown = show(rows.map { it.name }) { SwiftlyTheme { Component.SwiftlyRow.SampleScreen() } }
        assertEquals(rows.map { it.name }, shown)
    }

    /** The headline preview lists every headline fake but ViewAll. */
    @Test
    fun headlinePreviewLeavesViewAllOut() {
        val names = FakeSwiftlyHeadlineViewState.entries.map { it.name }
        val shown = show(names) { SwiftlyHeadlinePreviewKt.SwiftlyHeadlinePreview(0, currentComposer) }
        assertEquals(names - "ViewAll" - "Skeleton", shown)
    }

    /** The texts among [names] that [content] shows, in tree order. */
    private fun show(names: List<String>, content: @Composable () -> Unit): List<String> {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text in names) texts += it.text }
            node.children.forEach(::collect)
        }
        collect(findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }
}

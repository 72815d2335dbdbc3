package com.caltano.platform.componentlibrary.compose.util

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlinePreviewKt
import com.caltano.platform.ui.componentCore.FakeSwiftlyHeadlineViewState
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

    /** The headline preview lists every headline fake but ViewAll, each drawn by the real headline. */
    @Test
    fun headlinePreviewShowsItsFakeList() {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SwiftlyHeadlinePreviewKt.SwiftlyHeadlinePreview(0, currentComposer) }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val names = PreviewType.entries.map { it.name } + FakeSwiftlyHeadlineViewState.entries.map { it.name }
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text in names) texts += it.text }
            node.children.forEach(::collect)
        }
        collect(findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

        val listed = FakeSwiftlyHeadlineViewState.entries - FakeSwiftlyHeadlineViewState.ViewAll - FakeSwiftlyHeadlineViewState.Skeleton
        assertEquals(setOf("All", "Selected") + listed.map { it.name }, texts.toSet())
    }
}

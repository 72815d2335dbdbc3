/*
 * Draws seven buttons on a magenta column in a Robolectric activity using native graphics. For
 * each button it reads the text colour from the button's text layout and the background from a
 * bitmap of the drawn window. It compares both with the light semantic colours. It then fires
 * every button's click action and checks which buttons recorded a tap. Wherever a button has no
 * background of its own, the magenta column shows through.
 */
package com.caltano.platform.componentlibrary.compose.atom.button

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.getLightColor
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonState.Active
import com.caltano.platform.ui.componentCore.SwiftlyButtonState.Failed
import com.caltano.platform.ui.componentCore.SwiftlyButtonState.Inactive
import com.caltano.platform.ui.componentCore.SwiftlyButtonState.Loading
import com.caltano.platform.ui.componentCore.SwiftlyButtonState.Success
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle.Clip
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle.Primary
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle.Secondary
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle.Skeleton
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle.Tertiary
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.salfs.closeScreen
import com.caltano.salfs.screenNodes
import com.caltano.salfs.subtree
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

/** The button's style and state pick its text and background colours; only an enabled state takes a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwiftlyButtonColorsTest {
    @Test
    fun styleAndStatePickTheColoursAndOnlyActiveOrFailedButtonsTakeTaps() {
        val taps = mutableListOf<String>()
        // A button's id, test tag and tap record are its style and state names run together, such
        // as PrimaryActive. Its label puts a space between the two.
        fun button(style: SwiftlyButtonStyle, state: SwiftlyButtonState) = SwiftlyButtonViewState(
            id = "$style$state", content = SwiftlyButtonContent.Text("$style $state"), style = style, state = state,
            height = SwiftlyButtonHeight.Short, onClick = { taps += "$style$state" },
        )
        // One button for each case asserted below. Only the ids in the tap list at the end are
        // expected to record a tap.
        val buttons = listOf(
            button(Primary, Active), button(Secondary, Active), button(Tertiary, Failed), button(Clip, Success),
            button(Primary, Inactive), button(Skeleton, Active), button(Primary, Loading),
        )
        // Frames wait for the clock, so the skeleton's endless shimmer can't spin the looper.
        ShadowChoreographer.setPaused(true)
        // setup takes the activity through to resumed, so setContent composes into a window that
        // is laid out.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            SwiftlyTheme { Column(Modifier.background(Color.Magenta)) { buttons.forEach { SwiftlyButton(it, Modifier.testTag(it.id)) } } }
        }
        // Advances the main looper by 100 ms, running the work posted in that time, so the buttons
        // are composed and laid out before the window is drawn.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val view = controller.get().window.decorView
        // Draws the whole window into an ARGB bitmap so that backgrounds can be read pixel by
        // pixel. This relies on the native graphics mode set on the class.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Collects the semantics nodes on screen. Each lookup below finds the single node tagged
        // with a button id and then searches that node's subtree.
        val nodes = screenNodes(view)
        fun button(id: String) = nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == id }.subtree()
        // Running the GetTextLayoutResult action fills the list with the text's layout, whose
        // style colour is converted to ARGB. A button with no text node gives null.
        fun text(id: String) = button(id).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.GetTextLayoutResult) }
            ?.let { action -> mutableListOf<TextLayoutResult>().also { action.action!!(it) }.single().layoutInput.style.color.toArgb() }
        // Samples 4 px inside the button's left edge at its vertical centre. The test treats that
        // point as background, not label.
        fun background(id: String) = button(id).first().boundsInWindow.let { bitmap.getPixel(it.left.toInt() + 4, it.center.y.toInt()) }
        // Expected colours come from the light palette, which these assertions take the theme to
        // use here.
        fun color(color: SemanticColor) = getLightColor(color).toArgb()

        // Primary pairs on-primary text with the primary accent. The secondary button below uses
        // the primary-surface pair instead.
        assertEquals(color(SemanticColor.AccentsOnPrimary), text("PrimaryActive"))
        assertEquals(color(SemanticColor.AccentsPrimary), background("PrimaryActive"))
        assertEquals(color(SemanticColor.AccentsOnPrimarySurface), text("SecondaryActive"))
        assertEquals(color(SemanticColor.AccentsPrimarySurface), background("SecondaryActive"))
        // Tertiary keeps a transparent background in every state.
        assertEquals(color(SemanticColor.AdditionalOnFailSurface), text("TertiaryFailed"))
        assertEquals(Color.Magenta.toArgb(), background("TertiaryFailed"))
        // Clip in the Success state takes the success-surface pair for both text and background.
        assertEquals(color(SemanticColor.AdditionalOnSuccessSurface), text("ClipSuccess"))
        assertEquals(color(SemanticColor.AdditionalSuccessSurface), background("ClipSuccess"))
        // A disabled primary button takes the inactive pair for both text and background.
        assertEquals(color(SemanticColor.AccentsInactive), text("PrimaryInactive"))
        assertEquals(color(SemanticColor.AccentsInactiveSurface), background("PrimaryInactive"))
        // A skeleton is inactive-coloured whatever its state; loading keeps the active background and shows a spinner, no text.
        assertEquals(color(SemanticColor.AccentsInactive), text("SkeletonActive"))
        assertEquals(color(SemanticColor.AccentsPrimary), background("PrimaryLoading"))
        assertEquals(null, text("PrimaryLoading"))
        // The spinner is found by the test tag it carries inside the loading button's subtree.
        assertTrue(button("PrimaryLoading").any { it.config.getOrNull(SemanticsProperties.TestTag) == TestTag.CircularProgressIndicator.name })

        // Fires each button's click action. A button whose semantics carry no OnClick is skipped
        // by the null-safe calls.
        buttons.forEach { b -> button(b.id).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }?.action?.invoke() }
        // Taps are recorded in list order. Success, Inactive and Loading record none, while the
        // skeleton takes a tap even though it is coloured as inactive.
        assertEquals(listOf("PrimaryActive", "SecondaryActive", "TertiaryFailed", "SkeletonActive"), taps)
        closeScreen(controller)
    }
}

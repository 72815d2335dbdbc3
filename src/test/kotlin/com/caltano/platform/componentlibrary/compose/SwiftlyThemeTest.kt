/*
 * Renders SwiftlyTheme in a Robolectric activity and captures the colour set it provides through
 * LocalComposeSwiftlyColor. It then reads every Long getter of ComposeSwiftlyColor by reflection.
 * Slot names must match the semantic colour names one to one, and each slot must hold its colour's
 * light value.
 */
package com.caltano.platform.componentlibrary.compose

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.salfs.closeScreen
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SwiftlyThemeTest {
    @Test
    fun everyThemeColourHoldsTheLightColourOfItsSemanticColour() {
        var colors: ComposeSwiftlyColor? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { SwiftlyTheme { colors = LocalComposeSwiftlyColor.current } }
        // Runs the work posted to the main looper within 100 ms, so the composition has set colors
        // before the screen closes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        closeScreen(controller)

        // The theme passes its colours by position: a slip puts a colour in its neighbour's slot.
        val slots = ComposeSwiftlyColor::class.java.methods
            .filter { it.name.startsWith("get") && it.parameterCount == 0 && it.returnType == Long::class.javaPrimitiveType }
            .associate { it.name.removePrefix("get").substringBefore('-') to it.invoke(colors) as Long }
        // Keys drop the get prefix and anything after a '-', so a getter named getAccentsPrimary
        // with a mangled suffix becomes AccentsPrimary.
        assertEquals(SemanticColor.entries.map { it.name }.toSet(), slots.keys)
        // The colour name is the assertion message, so a failure names its slot. Color.value is a
        // ULong and is compared as its Long bits.
        SemanticColor.entries.forEach { assertEquals(it.name, getLightColor(it).value.toLong(), slots.getValue(it.name)) }
    }
}

/*
 * Renders a date input and a birthday text input in Robolectric activities, with the choreographer
 * paused so frames don't run freely. The first test gathers the text of every semantics node on
 * screen. It checks that both the label and the date text from the view state are among them. The
 * second test captures the autofill tree that the composition provides. It checks that the
 * registered autofill nodes ask only for the full birth date.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydateinput

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.ui.componentCore.DateInputStatus
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.salfs.closeScreen
import com.caltano.salfs.screenNodes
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

/**
 * The date input of the account forms (J7): it shows the date its view state holds until one is picked. A birthday typed
 * as text asks autofill for the whole birth date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwiftlyDateInputTest {
    @Test
    fun theFieldShowsItsLabelAndTheViewStatesDate() {
        // Frames wait for the clock, so the field's animations can't spin the looper.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            SwiftlyTheme {
                // The label and the date text are the first two arguments. The trailing lambda
                // ignores whatever it is handed.
                SwiftlyDateInput(Modifier, SwiftlyDateInputViewState("Date of birth", "Apr 12, 1988", null, DateInputStatus.Rest, null) {})
            }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // A node may hold several text pieces, so flatMap gathers them all. orEmpty covers nodes
        // that have no text.
        val texts = screenNodes(controller.get().window.decorView)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // containsAll ignores order and any extra texts, so other text inside the field doesn't
        // break this check.
        assertTrue(texts.containsAll(listOf("Date of birth", "Apr 12, 1988")))
        closeScreen(controller)
    }

    @Test
    fun aBirthdayTextFieldAsksAutofillForTheWholeDate() {
        // Paused for the same reason as in the first test, before the activity is built.
        ShadowChoreographer.setPaused(true)
        // Captured inside the composition, where LocalAutofillTree can be read. If setContent
        // never composes, it stays null and the !! below fails.
        var tree: AutofillTree? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            tree = LocalAutofillTree.current
            SwiftlyTheme { SwiftlyTextInput(SwiftlyTextInputViewState.Default(label = "Birthday", autofillType = SwiftlyAutofillType.Birthday), onValueChanged = {}) }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Every registered node must ask for exactly BirthDateFull. The set merges duplicates, so
        // several matching nodes still pass, but an empty tree fails.
        assertEquals(setOf(listOf(AutofillType.BirthDateFull)), tree!!.children.values.map { it.autofillTypes }.toSet())
        closeScreen(controller)
    }
}

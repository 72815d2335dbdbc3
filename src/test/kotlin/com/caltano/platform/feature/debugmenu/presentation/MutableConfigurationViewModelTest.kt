/*
 * Drives the debug menu's mutable configuration view model over an internal configuration provider
 * with no remote. It switches on the single toggle and checks that the provider's environment
 * switcher becomes enabled, then edits the single list through its bottom sheet and checks the
 * stored list. The helpers read the one toggle row and the one list row and cast them to their
 * expected row kinds, so a change in row count or kind fails at single() or at the cast. The model
 * works on its own thread, so each step waits on viewStateFlow for its effect.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.NoRemote
import com.caltano.platform.framework.config.InternalConfiguration
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.config.generated.ConfigurationEnumRegistry
import com.caltano.platform.framework.config.generated.ConfigurationSealedClassRegistry
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug menu's configuration list: an edit there becomes a local override that the list shows; a hidden tab lists nothing (Robolectric: a failed decode is logged). */
@RunWith(RobolectricTestRunner::class)
class MutableConfigurationViewModelTest {
    /**
     * The model and the assertions share this provider, so the assertions read what the model's
     * edits wrote. JUnit makes a new test class instance per test, so each test starts from the
     * defaults.
     */
    private val internal = InternalConfigurationProviderImpl(NoRemote, InternalConfiguration())
    private val model = DefaultMutableConfigurationViewModel(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        ViewModelDependencies(stub(), stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()),
        internal,
        ConfigurationEnumRegistry,
        ConfigurationSealedClassRegistry,
    )

    /**
     * single() throws unless exactly one toggle row is listed, and the casts throw if the row is
     * not a toggle row with a loaded toggle.
     */
    private fun MutableConfigurationViewState.toggle() =
        (mutableConfigsToggles.single() as SwiftlyRowViewState.WithToggle).toggleState as SwiftlyToggleViewState.Loaded

    private fun MutableConfigurationViewState.listSubtitle() =
        (mutableConfigsLists.single() as SwiftlyRowViewState.WithArrowTextAndSubtitle).subtitleText

    /**
     * The sheet must be open before the input and confirm intents are sent, so the helper waits
     * for listsBottomSheetContent after the tap.
     */
    private suspend fun editList(text: String) {
        val row = model.viewState.mutableConfigsLists.single()
        // A row's tap action takes the row's own id, as the row passes it here.
        row.tapAction(row.id)
        model.viewStateFlow.first { it.listsBottomSheetContent != null }
        model.onIntent(MutableConfigurationIntent.OnListConfigInputChanged(text))
        model.onIntent(MutableConfigurationIntent.OnListConfigConfirmed)
    }

    @Test
    fun editsBecomeOverridesShownInTheList() = runBlocking<Unit> {
        // The timeout bounds every wait in the test, so a state that never arrives fails after a
        // minute instead of hanging.
        withTimeout(60_000) {
            model.onAttached(MutableConfigurationArguments(MutableConfigurationType.INTERNAL, hidden = false))
            // The first non-empty toggle list is the attached state. Its toggle action is called
            // with true, and the next line waits for the checked state.
            model.viewStateFlow.first { it.mutableConfigsToggles.isNotEmpty() }.toggle().toggleAction(true)
            model.viewStateFlow.first { it.toggle().isChecked }
            assertTrue(internal.environmentSwitcherConfiguration.enabled)

            // A list is typed as JSON and decoded by its element type; text that isn't JSON stores nothing.
            editList("[\"QA\"]")
            // Waiting for the sheet to close and the subtitle to read [QA] makes sure the edit was
            // applied before the provider is checked. [QA] is how Kotlin prints listOf("QA").
            model.viewStateFlow.first { it.listsBottomSheetContent == null && it.listSubtitle() == "[QA]" }
            assertEquals(listOf("QA"), internal.environmentSwitcherConfiguration.availableEnvironments)
            // A bare QA is not JSON. The same wait and assertion then show that the earlier list
            // is still stored.
            editList("QA")
            model.viewStateFlow.first { it.listsBottomSheetContent == null && it.listSubtitle() == "[QA]" }
            assertEquals(listOf("QA"), internal.environmentSwitcherConfiguration.availableEnvironments)

            // Hiding must empty all three row lists, and the test waits for a state where they are
            // all empty.
            model.onIntent(MutableConfigurationIntent.OnHide)
            model.viewStateFlow.first { it.mutableConfigsToggles.isEmpty() && it.mutableConfigsLists.isEmpty() && it.mutableConfigsInputs.isEmpty() }
        }
    }
}

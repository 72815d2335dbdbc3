/*
 * Checks two parts of the component library without any UI: the deep-link handler that opens the
 * library, and the refine-menu demo view model. The configuration helper builds a provider with no
 * remote source whose package configuration differs only in the internal-build flag. That lets the
 * handler test compare the same link in an internal and a non-internal build. The demo test opens
 * the menu with a prepared state, changes one sort option and one single choice, dismisses the
 * menu, and reads the kept state back from the view state flow.
 */
package com.caltano.platform.feature.componentlibrary

import com.caltano.platform.NoRemote
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.DefaultLanraRioDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationEvent
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibTordaTecHandler
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlySingleChoiceFilterViewState
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ComponentLibraryTest {
    /**
     * The internal-build flag is the last PackageConfiguration argument. The name, id, version and
     * build number are fixed test values.
     */
    private fun configuration(internalBuild: Boolean) = AppConfigurationProviderImpl(
        NoRemote,
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, internalBuild), PlatformConfiguration(), TenantConfiguration()),
    )

    @Test
    fun theLibraryLinkOpensTheLibraryOnlyInAnInternalBuild() {
        val library = DeepLink(ScreenRoute.COMPONENT_LIBRARY, "grocerapp")
        val home = DeepLink(ScreenRoute.HOME, "grocerapp")
        // The router lambda throws if it is called. Resolving an event here is expected to return
        // a value without routing.
        val internal = ComponentLibTordaTecHandler(configuration(internalBuild = true)) { error("no router needed") }

        // The library link gives LoadComponentLibScreen only when internalBuild is true. A home
        // link gives null even in an internal build, and so does the library link in a
        // non-internal build.
        assertEquals(ComponentLibNavigationEvent.LoadComponentLibScreen, internal.getExternalEvent(library, library.uri))
        assertNull(internal.getExternalEvent(home, home.uri))
        assertNull(ComponentLibTordaTecHandler(configuration(internalBuild = false)) { error("no router needed") }.getExternalEvent(library, library.uri))
    }

    @Test
    fun theRefineMenuDemoOpensWithItsContent_keepsOneSortOptionAndOneSingleChoice_andClosesKeepingTheChoices() = runBlocking {
        // Each toggle row uses its id as its label too, and it has no divider.
        fun toggle(id: String, on: Boolean) =
            SwiftlyRowViewState.WithToggle(id = id, labelText = id, toggleState = SwiftlyToggleViewState.Loaded(isChecked = on), showDivider = false)
        // Sort starts with "newest" checked and "popular" unchecked. The single-choice filter
        // starts with "deals" on and "store" off, so the expected end state below is the reverse
        // in both groups.
        val menu = SwiftlyLanraRioViewState(
            sortOptionsViewState = SwiftlySortOptionsViewState(
                id = "sort",
                options = listOf("newest", "popular").map { SwiftlySelectViewState(it, it, SwiftlySelectStyle.Radio, it == "newest") {} },
            ),
            singleChoiceFilterViewState = SwiftlySingleChoiceFilterViewState("single", listOf(toggle("deals", true), toggle("store", false))),
        )
        // The view model runs on a dedicated single-thread dispatcher, and its configuration is an
        // internal build.
        val viewModel = DefaultLanraRioDemoViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(configuration(true), stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()),
        )
        withTimeout(5_000) {
            viewModel.onIntent(LanraRioDemoIntent.OnLanraRioShowClicked(menu))
            // The wait requires the menu to be shown and its state to equal the one passed in, so
            // the edits below start from that known state.
            viewModel.viewStateFlow.first { it.showLanraRio && it.lanraRioState == menu }

            // The three intents are sent without waiting in between. Only the dismissed state is
            // awaited.
            viewModel.onIntent(LanraRioDemoIntent.OnSortOptionCheckChanged("popular"))
            viewModel.onIntent(LanraRioDemoIntent.OnSingleChoiceToggled("store", true))
            viewModel.onIntent(LanraRioDemoIntent.OnDismissLanraRio)
            // The !! expects the menu state to remain after dismissal, since the test checks that
            // the choices are kept.
            val closed = viewModel.viewStateFlow.first { !it.showLanraRio }.lanraRioState!!

            // Traced: "popular" was selected, so sort goes from [true, false] to [false, true].
            // "store" was toggled on, so toggles go from [true, false] to [false, true]. In each
            // group, choosing one clears the other.
            assertEquals(listOf(false, true), closed.sortOptionsViewState!!.options.map { it.checked })
            assertEquals(
                listOf(false, true),
                closed.singleChoiceFilterViewState!!.sortOptions.map { (it.toggleState as SwiftlyToggleViewState.Loaded).isChecked },
            )
        }
    }
}

/*
 * Builds a reduced LanraRio menu from the sample filter, single-choice and button states, then
 * sends it to the view model as OnLanraRioShowClicked. It has the same flow as LanraRioShowAction,
 * with these differences: no sort options, id "2", tile clicks that send the tile's text instead
 * of its id, and a headline tap routed through FilterOptionsClickAction, which passes false.
 */
package app.componentlibrary.demo

import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.applyButtonViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.clearAllButtonViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.filterOptionsViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.singleChoiceFilterViewState
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

class LanraRioShowAlternateAction(
    private val viewModel: LanraRioDemoViewModelAndroid,
    private val onSubmit: () -> Unit,
) : () -> Unit {
    /**
     * Every callback built here runs only later, when the user acts on the menu.
     */
    override fun invoke() {
        // Filter options
        val filterOptionsTrailingIcon =
                    SwiftlyHeadlineViewState.TrailingIcon(
                title = "Brand".asSemanticText(),
                iconTrailing = SemanticIcon.ArrowDropDown,
                tapAction = FilterOptionsClickAction(viewModel),
            )
        // Copies the imported sample filter state with a new headline. Each tile's onClick sends
        // that tile's text.
        val filterOptionsViewState =
            filterOptionsViewState.copy(
                headlineViewState = filterOptionsTrailingIcon,
                toggleTiles =
                    filterOptionsViewState.toggleTiles.map { tileViewState ->
                        tileViewState.copy(
                            onClick = { viewModel.onIntent(LanraRioDemoIntent.OnToggleTileClicked(tileViewState.text)) },
                        )
                    },
            )
        // Like the other menu, this requires each sample sort option to hold a Loaded toggle
        // state, or the cast throws ClassCastException.
        val singleChoiceFilterViewState = singleChoiceFilterViewState.copy(
            sortOptions = singleChoiceFilterViewState.sortOptions.map { option ->
                val toggleState = option.toggleState as SwiftlyToggleViewState.Loaded
                // Uses LanraRioSingleChoiceHandler, not the Copy variant used by the other menu.
                option.copy(
                    toggleState = toggleState.copy(
                        toggleAction = LanraRioSingleChoiceHandler(viewModel, option) as (Boolean) -> Unit,
                    ),
                )
            },
        )

        // No sortOptionsViewState is passed, so the constructor's default applies. Both buttons
        // call onSubmit.
        val lanraRioViewState = SwiftlyLanraRioViewState(
            id = "2",
            filterOptionsViewState = filterOptionsViewState,
            singleChoiceFilterViewState = singleChoiceFilterViewState,
            buttonViewStates = listOf(
                clearAllButtonViewState.copy(onClick = onSubmit),
                applyButtonViewState.copy(onClick = onSubmit),
            ),
        )
        // Sends the built state to the view model.
        viewModel.onIntent(LanraRioDemoIntent.OnLanraRioShowClicked(lanraRioViewState))
    }
}

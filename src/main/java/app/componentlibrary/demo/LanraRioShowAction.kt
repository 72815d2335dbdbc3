/*
 * Builds a complete LanraRio menu state from the sample sort, filter, single-choice and button
 * states, then hands it to the view model in one OnLanraRioShowClicked intent. The callbacks are
 * wired so that every control reports back to the same view model. Sort options and toggle tiles
 * send their id, the Brand headline sends true, and both buttons run the caller's onSubmit.
 */
package app.componentlibrary.demo

import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.applyButtonViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.clearAllButtonViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.filterOptionsViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.singleChoiceFilterViewState
import com.caltano.platform.compose.componentlib.ui.SwiftlyLanraRioSampleScreenKt.sortOptionsViewState
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

class LanraRioShowAction(
    private val viewModel: LanraRioDemoViewModelAndroid,
    private val onSubmit: () -> Unit,
) : () -> Unit {
    /**
     * None of the lambdas built here run now. They capture viewModel and run only when the user
     * acts on the shown menu.
     */
    override fun invoke() {
        // Sort options
        val sortSelectViewState =
            sortOptionsViewState.copy(
                options =
                    sortOptionsViewState.options.map { option ->
                        option.copy(onCheckedChange = { viewModel.onIntent(LanraRioDemoIntent.OnSortOptionCheckChanged(option.id)) })
                    },
            )
        // Filter options
        val filterOptionsTrailingIcon =
            SwiftlyHeadlineViewState.TrailingIcon(
                title = "Brand".asSemanticText(),
                iconTrailing = SemanticIcon.ArrowDropDown,
                tapAction = { viewModel.onIntent(LanraRioDemoIntent.OnFilterOptionsClicked(true)) },
            )
        // Starts from the imported sample filter state. It swaps in the Brand headline and gives
        // each toggle tile an onClick that sends that tile's id.
        val filterOptionsViewState =
            filterOptionsViewState.copy(
                headlineViewState = filterOptionsTrailingIcon,
                toggleTiles =
                    filterOptionsViewState.toggleTiles.map { tileViewState ->
                        tileViewState.copy(
                            onClick = { viewModel.onIntent(LanraRioDemoIntent.OnToggleTileClicked(tileViewState.id)) },
                        )
                    },
            )
        val singleChoiceFilterViewState = singleChoiceFilterViewState.copy(
            sortOptions = singleChoiceFilterViewState.sortOptions.map { option ->
                val toggleState = option.toggleState as SwiftlyToggleViewState.Loaded
                // Each option gets its own LanraRioSingleChoiceHandlerCopy, which holds the view
                // model and that option.
                option.copy(
                    toggleState = toggleState.copy(
                        toggleAction = LanraRioSingleChoiceHandlerCopy(viewModel, option) as (Boolean) -> Unit,
                    ),
                )
            },
        )

        // Uses id "1", while the alternate menu uses "2". The clear-all and apply buttons both
        // call the same onSubmit.
        val lanraRioViewState = SwiftlyLanraRioViewState(
            id = "1",
            sortOptionsViewState = sortSelectViewState,
            filterOptionsViewState = filterOptionsViewState,
            singleChoiceFilterViewState = singleChoiceFilterViewState,
            buttonViewStates = listOf(
                clearAllButtonViewState.copy(onClick = onSubmit),
                applyButtonViewState.copy(onClick = onSubmit),
            ),
        )
        // The finished state reaches the view model here, and the lambdas inside it send further
        // intents later.
        viewModel.onIntent(LanraRioDemoIntent.OnLanraRioShowClicked(lanraRioViewState))
    }
}

/*
 * Reducer that, when filter options exist, rebuilds their headline as a "Brand" title with a
 * trailing arrow and stores the expanded flag taken from the captured click intent. The headline's
 * tap action is a FilterToggleIntentHandler built from the same view model and intent, so a tap
 * sends the opposite expanded value to the view model.
 */
package app.menu.handlers

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.DefaultLanraRioDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoModelState
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/** Applies the expanded flag of an [LanraRioDemoIntent.OnFilterOptionsClicked] to the filter options. */
class FilterOptionsReducer(
    val viewModel: DefaultLanraRioDemoViewModel,
    val intent: LanraRioDemoIntent
) : (LanraRioDemoModelState) -> LanraRioDemoModelState {

    override fun invoke(state: LanraRioDemoModelState): LanraRioDemoModelState {
        val lanraRioViewState = state.lanraRioViewState
        val filterOptionsViewState = lanraRioViewState.filterOptionsViewState
        val updatedFilterOptions = if (filterOptionsViewState != null) {
            // The cast throws ClassCastException if the captured intent is any other
            // LanraRioDemoIntent, but it runs only when filter options are present.
            val clicked = intent as LanraRioDemoIntent.OnFilterOptionsClicked
            val expanded = clicked.expanded
            // Expanded true shows ArrowDropDown and false shows ArrowDropUp.
            val icon = SwiftlyHeadlineViewState.TrailingIcon(
                title = "Brand".asSemanticText(),
                iconTrailing = if (clicked.expanded) SemanticIcon.ArrowDropDown else SemanticIcon.ArrowDropUp,
                tapAction = FilterToggleIntentHandler(viewModel, intent)
            )
            filterOptionsViewState.copy(headlineViewState = icon, isExpanded = expanded)
        } else {
            // Without filter options nothing is created and the field stays null.
            null
        }
        return state.copy(
            lanraRioViewState = lanraRioViewState.copy(filterOptionsViewState = updatedFilterOptions)
        )
    }
}

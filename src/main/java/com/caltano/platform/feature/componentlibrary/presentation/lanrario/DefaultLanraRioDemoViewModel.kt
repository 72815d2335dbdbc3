package com.caltano.platform.feature.componentlibrary.presentation.lanrario

import app.fulfillment.state.FulfillmentIntentReducer
import app.fulfillment.state.FulfillmentResetReducer
import app.menu.handlers.FilterOptionsReducer
import app.menu.handlers.FilterTileReducer
import app.menu.handlers.SortOptionsReducer
import app.state.reducers2.ModelStateReducer
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Refine menu demo screen. Every intent is turned into a state change by passing a reducer to
 * updateState.
 */
class DefaultLanraRioDemoViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies
) : BaseSwiftlyMviModel<LanraRioDemoModelState, Any, LanraRioDemoIntent, LanraRioDemoViewState, Any>(
    singleThreadDispatcher,
    LanraRioDemoModelStateFactory,
    viewModelDependencies
), LanraRioDemoViewModel {
    override suspend fun handleIntent(state: LanraRioDemoModelState, intent: LanraRioDemoIntent) {
        // Only the reducer for OnFilterOptionsClicked receives the view model itself. The other
        // reducers receive the intent, a number, or both.
        when (intent) {
            // Apply and cancel leave the state unchanged.
            LanraRioDemoIntent.OnApplyClicked, LanraRioDemoIntent.OnCancelClicked -> {}
            is LanraRioDemoIntent.OnLanraRioShowClicked -> updateState(
                FulfillmentIntentReducer(intent, 1)
            )

            // This intent is an object that carries no data, so its reducer gets only a number and
            // no intent.
            LanraRioDemoIntent.OnDismissLanraRio -> updateState(
                FulfillmentResetReducer(2)
            )

            is OnSortOptionCheckChanged -> updateState(SortOptionsReducer(intent, 0))
            is OnFilterOptionsClicked -> updateState(
                FilterOptionsReducer(this, intent)
            )

            is OnToggleTileClicked -> updateState(FilterTileReducer(intent, 0))
            is LanraRioDemoIntent.OnSingleChoiceToggled -> updateState(
                ModelStateReducer(intent, 1)
            )

        }
    }

    /**
     * Only showLanraRio and lanraRioViewState reach the view. commonState is not mapped here.
     */
    override fun mapViewState(currentState: LanraRioDemoModelState): LanraRioDemoViewState {
        val lanraRioViewState = currentState.lanraRioViewState
        return LanraRioDemoViewState(
            showLanraRio = currentState.showLanraRio,
            lanraRioState = lanraRioViewState
        )
    }
}

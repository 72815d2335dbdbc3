package com.caltano.platform.feature.componentlibrary.presentation.lanrario

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Refine menu demo screen. Every intent but apply and cancel is one state change.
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
        when (intent) {
            // Apply and cancel leave the state unchanged.
            LanraRioDemoIntent.OnApplyClicked, LanraRioDemoIntent.OnCancelClicked -> {}
            // Shows the refine menu with the view state carried by the click intent.
            is LanraRioDemoIntent.OnLanraRioShowClicked -> updateState {
                copy(lanraRioViewState = intent.lanraRioViewState, showLanraRio = true)
            }

            // Only hides the menu; lanraRioViewState keeps its last value.
            LanraRioDemoIntent.OnDismissLanraRio -> updateState { copy(showLanraRio = false) }

            // Single select: only the option with the intent id ends up checked, so an unknown id
            // leaves none checked.
            is LanraRioDemoIntent.OnSortOptionCheckChanged -> updateState {
                copy(
                    lanraRioViewState = lanraRioViewState.copy(
                        sortOptionsViewState = lanraRioViewState.sortOptionsViewState?.let { sort ->
                            sort.copy(options = sort.options.map { it.copy(checked = it.id == intent.id) })
                        },
                    ),
                )
            }

            // An expanded menu shows ArrowDropDown and a collapsed one ArrowDropUp; a tap on the
            // headline sends the opposite flag.
            is LanraRioDemoIntent.OnFilterOptionsClicked -> updateState {
                copy(
                    lanraRioViewState = lanraRioViewState.copy(
                        filterOptionsViewState = lanraRioViewState.filterOptionsViewState?.copy(
                            headlineViewState = SwiftlyHeadlineViewState.TrailingIcon(
                                title = SemanticText.Raw("Brand"),
                                iconTrailing = if (intent.expanded) SemanticIcon.ArrowDropDown else SemanticIcon.ArrowDropUp,
                                tapAction = { onIntent(LanraRioDemoIntent.OnFilterOptionsClicked(!intent.expanded)) },
                            ),
                            isExpanded = intent.expanded,
                        ),
                    ),
                )
            }

            // Multi select: only the tile with the intent id flips.
            is LanraRioDemoIntent.OnToggleTileClicked -> updateState {
                copy(
                    lanraRioViewState = lanraRioViewState.copy(
                        filterOptionsViewState = lanraRioViewState.filterOptionsViewState?.let { filter ->
                            filter.copy(
                                toggleTiles = filter.toggleTiles.map {
                                    if (it.id == intent.id) it.copy(isChecked = !it.isChecked) else it
                                },
                            )
                        },
                    ),
                )
            }

            // The row matching rowId takes the intent's flag and every other row is switched off,
            // so at most one option stays selected.
            is LanraRioDemoIntent.OnSingleChoiceToggled -> updateState {
                copy(
                    lanraRioViewState = lanraRioViewState.copy(
                        singleChoiceFilterViewState = lanraRioViewState.singleChoiceFilterViewState?.let { single ->
                            single.copy(
                                sortOptions = single.sortOptions.map {
                                    val toggle = it.toggleState as SwiftlyToggleViewState.Loaded
                                    it.copy(toggleState = toggle.copy(isChecked = it.id == intent.rowId && intent.isSelected))
                                },
                            )
                        },
                    ),
                )
            }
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

/*
 * Transforms one of three model states, chosen by branch: it marks a messages list as failed with
 * the payload error, applies a single-choice toggle to a demo filter's sort options, or replaces
 * search product cards. Each instance is invoked with the current state and returns an updated
 * copy. The state and payload must match the branch's types, or the casts throw.
 */
package app.state.reducers2

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoModelState
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListModelState
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState

// [branch] selects which state transformation is applied with [payload].
class ModelStateReducer(
    @JvmField val payload: Any?,
    @JvmField val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        when (branch) {
            0 -> {
                val modelState = state as MessagesListModelState
                val commonState = CommonState(
                    LoadState.Failed,
                    payload as com.caltano.platform.framework.errors.Error,
                )
                // Existing messages are kept, so only the load status and the error change.
                val models = modelState.messages
                modelState.copy(commonState = commonState, messages = models)
            }

            1 -> {
                val modelState = state as LanraRioDemoModelState
                val lanraRioViewState = modelState.lanraRioViewState
                // When the filter view state is null, it stays null and no option changes.
                val singleChoiceState = lanraRioViewState.singleChoiceFilterViewState?.let {
                    val newList = it.sortOptions.map {
                        // The payload is cast once per option, so with no sort options it is never
                        // checked.
                        if (it.id == (payload as LanraRioDemoIntent.OnSingleChoiceToggled).rowId) {
                            // Each option's toggle must already be in the Loaded state, or the
                            // cast throws.
                            it.copy(
                                toggleState = (it.toggleState as SwiftlyToggleViewState.Loaded).copy(isChecked = payload.isSelected),
                            )
                        } else {
                            // Every non-matching option is unchecked, which keeps the choice
                            // single: with options a, b and c and rowId b selected, only b ends
                            // checked, and deselecting b leaves none checked.
                            it.copy(
                                toggleState = (it.toggleState as SwiftlyToggleViewState.Loaded).copy(isChecked = false),
                            )
                        }
                    }
                    it.copy(sortOptions = newList)
                }
                modelState.copy(
                    lanraRioViewState = lanraRioViewState.copy(
                        singleChoiceFilterViewState = singleChoiceState,
                    ),
                )
            }

            else -> (state as SearchModelState).copy(
                hProductCardViewStates = (payload as ProductComponentViewState<*>).productComponentViewStates as List<SwiftlyHProductCardViewState>,
            )
        }
}

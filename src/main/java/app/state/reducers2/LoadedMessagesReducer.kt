/*
 * Applies loaded data to a state, chosen by branch. Branch 0 stores a fetched message list in a
 * messages state and marks it loaded; any other branch stores product card view states in a brand
 * subpage state. Each instance holds its payload, is invoked with the current state and returns a
 * copy.
 */
package app.state.reducers2

import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListModelState
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageModelState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

// [branch] selects which state transformation is applied with [payload].
class LoadedMessagesReducer(
    @JvmField val payload: Any?,
    @JvmField val branch: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? =
        when (branch) {
            0 -> {
                val modelState = state as MessagesListModelState
                val commonState = CommonState(LoadState.Loaded)
                // The generic cast is unchecked, so element types are only checked when items are
                // read.
                val models = payload as List<MessagePreview>
                modelState.copy(commonState = commonState, messages = models)
            }

            else -> (state as BriveTecProductSubpageModelState).copy(
                hProductCardViewStates = (payload as ProductComponentViewState<*>).productComponentViewStates as List<SwiftlyHProductCardViewState>,
            )
        }
}

/*
 * Updates one of three unrelated model states, chosen by branch: it marks a messages list as
 * failed, copies product subpage arguments into a brand subpage state, or copies store details
 * into a search state. Each instance is built with a payload and a branch, then invoked with the
 * current state, and returns a new copy. The state passed in must match the branch's type, or the
 * cast throws.
 */
package app.state.reducers2

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListModelState
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageModelState

// [branch] selects which state transformation is applied with [payload].
class BrandSubpageStateReducer(
    @JvmField val payload: Any?,
    @JvmField val branch: Int,
) : (Any?) -> Any? {
    /**
     * Any branch other than 0 or 1 uses the search case, where a null store payload gives a null
     * storeId and leaves ecommerce disabled.
     */
    override fun invoke(state: Any?): Any? =
        when (branch) {
            0 -> {
                val modelState = state as MessagesListModelState
                val commonState = CommonState(
                    LoadState.Failed,
                    payload as com.caltano.platform.framework.errors.Error,
                )
                // The existing messages are carried over, so the failed state still holds the
                // earlier list.
                val models = modelState.messages
                modelState.copy(commonState = commonState, messages = models)
            }

            // Only these three fields come from the arguments; every other field of the subpage
            // state is kept.
            1 -> (state as BriveTecProductSubpageModelState).copy(
                productIds = (payload as BriveTecProductSubpageArguments).productIds,
                title = (payload as BriveTecProductSubpageArguments).title,
                screenAttributes = (payload as BriveTecProductSubpageArguments).screenAttributes,
            )

            else -> (state as SearchModelState).copy(
                storeId = (payload as StoreDetailV2?)?.storeId,
                isStoreEcommEnabled = (payload as StoreDetailV2?)?.hasNonInStoreWays ?: false,
            )
        }
}

package app.rebates.reducers

import app.lambdas2.TruncatedNoneActionHandler
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

/**
 * With [id] 0 marks the rebate id held in [target] as clipped and no longer loading;
 * otherwise updates the OIDC login view model held in [target].
 */
internal class RebatesStateReducer(
    private val target: Any?,
    private val id: Int,
) : (Any?) -> Any? {
    /**
     * Both branches cast without checks. An input or target of the wrong type for the id throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? =
        when (id) {
            0 -> {
                val state = input as RebatesListModelState
                val rebateId = target as String
                // The id leaves the loading collection in the same copy that adds it to the
                // clipped ones, so no single state shows it in both.
                state.copy(
                    clippedRebateIds = state.clippedRebateIds + rebateId,
                    recentlyClippedRebateIds = state.recentlyClippedRebateIds + rebateId,
                    claimingLoadingRebateIds = state.claimingLoadingRebateIds - rebateId,
                )
            }
            else -> {
                (target as DefaultOIDCLoginViewModel).updateState(TruncatedNoneActionHandler(1))
                // Returns Unit, not a new state, because the view model is updated in place.
                Unit
            }
        }
}

/*
 * Builds small lambdas for state updates. One is a click handler that ignores its string and
 * expands the toggle tiles. The others are copy-based reducers that swap in a view state or a
 * shopper's points balance.
 */
package app.reducers2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.deals.presentation.home.DealsHomeModelState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTilesViewState
import com.caltano.platform.ui.loyalty.rewards.points.balance.BalanceSummaryWidgetCompositeModelState

internal fun SwiftlyToggleTilesViewState.expandOnClick(): (String) -> Unit = { onClickExpand() }

internal fun withCommonViewState(
    viewState: CommonViewState
): (DealsHomeModelState) -> DealsHomeModelState = { state ->
    state.copy(viewState = viewState)
}

/**
 * Always sets isLoggedIn to true. pointsBalance becomes null when the account or its details is
 * null.
 */
internal fun withShopperAccount(
    shopperAccount: ShopperAccount?
): (BalanceSummaryWidgetCompositeModelState) -> BalanceSummaryWidgetCompositeModelState = { state ->
    state.copy(
        isLoggedIn = true,
        pointsBalance = shopperAccount?.details?.pointsBalance
    )
}

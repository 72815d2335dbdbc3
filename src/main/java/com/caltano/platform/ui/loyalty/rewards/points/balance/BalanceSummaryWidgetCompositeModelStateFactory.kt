package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The widget starts with no balance, the PayPal e-mail not read yet and no cashout running.
 */
class BalanceSummaryWidgetCompositeModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = BalanceSummaryWidgetCompositeModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        balanceData = null,
        hasLoadedPaypalEmail = false,
        paypalEmail = null,
        isCashOutLoading = false,
        cashOutError = null,
    )
}

package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The points balance summary widget: the points and total cashout rows, the PayPal e-mail and the
 * cashout button, above the cashback balance status.
 */
interface BalanceSummaryWidgetCompositeViewModel :
    MviViewModel<BalanceSummaryWidgetCompositeArguments, BalanceSummaryWidgetCompositeIntent, BalanceSummaryWidgetCompositeViewState, BalanceSummaryWidgetCompositeExternalEvent>

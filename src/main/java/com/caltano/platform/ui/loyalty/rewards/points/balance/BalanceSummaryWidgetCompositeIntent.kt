/*
 * Lists the user actions fed into the widget as Intent values, each a serializable data object
 * with no data.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
public sealed class BalanceSummaryWidgetCompositeIntent : Intent {
    @Serializable
    public data object OnPointsBalanceClicked : BalanceSummaryWidgetCompositeIntent()

    @Serializable
    public data object OnManagePaypalEmailClicked : BalanceSummaryWidgetCompositeIntent()

    /**
     * Unlike the two Clicked intents above, this name puts the verb last.
     */
    @Serializable
    public data object CashOutButtonClicked : BalanceSummaryWidgetCompositeIntent()
}

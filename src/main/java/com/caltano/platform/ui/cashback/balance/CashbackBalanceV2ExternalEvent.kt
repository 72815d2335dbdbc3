/*
 * Defines a closed set of serializable events, each a subtype of one sealed class that implements
 * ExternalEvent, so a `when` over them can be exhaustive. Plain selections and presses are data
 * objects, while events that carry an id, a flag or a type are data classes.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
public sealed class CashbackBalanceV2ExternalEvent : ExternalEvent {

    @Serializable
    public data class DidSelectRebate(
        val rebateId: String,
    ) : CashbackBalanceV2ExternalEvent()

    @Serializable
    public data object DidPressCashout : CashbackBalanceV2ExternalEvent()

    @Serializable
    public data object DidPressViewAll : CashbackBalanceV2ExternalEvent()

    @Serializable
    public data class DidSelectBalanceV2Rebate(
        val rebateId: String,
    ) : CashbackBalanceV2ExternalEvent()

    @Serializable
    public data object DidSelectBalanceV2ViewAll : CashbackBalanceV2ExternalEvent()

    @Serializable
    public data object DidPressBackNoStackNavigation : CashbackBalanceV2ExternalEvent()

    @Serializable
    public data class DidPressBackWithStackNavigation(
        val galleryInStack: Boolean,
    ) : CashbackBalanceV2ExternalEvent()

    /**
     * Carries both the id and its RebateActivityType, so a receiver gets the kind of activity
     * along with the id.
     */
    @Serializable
    public data class DidSelectTransaction(
        val transactionId: String,
        val transactionType: RebateActivityType,
    ) : CashbackBalanceV2ExternalEvent()
}

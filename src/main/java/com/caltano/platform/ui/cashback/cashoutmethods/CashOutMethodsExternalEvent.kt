/*
 * Serializable events that the cash-out methods screen sends outside itself; the only one is the
 * find-more-deals click.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CashOutMethodsExternalEvent : ExternalEvent {

    @Serializable
    @SerialName("CashOutDidClickFindMoreDeals")
    data object DidClickFindMoreDeals : CashOutMethodsExternalEvent() {
        override fun toString(): String = "DidClickFindMoreDeals"
    }
}

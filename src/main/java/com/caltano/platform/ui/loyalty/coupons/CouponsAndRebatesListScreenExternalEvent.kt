/*
 * Defines a serializable screen-level event for the empty-state button, usable with
 * kotlinx.serialization.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class CouponsAndRebatesListScreenExternalEvent: ExternalEvent {
    @Serializable
    data object DidClickEmptyStateButton: CouponsAndRebatesListScreenExternalEvent()
}

package com.caltano.platform.feature.deals.ui.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/** The event that opens the deals context. */
sealed class DealsStart : ExternalEvent {
    data object StartDealsHome : DealsStart()
}

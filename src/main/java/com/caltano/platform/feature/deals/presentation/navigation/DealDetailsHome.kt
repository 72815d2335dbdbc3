package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Deal details opened from home, tracked under the DealsHome screen name.
 */
data class DealDetailsHome(
    val dealId: String,
    val upcs: List<String>,
) : HomeDealsScreen(ScreenName.DealsHome)

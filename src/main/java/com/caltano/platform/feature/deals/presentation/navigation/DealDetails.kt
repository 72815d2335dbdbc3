package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Restricted deal details, tracked under ScreenName.Splash like DealsList.
 */
data class DealDetails(
    val dealId: String,
    val upcs: List<String>,
) : RestrictedDealsScreen(ScreenName.Splash)

package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * The flag is taken from RestrictedDealsStart when the list is pushed.
 */
data class DealsList(
    val shouldShowEAIVSuccess: Boolean,
) : RestrictedDealsScreen(ScreenName.Splash)

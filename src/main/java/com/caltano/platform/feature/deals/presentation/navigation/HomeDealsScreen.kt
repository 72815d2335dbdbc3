package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.BaseUISheetScreen

/** The screens of the home deals tab. */
sealed class HomeDealsScreen(screenName: ScreenName?) : BaseUISheetScreen(screenName) {
    object DealsHome : HomeDealsScreen(ScreenName.DealsHome)

    /**
     * Deal details opened from home, tracked under the DealsHome screen name.
     */
    data class DealDetailsHome(
        val dealId: String,
        val upcs: List<String>,
    ) : HomeDealsScreen(ScreenName.DealsHome)

    /** Product details of a deal's product, opened from its details. */
    data class ProductDetails(val productId: String) : HomeDealsScreen(ScreenName.ProductDetail)
}

/** The screens of the age-restricted deals flow. */
sealed class RestrictedDealsScreen(screenName: ScreenName?) : BaseUISheetScreen(screenName) {
    /**
     * The flag is taken from RestrictedDealsStart when the list is pushed.
     */
    data class DealsList(
        val shouldShowEAIVSuccess: Boolean,
    ) : RestrictedDealsScreen(ScreenName.Splash)

    /**
     * Restricted deal details, tracked under ScreenName.Splash like DealsList.
     */
    data class DealDetails(
        val dealId: String,
        val upcs: List<String>,
    ) : RestrictedDealsScreen(ScreenName.Splash)
}

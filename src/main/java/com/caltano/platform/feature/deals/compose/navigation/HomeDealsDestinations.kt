package com.caltano.platform.feature.deals.compose.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/** Destinations of the home deals graph; a destination is named by its route. */
sealed class HomeDealsDestinations(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object Deals : HomeDealsDestinations("homeDeals/deals")

    data object DealDetails : HomeDealsDestinations("homeDeals/dealDetails")

    data object ProductDetails : HomeDealsDestinations("homeDeals/productDetails")
}

/** Destinations of the restricted (age-gated) deals graph. */
sealed class RestrictedDealsDestinations(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object Deals : RestrictedDealsDestinations("restrictedDeals/deals")

    data object DealDetails : RestrictedDealsDestinations("restrictedDeals/dealDetails")
}

package com.caltano.platform.compose.cashback.navigation.balance

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the cashback graph ("cashback"); each route is the path its composable is
 * registered under in addCashbackNavigation.
 */
sealed class CashbackDestination(override val route: String) : NavigationDestination {
    override val name: String get() = route

    data object CashbackBalance : CashbackDestination("cashback/cashbackBalance")
}

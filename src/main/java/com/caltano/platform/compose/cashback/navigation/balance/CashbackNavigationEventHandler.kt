/*
 * Maps cashback screen entries to their paths in the "cashback" graph and reports whether it
 * navigated.
 */
package com.caltano.platform.compose.cashback.navigation.balance

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.cashback.navigation.account.CashbackScreen

/** Routes CashbackScreen entries to the "cashback/..." destinations of addCashbackNavigation. */
class CashbackNavigationEventHandler : BaseNavigationEventHandler() {
    override val route: String = "cashback"

    override fun canHandle(event: NavigationEvent): Boolean = event.screen.screen is CashbackScreen

    /**
     * The paths are string literals. Only the balance path also exists as
     * CashbackDestination.CashbackBalance's route, so the other three must be kept equal to the
     * paths their composables are registered under.
     */
    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // Each case compares the entry's screen by equality with a CashbackScreen object. Any
        // other screen returns false without navigating.
        when (screenEntry.screen) {
            CashbackScreen.CashbackBalance -> navController.navigateSafe("cashback/cashbackBalance")
            CashbackScreen.CashbackEmail -> navController.navigateSafe("cashback/cashbackEmail")
            CashbackScreen.CashoutMethodsBalanceCashOut -> navController.navigateSafe("cashback/cashOutMethodsBalanceCashOut")
            CashbackScreen.CashoutMethodsUpdateMethods -> navController.navigateSafe("cashback/cashOutMethodsUpdateMethods")
            else -> return false
        }
        // Reached only after one of the four navigations has been made.
        return true
    }
}

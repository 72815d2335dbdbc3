/*
 * Registers a nested "cashback" navigation graph with four destinations: a balance screen, an
 * email screen and two cash-out method screens. Each destination gets its view model from Koin and
 * passes it to SwiftlyScreen, along with that screen's arguments and the shared router;
 * SwiftlyScreen then hosts the screen content. The two cash-out destinations use the same screen
 * and view model type and differ only in the flow type in their arguments.
 */
package com.caltano.platform.compose.cashback.navigation.balance

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.compose.cashback.CashOutMethodsScreen
import com.caltano.platform.compose.cashback.CashbackBalanceScreen
import com.caltano.platform.compose.cashback.CashbackEmailScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.cashback.AndroidCashOutMethodsViewModel
import com.caltano.platform.ui.cashback.AndroidCashbackEmailViewModel
import com.caltano.platform.ui.cashback.account.email.CashbackEmailArguments
import com.caltano.platform.ui.cashback.balance.AndroidCashbackBalanceViewModel
import com.caltano.platform.ui.cashback.balance.CashbackBalanceArguments
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsArguments
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsFlowType
import org.koin.androidx.compose.koinViewModel

/**
 * As an extension on NavGraphBuilder, this must be called inside a graph builder such as a NavHost
 * block; every destination captures the same router instance.
 */
fun NavGraphBuilder.addCashbackNavigation(navigationRouter: BaseNavigationRouter) {
    // Navigating to the "cashback" route opens the balance screen first because it is the start
    // destination; route strings are matched literally, so renaming one changes what navigation
    // must pass.
    navigation(startDestination = "cashback/cashbackBalance", route = "cashback") {
        composable(route = "cashback/cashbackBalance") {
            // The same view model instance goes to both SwiftlyScreen and the screen content, so
            // both work from one state.
            val viewModel = koinViewModel<AndroidCashbackBalanceViewModel>()
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = CashbackBalanceArguments,
                navigationRouter = navigationRouter,
                content = {
                    CashbackBalanceScreen(viewModel = viewModel)
                },
            )
        }

        composable(route = "cashback/cashbackEmail") {
            val viewModel = koinViewModel<AndroidCashbackEmailViewModel>()
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = CashbackEmailArguments,
                navigationRouter = navigationRouter,
            ) { CashbackEmailScreen(viewModel = viewModel) }
        }

        // Carries the BALANCE flow type; this destination differs from the next one only in that
        // value.
        composable(route = "cashback/cashOutMethodsBalanceCashOut") {
            val viewModel = koinViewModel<AndroidCashOutMethodsViewModel>()
            SwiftlyScreen(
                viewModel = viewModel,
                arguments =
                    CashOutMethodsArguments(
                        flowType = CashOutMethodsFlowType.BALANCE
                    ),
                navigationRouter = navigationRouter,
                content = { CashOutMethodsScreen(viewModel = viewModel) },
            )
        }

        // Reuses the cash-out screen with UPDATE; as a separate destination it gets its own back
        // stack entry and so its own view model instance.
        composable(route = "cashback/cashOutMethodsUpdateMethods") {
            val viewModel = koinViewModel<AndroidCashOutMethodsViewModel>()
            SwiftlyScreen(
                viewModel = viewModel,
                arguments =
                    CashOutMethodsArguments(
                        flowType = CashOutMethodsFlowType.UPDATE
                    ),
                navigationRouter = navigationRouter,
                content = { CashOutMethodsScreen(viewModel = viewModel) },
            )
        }
    }
}

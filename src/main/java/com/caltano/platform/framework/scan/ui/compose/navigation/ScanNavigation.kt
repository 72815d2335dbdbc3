/*
 * Registers a nested "scan" navigation graph whose scanner destination reads a scan purpose from
 * its route argument. It turns that purpose into scanner arguments and shows the ML Kit scan
 * screen inside SwiftlyScreen, using a view model obtained from Koin.
 */
package com.caltano.platform.framework.scan.ui.compose.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.feature.scan.presentation.screen.ScannerScreenArguments
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.scan.ui.compose.android.SwiftlyMLKitScanScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

public fun NavGraphBuilder.addScanNavigation(
    navigationRouter: BaseNavigationRouter,
    startDestination: String,
) {
    // The caller's startDestination has to match a route registered inside this graph, such as the
    // scanner route below.
    navigation(startDestination = startDestination, route = "scan") {
        composable(
            route = ScanDestination.Scanner.routeWithQueryString("scan/scan", "scanScreenIntent"),
            arguments = listOf(navArgument("scanScreenIntent") { defaultValue = "ProductSearch" }),
        ) { backStackEntry ->
            val scanScreenIntent = backStackEntry.arguments?.getString("scanScreenIntent") ?: "ProductSearch"
            val viewModel = koinViewModel<AndroidScannerScreenViewModel>()
            val arguments =
                ScannerScreenArguments(scanPurpose = ScanPurpose.valueOf(scanScreenIntent))

            // The same viewModel instance goes to both SwiftlyScreen and the scan content, so the
            // wrapper and the screen work on one object.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = arguments,
                navigationRouter = navigationRouter,
            ) {
                SwiftlyMLKitScanScreen(viewModel = viewModel)
            }
        }
    }
}

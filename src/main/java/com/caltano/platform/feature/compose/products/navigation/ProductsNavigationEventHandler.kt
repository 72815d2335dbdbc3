/*
 * Turns navigation events for ProductsScreen into route strings and issues them on a
 * NavController. canHandle selects this handler by screen type. handleFullScreen then maps each
 * known screen to a path under "products", built with the ProductsDestinations helpers, and
 * navigates with navigateSafe. It returns true when it issued a navigation and false for any other
 * screen.
 */
package com.caltano.platform.feature.compose.products.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.products.presentation.navigation.ProductsScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composeWithMixedArguments
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

internal class ProductsNavigationEventHandler : BaseNavigationEventHandler() {

    override val route: String = "products"

    /**
     * This accepts every ProductsScreen subtype, but handleFullScreen still returns false for one
     * that has no branch below.
     */
    override fun canHandle(event: NavigationEvent) = event.screen.screen is ProductsScreen

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        when (val navigationScreen = screenEntry.screen) {
            // ProductCategoryMenu is matched as a single value rather than by type, and it always
            // goes to a fixed path with no arguments.
            ProductsScreen.ProductCategoryMenu ->
                navController.navigateSafe(
                    "products/categoryMenu",
                )
            is ProductsScreen.ProductSearch ->
                navController.navigateSafe(
                    ProductsDestinations.ProductSearch.composePathWithQueryString(
                        "products/productSearch",
                        listOf(
                            "query" to navigationScreen.query,
                        ),
                        false,
                    ),
                )
            is ProductsScreen.CategoryItemList -> {
                // categoryId and categoryName are sent as query parameters. The last argument is
                // true here but false for search and details, and its effect depends on
                // composePathWithQueryString.
                navController.navigateSafe(
                    ProductsDestinations.CategoryItemList.composePathWithQueryString(
                        "products/categoryItemList",
                        listOf(
                            "categoryId" to navigationScreen.categoryId,
                            "categoryName" to navigationScreen.categoryName,
                        ),
                        true,
                    ),
                )
            }
            is ProductsScreen.ProductDetails -> {
                // Screen attributes, if any, are passed as query parameters next to the path arguments
                navController.navigateSafe(
                    if (navigationScreen.screenAttributes.isEmpty()) {
                        // With no screen attributes, productId and the store-locator flag are
                        // positional path arguments, and the flag is written as "true" or "false".
                        ProductsDestinations.ProductDetails.composePathWithArguments(
                            "products/details",
                            navigationScreen.productId,
                            navigationScreen.storeLocatorEnabled.toString(),
                        )
                    } else {
                        // Each attribute value is turned into a string with toString, so an
                        // attribute value of 3 becomes "3". The attributes are sent as query
                        // pairs, while productId and the flag stay positional in the same order as
                        // the branch above.
                        ProductsDestinations.ProductDetails.composeWithMixedArguments(
                            "products/details",
                            navigationScreen.screenAttributes.map { (key, value) -> key to value.toString() },
                            arrayOf(
                                navigationScreen.productId,
                                navigationScreen.storeLocatorEnabled.toString(),
                            ),
                            false,
                        )
                    },
                )
            }
            else -> return false
        }
        // This is reached after any of the four navigations, because the else branch has already
        // returned false.
        return true
    }
}

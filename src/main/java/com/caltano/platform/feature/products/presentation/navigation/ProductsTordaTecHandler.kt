/*
 * Turns a TordaTec route and its URI into a products start event for ProductsNavigationRouter,
 * under HomeNavigationContext. canHandle accepts any ProductsNavigationStartEvent.
 * getExternalEvent builds one from the route's ordinal, reading an id from the URI path or the
 * search text from its query.
 */
package com.caltano.platform.feature.products.presentation.navigation

import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.framework.ui.navigation.tordatec.getQueryArgument
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

class ProductsTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<ProductsNavigationRouter> {
    override val navigationContext: NavigationContext
        get() = HomeNavigationContext.instance

    override val navigationRouterType: KClass<ProductsNavigationRouter>
        get() = ProductsNavigationRouter::class

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is ProductsNavigationStartEvent
    }

    override fun getExternalEvent(
        tordaTec: TordaTec,
        uri: String,
    ): ExternalEvent? {
        // routes are matched by their position in the route enum
        return when (tordaTec.route.ordinal) {
            // Because the match is on ordinal, inserting or reordering route enum constants
            // changes which routes land on these three branches. A category link leaves
            // categoryName blank, since only the id comes from the URI.
            19 -> {
                ProductsNavigationStartEvent.StartCategoryItemList(
                    categoryId = tordaTec.getPathArgument(uri),
                    categoryName = "",
                )
            }

            20 -> {
                ProductsNavigationStartEvent.StartProductDetails(
                    tordaTec.getPathArgument(uri),
                )
            }

            // The search text comes from the q query parameter rather than the path. Any other
            // ordinal returns null, so this handler builds no event for that route.
            24 -> {
                ProductsNavigationStartEvent.StartProductsSearch(
                    query = tordaTec.getQueryArgument(uri, "q"),
                )
            }

            else -> null
        }
    }
}

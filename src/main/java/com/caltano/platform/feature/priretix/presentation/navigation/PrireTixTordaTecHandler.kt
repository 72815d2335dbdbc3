/*
 * Translates routing links into fulfillment selector start events, choosing by the ordinal of the
 * link's route, and claims every PrireTixStartEvent for the same shared navigation context. For
 * both handled routes, the wayToShop query argument is checked against the configured ways to shop
 * without regard to letter case. A value not found there, or not known to
 * FulfillmentMethod.fromName, falls back to INSTORE. Links on any other route produce null.
 */
package com.caltano.platform.feature.priretix.presentation.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.framework.ui.navigation.tordatec.getQueryArgument
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartStoreDetails
import kotlin.reflect.KClass

/**
 * Builds fulfillment selector start events from routing links.
 */
public class PrireTixTordaTecHandler(
    private val appConfigurationProvider: AppConfigurationProvider,
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<PrireTixNavigationRouter> {

    override val navigationRouterType: KClass<PrireTixNavigationRouter>
        get() = PrireTixNavigationRouter::class

    /**
     * Unlike the context handler, this check has no side effect and stores nothing.
     */
    override fun canHandle(
        externalEvent: ExternalEvent,
    ): Boolean {
        return externalEvent is PrireTixStartEvent
    }

    override val navigationContext: NavigationContext = PrireTixNavigationContext.INSTANCE

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        // Routes are matched by their ordinal in the route enum.
        return when (tordaTec.route.ordinal) {
            // Ordinal 26 starts the selector with only a fulfillment method, while ordinal 27
            // starts one store's details.
            26 -> {
                // For example, wayToShop=curbside yields INSTORE unless the configuration lists a
                // way to shop named Curbside in any letter case and fromName recognises the value.
                val wayToShopQueryArgument = tordaTec.getQueryArgument(uri, "wayToShop")
                val wayToShopConfig = appConfigurationProvider.ecommConfiguration.waysToShop.firstOrNull { waysToShop -> waysToShop.name.equals(wayToShopQueryArgument, ignoreCase = true) }

                val fulfillmentMethod = if (wayToShopConfig != null) {
                    FulfillmentMethod.fromName(wayToShopQueryArgument) ?: FulfillmentMethod.INSTORE
                } else {
                    FulfillmentMethod.INSTORE
                }

                return StartPrireTix(
                    fulfillmentMethod = fulfillmentMethod,
                )
            }

            27 -> {
                val storeId = tordaTec.getPathArgument(uri, "storeId")
                val wayToShopQueryArgument = tordaTec.getQueryArgument(uri, "wayToShop")
                val wayToShopConfig = appConfigurationProvider.ecommConfiguration.waysToShop
                // Delivery is checked before the configuration, so wayToShop=delivery in any
                // letter case yields INSTORE even when a Delivery entry is configured.
                val fulfillmentMethod = if (wayToShopQueryArgument.equals("Delivery", ignoreCase = true)) {
                    FulfillmentMethod.INSTORE
                } else {
                    val fMethod = wayToShopConfig.firstOrNull {
                        it.name.equals(wayToShopQueryArgument, ignoreCase = true)
                    }
                    if (fMethod != null) {
                        FulfillmentMethod.fromName(wayToShopQueryArgument) ?: FulfillmentMethod.INSTORE
                    } else {
                        FulfillmentMethod.INSTORE
                    }
                }

                // The method is passed as its enum name string, the same type StoreDetails takes
                // for this argument. The storeId comes from the path, not the query.
                StartStoreDetails(
                    storeId = storeId,
                    fulfillmentMethod = fulfillmentMethod.name,
                )
            }

            else -> null
        }
    }
}

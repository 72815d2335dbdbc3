/*
 * Declares the order feature's Koin singletons, a navigation context handler, a banner list
 * resource provider and a navigation handler, each produced by a definition object given a
 * qualifier and cast to Koin's Definition type. It also exposes a function that calls a given
 * emitter with a fixed key.
 */
package app.order.di

import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.feature.order.presentation.OrderBannerListResourceProvider
import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationContextHandler
import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationTordaTecHandler
import com.caltano.platform.feature.order.presentation.koin.OrderBannerListResourceProviderDefinition
import com.caltano.platform.feature.order.presentation.koin.OrderNavigationContextHandlerDefinition
import com.caltano.platform.feature.order.presentation.koin.OrderNavigationTordaTecHandlerDefinition
import org.koin.core.definition.Definition
import org.koin.dsl.module

val orderKoinModule = module {
    // Each definition builds its instance and adds it to the set under its qualifier.
    single<OrderNavigationContextHandler>(createdAtStart = true, definition = OrderNavigationContextHandlerDefinition(navigationContextHandlersQualifier) as Definition<OrderNavigationContextHandler>)
    // Without createdAtStart this provider is built only on first resolution, unlike the two
    // handlers beside it.
    single<OrderBannerListResourceProvider>(definition = OrderBannerListResourceProviderDefinition(bannerListQualifier) as Definition<OrderBannerListResourceProvider>)
    single<OrderNavigationTordaTecHandler>(createdAtStart = true, definition = OrderNavigationTordaTecHandlerDefinition(tordaTecHandlerQualifier) as Definition<OrderNavigationTordaTecHandler>)
}

/**
 * emitPendingTelemetry calls its argument exactly once with the "pendingTelemetry" string and
 * returns nothing.
 */
val emitPendingTelemetry: ((String) -> Unit) -> Unit = { emit -> emit("pendingTelemetry") }

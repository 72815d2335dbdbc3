/*
 * Declares the Koin module for the PrireTix feature: two navigation handlers built eagerly at
 * start, a PrireTix navigation router built anew on each request, and the feature's view models,
 * each a factory. The router receives the UI dispatcher and other navigation services from the
 * same scope. It also gets two small callables that hold that scope and fetch the routers under
 * the flyers and scan qualifiers only when they are called. View models take the view-model
 * dispatcher by qualifier and their other dependencies by type, so each definition resolves only
 * when its screen asks for it.
 */
package app.di.priretix

import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.prireTixNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.priretix.presentation.DefaultPrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.delivery.DefaultPrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.DefaultPrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.koin.NavigationContextHandlerFactory
import com.caltano.platform.feature.priretix.presentation.koin.NavigationContextRouterProvider
import com.caltano.platform.feature.priretix.presentation.koin.TordaTecHandlerFactory
import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationContextHandler
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationRouter
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixTordaTecHandler
import com.caltano.platform.feature.priretix.presentation.pickup.DefaultPrireTixPickUpViewModel
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultSuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewModelV2
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchScreenViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewModel
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Definitions are registered when the module loads. A missing dependency of a factory surfaces
 * only when that type is first requested, while the two createdAtStart singles fail at Koin start.
 */
val prireTixModule: Module = module {
    // One handler for the app; it looks the PrireTix router up only when asked for it. It joins the
    // context handlers' set, so it is created at start.
    single(createdAtStart = true) {
        // Here this is the definition's scope and it its parameters. The factory's result is cast,
        // so anything other than a PrireTixNavigationContextHandler throws ClassCastException when
        // the single is created.
        NavigationContextHandlerFactory(navigationContextHandlersQualifier)(this, it) as PrireTixNavigationContextHandler
    }
    // Declared as BaseNavigationRouter under a qualifier, so callers must ask for that type with
    // prireTixNavigationRouterQualifier; a request for PrireTixNavigationRouter itself finds no
    // definition.
    factory<BaseNavigationRouter>(
        qualifier = prireTixNavigationRouterQualifier
    ) {
        // Dependencies are resolved in this order before the router is built
        val dispatcher = get<CoroutineDispatcher>(uiDispatcherQualifier)
        val switcher = get<DefaultNavigationContextSwitcher>()
        val tracker = get<ScreenNavigationTrackerImpl>()
        // The tracker is resolved before the router but passed after it. The constructor is
        // positional, so keep the argument order matching its parameters.
        val router = get<DefaultTordaTecNavigationRouter>()
        val startEventFactory = get<AuthNavigationStartEventFactory>()
        val externalEvent = get<ExternalEvent>(authorizedFlowStartEventQualifier)
        // Each request builds a new router. The two scope holders capture this scope, so the
        // flyers and scan routers are resolved each time they are invoked, not while this router
        // is built.
        PrireTixNavigationRouter(
            dispatcher,
            switcher,
            router,
            tracker,
            ScopedNavigationRouterProvider(this),
            ScopedNavigationRouterLookup(this),
            startEventFactory,
            externalEvent
        )
    }
    single(createdAtStart = true) {
        // Same shape as the context handler above: the factory is invoked with scope and
        // parameters, and the cast fails at start if the result has another type.
        TordaTecHandlerFactory(tordaTecHandlerQualifier)(this, it) as PrireTixTordaTecHandler
    }
    // Each request builds a new view model, with the view-model dispatcher and the rest resolved by
    // type; each is asked for by its interface.
    factory { DefaultFulfillmentStoreSearchScreenViewModel(get(viewModelDispatcherQualifier), get(), get(), get(), get()) } bind FulfillmentStoreSearchScreenViewModel::class
    // The qualified get() must stay at the constructor's dispatcher parameter, whose position
    // differs per view model; here it is sixth, and in the in-store and pick-up ones it is last.
    // The other get() calls resolve by their parameter types.
    factory { DefaultFulfillmentStoreSearchResultViewModel(get(), get(), get(), get(), get(), get(viewModelDispatcherQualifier), get()) } bind FulfillmentStoreSearchResultViewModel::class
    factory { DefaultPrireTixViewModel(get(viewModelDispatcherQualifier), get(), get(), get(), get(), get(), get(), get()) } bind PrireTixViewModel::class
    factory { DefaultInputDeliveryAddressViewModel(get(viewModelDispatcherQualifier), get(), get(), get()) } bind InputDeliveryAddressViewModel::class
    factory { DefaultDeliverySavedAddressesViewModel(get(viewModelDispatcherQualifier), get(), get()) } bind DeliverySavedAddressesViewModel::class
    factory { DefaultPrireTixInStoreViewModel(get(), get(), get(), get(), get(), get(viewModelDispatcherQualifier)) } bind PrireTixInStoreViewModel::class
    factory { DefaultPrireTixDeliveryViewModel(get(), get(), get(), get(), get(viewModelDispatcherQualifier), get()) } bind PrireTixDeliveryViewModel::class
    factory { DefaultPrireTixPickUpViewModel(get(), get(), get(), get(), get(), get(viewModelDispatcherQualifier)) } bind PrireTixPickUpViewModel::class
    factory { DefaultSuggestedDeliveryAddressViewModel(get(viewModelDispatcherQualifier), get()) } bind SuggestedDeliveryAddressViewModel::class
    factory { DefaultStoreLocatorMapViewModel(get(viewModelDispatcherQualifier), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind StoreLocatorMapViewModel::class
    // There are fifteen constructor arguments, the first being the view-model dispatcher. Every
    // one of them resolves on each request, since a factory keeps no instance.
    factory { DefaultStoreDetailsViewModelV2(get(viewModelDispatcherQualifier), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind StoreDetailsViewModelV2::class
}

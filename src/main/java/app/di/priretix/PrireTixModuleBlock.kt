package app.di.priretix

import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.prireTixNavigationRouterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.priretix.presentation.DefaultPrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.delivery.DefaultPrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.DefaultPrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.koin.NavigationContextRouterProvider
import com.caltano.platform.feature.priretix.presentation.koin.TordaTecRouterProvider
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
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val prireTixModule: Module = module {
    // One handler for the app; it looks the PrireTix router up only when asked for it.
    single {
        PrireTixNavigationContextHandler(NavigationContextRouterProvider(this))
    }
    // A factory, so each request under this qualifier builds a new router. The two scope wrappers
    // below keep this scope and resolve their routers only when invoked, not here.
    factory<BaseNavigationRouter>(
        qualifier = prireTixNavigationRouterQualifier
    ) {
        // Dependencies are resolved in this order before the router is built
        val dispatcher = get<CoroutineDispatcher>(uiDispatcherQualifier)
        val switcher = get<DefaultNavigationContextSwitcher>()
        val tracker = get<ScreenNavigationTrackerImpl>()
        val router = get<DefaultTordaTecNavigationRouter>()
        val startEventFactory = get<AuthNavigationStartEventFactory>()
        val externalEvent = get<ExternalEvent>(authorizedFlowStartEventQualifier)
        // Arguments are positional and must follow the constructor order, which puts router before
        // tracker, unlike the resolution order above.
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
    single {
        PrireTixTordaTecHandler(get(), TordaTecRouterProvider(this))
    }
    // factoryOf resolves every constructor parameter by type and builds a new view model on each
    // request; each is asked for by its interface.
    factoryOf(::DefaultFulfillmentStoreSearchScreenViewModel) { bind<FulfillmentStoreSearchScreenViewModel>() }
    factoryOf(::DefaultFulfillmentStoreSearchResultViewModel) { bind<FulfillmentStoreSearchResultViewModel>() }
    factoryOf(::DefaultPrireTixViewModel) { bind<PrireTixViewModel>() }
    factoryOf(::DefaultInputDeliveryAddressViewModel) { bind<InputDeliveryAddressViewModel>() }
    factoryOf(::DefaultDeliverySavedAddressesViewModel) { bind<DeliverySavedAddressesViewModel>() }
    factoryOf(::DefaultPrireTixInStoreViewModel) { bind<PrireTixInStoreViewModel>() }
    factoryOf(::DefaultPrireTixDeliveryViewModel) { bind<PrireTixDeliveryViewModel>() }
    factoryOf(::DefaultPrireTixPickUpViewModel) { bind<PrireTixPickUpViewModel>() }
    factoryOf(::DefaultSuggestedDeliveryAddressViewModel) { bind<SuggestedDeliveryAddressViewModel>() }
    factoryOf(::DefaultStoreLocatorMapViewModel) { bind<StoreLocatorMapViewModel>() }
    factoryOf(::DefaultStoreDetailsViewModelV2) { bind<StoreDetailsViewModelV2>() }
}

package app.di.priretix

import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.prireTixNavigationRouterQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationContextHandler
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationRouter
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixTordaTecHandler
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewModelV2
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
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val prireTixModule: Module = module {
    // One handler for the app; its context list is resolved once, under
    // navigationContextHandlersQualifier.
    single {
        PrireTixNavigationContextHandler(
            contexts = get(qualifier = navigationContextHandlersQualifier)
        )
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
        PrireTixTordaTecHandler(
            urlDirectories = get(qualifier = tordaTecHandlerQualifier)
        )
    }
    // factoryOf resolves every constructor parameter by type and builds a new view model on each
    // request.
    factoryOf(::FulfillmentStoreSearchScreenViewModel)
    factoryOf(::FulfillmentStoreSearchResultViewModel)
    factoryOf(::PrireTixViewModel)
    factoryOf(::InputDeliveryAddressViewModel)
    factoryOf(::DeliverySavedAddressesViewModel)
    factoryOf(::PrireTixInStoreViewModel)
    // Each bare get() takes its type from the constructor parameter in that position, so arguments
    // stay in constructor order.
    factory {
        PrireTixDeliveryViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        PrireTixPickUpViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        SuggestedDeliveryAddressViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        StoreLocatorMapViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory {
        // it is the parameters holder given when this view model is requested, so the caller
        // supplies scopedFactory. The dispatcher is resolved under the UI qualifier; a bare get()
        // would resolve an unqualified CoroutineDispatcher instead.
        StoreDetailsViewModelV2(
            scopedFactory = it,
            inStoreInteractor = get(),
            storeDetailsAnalytics = get(),
            savedAddressesInteractor = get(),
            permissionHandler = get(),
            locationInteractor = get(),
            appSettingsHandler = get(),
            errorExtensions = get(),
            settingsInteractor = get(),
            storeDetailsInteractor = get(),
            engagementInteractor = get(),
            openSettingsGateway = get(),
            saveToWalletAnalytics = get(),
            unVirtualizedShoppingHandler = get(),
            dispatcher = get(uiDispatcherQualifier),
            i18N = get(),
            webPayCardAnalytics = get()
        )
    }
}

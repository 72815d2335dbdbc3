/*
 * Holds an untyped payload next to the selector, and the payload's meaning depends on the branch.
 * It is a store-selection event when updating store-search state, and a navigation module provider
 * when populating a Koin module. The navigation branch fills one module with definitions for the
 * configuration, deeplink matching, context registry, router, handler manager, registerer,
 * switcher and TordaTecFactoryService. Between these it makes two calls to the set helper, one
 * with each handler qualifier. A payload of the wrong type for its branch throws
 * ClassCastException at the cast.
 */
package app.fulfillment.lambdas

import app.di6.AuthNavigationFactoryDefinitions
import app.di6.DeleteAccountFactoryDefinitions
import app.di6.FederatedContentDefinitionFactory
import app.di6.NavigationDefinitionFactory
import app.di6.NavigationProviderSingleton
import app.di6.TenantForgotPasswordFactoryDefinitions
import app.di6.LordaRelFactoryDefinitions
import app.koin.factories.ServiceDefinitions
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidSelectStore
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.framework.ui.navigation.NavigationConfiguration
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.navigation.DeeplinkMatcher
import com.caltano.platform.navigation.DefaultNavigationContextRegisterer
import com.caltano.platform.navigation.DefaultNavigationContextRegistry
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.navigation.NavigationContextHandlerManager
import com.caltano.platform.navigation.koin.PlatformNavigationKoinModuleProvider
import com.caltano.platform.util.koin.set
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Selector 0 applies a selected store to the search state, any other value registers the navigation definitions.
class SelectStoreOrNavigationFunction(
    @JvmField val payload: Any,
    @JvmField val selector: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (selector) {
            0 -> {
                val prev = value as FulfillmentStoreSearchScreenModelState
                val selected = payload as DidSelectStore
                // Both store fields come from the same event, so the store id and its ways to shop
                // always change together. Every other state field is carried over unchanged.
                return prev.copy(
                    selectedStoreWaysToShop = selected.storeWaysToShop,
                    selectedStoreId = selected.storeId,
                )
            }

            else -> {
                val module = value as Module
                // The provider payload is handed to this definition's constructor. It is the only
                // registration here built from the payload rather than from a fixed number.
                module.single<NavigationConfiguration>(
                    definition = NavigationProviderSingleton(payload as PlatformNavigationKoinModuleProvider) as Definition<NavigationConfiguration>,
                )
                // Registered with factory, so Koin builds a new DeeplinkMatcher on each resolution
                // instead of sharing one instance like the single definitions do.
                module.factory<DeeplinkMatcher>(
                    definition = DeleteAccountFactoryDefinitions(0) as Definition<DeeplinkMatcher>,
                )
                module.single<DefaultNavigationContextRegistry>(
                    definition = LordaRelFactoryDefinitions(0) as Definition<DefaultNavigationContextRegistry>,
                )
                // The set helper is called with the router's handler qualifier just before the
                // router is declared, and later with the context handlers qualifier just before
                // the manager.
                module.set(tordaTecHandlerQualifier)
                module.single<DefaultTordaTecNavigationRouter>(
                    definition = TenantForgotPasswordFactoryDefinitions(0) as Definition<DefaultTordaTecNavigationRouter>,
                )
                module.set(navigationContextHandlersQualifier)
                // This is also a factory, so each lookup yields a fresh manager.
                module.factory<NavigationContextHandlerManager>(
                    definition = ServiceDefinitions(1) as Definition<NavigationContextHandlerManager>,
                )
                module.single<DefaultNavigationContextRegisterer>(
                    definition = AuthNavigationFactoryDefinitions(0) as Definition<DefaultNavigationContextRegisterer>,
                )
                // Like the other single definitions without createdAtStart, the switcher is built
                // on first request and then shared.
                module.single<DefaultNavigationContextSwitcher>(
                    definition = NavigationDefinitionFactory(0) as Definition<DefaultNavigationContextSwitcher>,
                )
                module.single<TordaTecFactoryService>(
                    definition = FederatedContentDefinitionFactory(0) as Definition<TordaTecFactoryService>,
                )
                return Unit
            }
        }
    }
}

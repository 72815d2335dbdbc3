/*
 * Builds, on demand, one of three objects from a Koin Scope: a store-locator map view model, an
 * account-settings navigation router, or a shopper-address remote data source. A
 * MapAndSettingsFactory is created with a kind number and has the (Scope, ParametersHolder) -> Any
 * shape of a Koin definition. Each invoke switches on that kind and fills the chosen constructor
 * with objects looked up in the scope, some by type alone and some by type plus qualifier. Nothing
 * is kept between calls, and every branch calls a constructor, so each invoke returns a newly
 * built object.
 */
package app.di.priretix

import com.caltano.platform.data.priretix.DefaultAddressResultErrorMapper
import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.data.priretix.DefaultShoppersAddressApi
import com.caltano.platform.di.cashbackNavigationRouterQualifier
import com.caltano.platform.di.configNavigationRouterQualifier
import com.caltano.platform.di.flyersNavigationRouterQualifier
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationRouter
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.android.AndroidMapDirections
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The kind value is fixed when the factory is created and picks the branch on every call. 0 gives
 * the map view model and 1 the account-settings router. Any other value, such as 2, 7 or -1, falls
 * to the else branch and gives the address data source. Because invoke returns Any, the caller
 * must already know which kind it asked for, since the declared type does not tell it. The
 * DefaultAddressResultErrorMapper that the else branch asks the scope for is the same type that
 * StoreDetailsFactory's else branch returns. As in the other view-model branches shown, the map
 * view model takes the viewModel dispatcher, while the router takes the UI one.
 */
class MapAndSettingsFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each scope.get runs when this is invoked, so a type with no definition in the scope throws
     * here, not at startup. Arguments are positional and must follow the constructor's parameter
     * order. The two dispatcher lookups use different qualifiers, so dropping one changes which
     * dispatcher definition is looked up. The four router providers hold this scope and look their
     * routers up only when called.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any =
        when (kind) {
            // com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
            0 -> DefaultStoreLocatorMapViewModel(
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<SystemTimeProvider>(),
                scope.get<ViewModelDependencies>(),
                scope.get<LocationPermission>(),
                scope.get<CurrentLocationInteractor>(),
                scope.get<UserHomeStoreInteractor>(),
                scope.get<StoreLocatorInteractor>(),
                scope.get<CartInteractor>(),
                scope.get<ShopperAccountInteractor>(),
                scope.get<AndroidMapDirections>(),
            )
            // com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationRouter
            1 -> AccountSettingsNavigationRouter(
                scope.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
                scope.get<DefaultNavigationContextSwitcher>(),
                scope.get<DefaultTordaTecNavigationRouter>(),
                scope.get<ScreenNavigationTrackerImpl>(),
                { scope.get<BaseNavigationRouter>(qualifier = flyersNavigationRouterQualifier) },
                { scope.get<BaseNavigationRouter>(qualifier = cashbackNavigationRouterQualifier) },
                { scope.get<BaseNavigationRouter>(qualifier = scanNavigationRouterQualifier) },
                { scope.get<BaseNavigationRouter>(qualifier = configNavigationRouterQualifier) },
                scope.get<AuthNavigationStartEventFactory>(),
            )
            // com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
            else -> DefaultShopperAddressRemoteDataSource(
                scope.get<DefaultShoppersAddressApi>(),
                scope.get<DefaultAddressResultErrorMapper>(),
            )
        }
}

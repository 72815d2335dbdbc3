/*
 * Resolves one of three objects from a Koin scope by index. Index 0 gives the in-store fulfillment
 * view model, index 1 gives the store detail repository, and any other index gives the account
 * settings view model. The in-store view model embeds a store search result view model taken from
 * the same scope. The account settings view model reads store detail through
 * DefaultStoreDetailInteractor rather than through the repository directly. Both view models use
 * the dispatcher under viewModelDispatcherQualifier with ViewModelDependencies, while the
 * repository needs no dispatcher.
 */
package app.di.priretix

import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.feature.priretix.presentation.instore.DefaultPrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.identity.presentation.accountsettings.DefaultAccountSettingsViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Stores + Account Settings
class StoreAndAccountDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call builds a new object for the chosen branch from the current scope contents; any
     * reuse comes from how Koin registered this definition, not from this code.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any = when (index) {
        // Stores
        0 -> DefaultPrireTixInStoreViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            locationPermission = scope.get<LocationPermission>(),
            userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
            shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
            storeSearchResultViewModel = scope.get<FulfillmentStoreSearchResultViewModel>()
        )

        // Takes only the remote data source, which is the same concrete type built at index 1 of
        // SavedAddressesAndNotificationsDefinitions.
        1 -> DefaultStoreDetailRepository(storeDetailRemoteDataSource = scope.get<DefaultStoreDetailRemoteDataSource>())

        // Account Settings
        else -> DefaultAccountSettingsViewModel(
            dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            dependencies = scope.get<ViewModelDependencies>(),
            shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
            storeDetailInteractor = scope.get<DefaultStoreDetailInteractor>(),
            sessionInteractor = scope.get<DefaultSessionInteractor>(),
            phoneNumberFormatter = scope.get<PhoneNumberFormatter>(),
            userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
            cartInteractor = scope.get<CartInteractor>()
        )
    }
}

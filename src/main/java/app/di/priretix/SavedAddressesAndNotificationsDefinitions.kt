/*
 * Produces one of three objects from a Koin scope, chosen by the index given at construction.
 * Index 0 builds the saved-delivery-addresses view model, index 1 builds the store detail remote
 * data source, and any other value builds the notification settings view model. The two view
 * models share the qualified view-model dispatcher and ViewModelDependencies. The data source is
 * built only from two store APIs and a time provider.
 */
package app.di.priretix

import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.DefaultNotificationSettingsViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Saved Address VMs + Store Detail + Notifications
class SavedAddressesAndNotificationsDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Index 1 is the only branch that returns a data source rather than a view model. The
     * repository in StoreAndAccountDefinitions takes a DefaultStoreDetailRemoteDataSource from the
     * scope, so whatever binds that type decides which instance it receives. Indexes 2, 3 or -1
     * all reach the else branch.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any = when (index) {
        // Saved Address VMs
        0 -> DefaultDeliverySavedAddressesViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            shopperAddressInteractor = scope.get<DefaultShopperAddressInteractor>()
        )

        // Store Detail
        1 -> DefaultStoreDetailRemoteDataSource(
            storesDetailApi = scope.get<BannerIdStoresNumberApi>(),
            storesV2Api = scope.get<StoresApi>(),
            systemTimeProvider = scope.get<SystemTimeProvider>()
        )

        // Notifications
        else -> DefaultNotificationSettingsViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            viewModelDependencies = scope.get<ViewModelDependencies>(),
            shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
            optInStatusInteractor = scope.get<DefaultOptInStatusInteractor>(),
            permissionController = scope.get<MobileSwiftlyPermissionController>()
        )
    }
}

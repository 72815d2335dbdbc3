/*
 * Builds a BannerIdStoresQueryApi client, the splash view model, or an Android flyers list view
 * model wrapping a shared one, choosing from a Koin scope by the variant fixed at construction.
 * Each invoke looks its dependencies up in the scope again and calls the matching constructor, so
 * it creates a new object per call. If a binding is absent from the scope, invoke throws.
 */
package app.di.definitions3

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.ads.DefaultAdsInteractor
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.identity.presentation.splash.DefaultSplashViewModel
import com.caltano.platform.flyers.presentation.list.AndroidFlyersListViewModel
import com.caltano.platform.flyers.presentation.list.FlyersListViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresQueryApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Variant 0 provides the [BannerIdStoresQueryApi] singleton, variant 1 the splash view model,
 * any other the Android flyers list view model.
 */
class SplashDefinition(private val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                // Only the requester is qualified; the HTTP client and error handler come from
                // their plain type bindings.
                val requester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier)
                val client = scope.get<SwiftlyHttpClient>()
                val errorHandler = scope.get<ErrorHandler>()
                BannerIdStoresQueryApi(requester, client, true, errorHandler)
            }
            1 -> {
                // The view model dispatcher needs its qualifier, because the lookup matches both
                // type and name.
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = scope.get<ViewModelDependencies>()
                val sessionInteractor = scope.get<DefaultSessionInteractor>()
                val forceUpdateInteractor = scope.get<DefaultForceUpdateInteractor>()
                val settingsInteractor = scope.get<DefaultSettingsInteractor>()
                val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
                val permissionController = scope.get<MobileSwiftlyPermissionController>()
                val connectivityMonitor = scope.get<AndroidNetworkConnectivityMonitor>()
                val adsInteractor = scope.get<DefaultAdsInteractor>()
                // The splash view model takes nine dependencies in its own positional order:
                // shopperAccountInteractor is resolved after forceUpdateInteractor and
                // settingsInteractor but passed before them.
                DefaultSplashViewModel(
                    dispatcher,
                    sessionInteractor,
                    shopperAccountInteractor,
                    forceUpdateInteractor,
                    settingsInteractor,
                    dependencies,
                    permissionController,
                    connectivityMonitor,
                    adsInteractor,
                )
            }
            else -> {
                // Variants other than 0 and 1, such as 2, reach here and wrap the
                // FlyersListViewModel from the scope in a new Android-side view model.
                val flyersListViewModel = scope.get<FlyersListViewModel>()
                AndroidFlyersListViewModel(flyersListViewModel)
            }
        }
    }
}

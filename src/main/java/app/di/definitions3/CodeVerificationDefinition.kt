/*
 * Builds one of three objects from a Koin scope, chosen by the variant fixed at construction: a
 * stores API client over the shopper-account requester, the code verification view model, or an
 * Android flyer screen view model wrapping a shared one. Each call to invoke looks its
 * dependencies up in the given scope again and then calls a constructor, so every call creates a
 * new object. If a binding is absent from the scope, the Koin lookup throws out of invoke.
 */
package app.di.definitions3

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.feature.identity.presentation.codeverification.DefaultCodeVerificationViewModel
import com.caltano.platform.flyers.presentation.details.AndroidSwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Variant 0 provides the [StoresApi] singleton, variant 1 the code verification view model,
 * any other the Android flyer screen view model.
 */
class CodeVerificationDefinition(private val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                // The qualifier selects the binding registered under the shopper-account name
                // rather than a plain AuthorizedRequester binding.
                val requester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier)
                val client = scope.get<SwiftlyHttpClient>()
                val errorHandler = scope.get<ErrorHandler>()
                StoresApi(requester, client, true, errorHandler)
            }
            1 -> {
                val phoneAuthInteractor = scope.get<FirebasePhoneAuthInteractor>()
                val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
                val sessionInteractor = scope.get<DefaultSessionInteractor>()
                // The dispatcher is also looked up by qualifier, so a plain CoroutineDispatcher
                // binding would not satisfy it.
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = scope.get<ViewModelDependencies>()
                val permissionController = scope.get<MobileSwiftlyPermissionController>()
                val timeProvider = scope.get<SystemTimeProvider>()
                val settingsInteractor = scope.get<DefaultSettingsInteractor>()
                // Arguments are positional and follow the order the dependencies were resolved in;
                // a change to either list must keep them matching the constructor.
                DefaultCodeVerificationViewModel(
                    phoneAuthInteractor,
                    shopperAccountInteractor,
                    sessionInteractor,
                    dispatcher,
                    dependencies,
                    permissionController,
                    timeProvider,
                    settingsInteractor,
                )
            }
            else -> {
                // Any variant other than 0 or 1 lands here, for example 2 or -1, and returns a new
                // Android wrapper around the SwiftlyFlyerScreenViewModel the scope supplies.
                val flyerScreenViewModel = scope.get<SwiftlyFlyerScreenViewModel>()
                AndroidSwiftlyFlyerScreenViewModel(flyerScreenViewModel)
            }
        }
    }
}

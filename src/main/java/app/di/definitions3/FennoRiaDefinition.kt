/*
 * Builds either a StoresSelfApi client or the push notification prompt view model from a Koin
 * scope, depending on the variant given at construction. Each invoke resolves every dependency
 * from the scope and calls the constructor. If a binding is missing from the scope, invoke throws.
 */
package app.di.definitions3

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.DefaultPushNotificationPromptViewModel
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.swiftlyservice.consumer.api.StoresSelfApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Variant 0 provides the [StoresSelfApi] singleton, any other the push notification prompt view model. */
class FennoRiaDefinition(private val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                // This branch has the same shape as the other API definitions here: the
                // shopper-account requester by qualifier, then the unqualified HTTP client and
                // error handler, passed in that order with a fixed true argument between them.
                val requester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier)
                val client = scope.get<SwiftlyHttpClient>()
                val errorHandler = scope.get<ErrorHandler>()
                StoresSelfApi(requester, client, true, errorHandler)
            }
            else -> {
                // Every variant except 0 reaches this branch, so FennoRiaDefinition(1) and
                // FennoRiaDefinition(7) both yield the prompt view model.
                val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
                val sessionInteractor = scope.get<DefaultSessionInteractor>()
                val optInStatusInteractor = scope.get<DefaultOptInStatusInteractor>()
                val dependencies = scope.get<ViewModelDependencies>()
                val permissionController = scope.get<MobileSwiftlyPermissionController>()
                // The opt-in interactor is resolved before the dependencies but passed last,
                // because the call follows the constructor's parameter order, not the lookup
                // order.
                DefaultPushNotificationPromptViewModel(
                    dispatcher,
                    shopperAccountInteractor,
                    sessionInteractor,
                    dependencies,
                    permissionController,
                    optInStatusInteractor,
                )
            }
        }
    }
}

/*
 * Builds an AccountDeleteApi whenever Koin resolves one. The class has Koin's definition shape, a
 * function of scope and parameters, so an instance can be registered as the definition itself.
 */
package app.account.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountDeleteApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountDeleteApiDefinition : Function2<Scope, ParametersHolder, AccountDeleteApi> {

    /**
     * The requester comes from the shopper-account qualified binding and the others from default
     * bindings; the parameters are ignored, and scope.get throws if a binding is missing.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountDeleteApi = AccountDeleteApi(
        scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        scope.get<SwiftlyHttpClient>(null),
        true,
        scope.get<ErrorHandler>(null),
    )
}

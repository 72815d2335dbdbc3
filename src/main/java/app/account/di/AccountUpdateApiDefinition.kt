/*
 * Builds an AccountUpdateApi whenever Koin resolves one. Its scope-and-parameters signature lets
 * an instance serve directly as a Koin definition.
 */
package app.account.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountUpdateApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountUpdateApiDefinition : Function2<Scope, ParametersHolder, AccountUpdateApi> {

    /**
     * The requester is resolved under the shopper-account qualifier, and the HTTP client and error
     * handler come from default bindings. Parameters are ignored, and a missing binding throws at
     * resolution.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountUpdateApi = AccountUpdateApi(
        scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        scope.get<SwiftlyHttpClient>(null),
        true,
        scope.get<ErrorHandler>(null),
    )
}

/*
 * Builds an AccountMetadataApi whenever Koin resolves one. As a function of scope and parameters,
 * an instance can be handed to Koin as the definition itself.
 */
package app.account.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.AccountMetadataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountMetadataApiDefinition : Function2<Scope, ParametersHolder, AccountMetadataApi> {

    /**
     * Only the requester uses a qualifier; the HTTP client and error handler use the default
     * bindings. The parameters are unused, and an unregistered dependency makes scope.get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountMetadataApi = AccountMetadataApi(
        scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
        scope.get<SwiftlyHttpClient>(null),
        true,
        scope.get<ErrorHandler>(null),
    )
}

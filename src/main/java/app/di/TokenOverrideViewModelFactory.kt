/*
 * Builds, for a Koin definition, the object that the constructor id selects: id 0 yields a
 * DefaultTokenOverrideViewModel, id 1 a ReceiptScannerApi, and every other id a
 * DefaultFlyersInteractor over the scope's DefaultFlyersRepository. The parameters holder is never
 * read.
 */
package app.di

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.DefaultTokenOverrideViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.bralevo.api.ReceiptScannerApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition; id selects which dependency is built.
class TokenOverrideViewModelFactory(
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // Any id other than 0 or 1 reaches the else branch, so DefaultFlyersRepository must be
        // resolvable from the scope whenever that branch runs.
        when (id) {
            // This view model and DefaultDebugToolsViewModel both take DefaultSessionInteractor
            // from the scope.
            0 ->
                return DefaultTokenOverrideViewModel(
                    scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    scope.get<ViewModelDependencies>(),
                    scope.get<DefaultSessionInteractor>(),
                )
            // The requester comes from the shopperAccountAuthorizedRequesterQualifier definition,
            // the same one AccountSignInApi uses. The two boolean literals and the null are
            // positional, and their meaning rests with the ReceiptScannerApi constructor.
            1 ->
                return ReceiptScannerApi(
                    scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
                    scope.get<SwiftlyHttpClient>(),
                    false,
                    scope.get<ErrorHandler>(),
                    null,
                    true,
                )
            else -> return DefaultFlyersInteractor(scope.get<DefaultFlyersRepository>())
        }
    }
}

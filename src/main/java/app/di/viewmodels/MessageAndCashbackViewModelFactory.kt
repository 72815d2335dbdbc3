/*
 * Builds either the inbox message details view model or the cashback balance view model for Koin,
 * depending on factoryId. Every constructor argument is pulled from the scope at call time. Id 0
 * selects the message details model, and every other id selects the balance model.
 */
package app.di.viewmodels

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.presentation.details.DefaultMessageDetailsViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.cashback.balance.DefaultCashbackBalanceViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definitions; [factoryId] selects which view model is built. */
class MessageAndCashbackViewModelFactory(
    val factoryId: Int
) : (Scope, ParametersHolder) -> Any {
    /**
     * Both view models take the dispatcher registered under viewModelDispatcherQualifier.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Any id besides 0, for example 1 or 9, falls through to the cashback balance model, which
        // combines the shopper account and cashback interactors.
        return when (factoryId) {
            // Needs the inbox interactor and the app configuration provider in the scope; a
            // missing definition makes scope.get throw rather than return null.
            0 ->
                DefaultMessageDetailsViewModel(
                    singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    viewModelDependencies = scope.get<ViewModelDependencies>(),
                    interactor = scope.get<DefaultInboxInteractor>(),
                    configurationProvider = scope.get<AppConfigurationProvider>(),
                )
            else ->
                DefaultCashbackBalanceViewModel(
                    interactor = scope.get<ShopperAccountInteractor>(),
                    cashbackInteractor = scope.get<DefaultCashbackInteractor>(),
                    dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    viewModelDependencies = scope.get<ViewModelDependencies>(),
                )
        }
    }
}

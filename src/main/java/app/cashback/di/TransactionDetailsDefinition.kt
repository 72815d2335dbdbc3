/*
 * Builds the transaction details view model for Koin, resolving the view-model dispatcher, the
 * shared view model dependencies, the cashback interactor and the shopper account interactor from
 * the scope on each call. It has no selector and ignores the parameters holder.
 */
package app.cashback.di

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.cashback.transaction.details.DefaultTransactionDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransactionDetailsDefinition() : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Only the dispatcher needs a qualifier; the other three come from unqualified bindings,
        // and a missing binding makes the lookup fail.
        val dispatcher: CoroutineDispatcher = scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, viewModelDispatcherQualifier, null)
        val viewModelDependencies: ViewModelDependencies = scope.get<ViewModelDependencies>(ViewModelDependencies::class, null, null)
        val cashbackInteractor: DefaultCashbackInteractor = scope.get<DefaultCashbackInteractor>(DefaultCashbackInteractor::class, null, null)
        val accountInteractor: ShopperAccountInteractor = scope.get<ShopperAccountInteractor>(ShopperAccountInteractor::class, null, null)
        return DefaultTransactionDetailsViewModel(dispatcher, viewModelDependencies, cashbackInteractor, accountInteractor)
    }
}

/*
 * The balance summary widget's composite view model is assembled from reward points, cashback and
 * shopper account interactors, the shared view model dependencies, a child cashback balance status
 * view model and the view model dispatcher. The interactors are resolved by concrete Default types
 * where named so, and every dependency must be bound in the scope when this factory runs.
 */
package app.di7

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.loyalty.rewards.points.balance.DefaultBalanceSummaryWidgetCompositeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the balance summary widget; every call builds a new view model, with a new
 * cashback balance status child, from the scope. Parameters are ignored.
 */
internal class BalanceSummaryWidgetCompositeViewModelFactory :
    Function2<Scope, ParametersHolder, DefaultBalanceSummaryWidgetCompositeViewModel> {
    /**
     * Named arguments tie each dependency to its parameter regardless of constructor order, and
     * singleThreadDispatcher gets its type from that parameter while being looked up under
     * viewModelDispatcherQualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DefaultBalanceSummaryWidgetCompositeViewModel(
        rewardPointsInteractor = scope.get<DefaultRewardPointsInteractor>(),
        cashbackInteractor = scope.get<DefaultCashbackInteractor>(),
        shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
        viewModelDependencies = scope.get<ViewModelDependencies>(),
        cashbackBalanceStatusViewModel = scope.get<CashbackBalanceStatusViewModel>(),
        singleThreadDispatcher = scope.get(viewModelDispatcherQualifier),
    )
}

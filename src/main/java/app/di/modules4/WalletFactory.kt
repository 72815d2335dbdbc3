/*
 * Builds the sample interactor, the wallet composite view model or the rewards interactor from a
 * Koin scope, according to the selector fixed at construction. The parameters holder is never
 * read. The composite branch resolves five child services from the scope and hands them, with a
 * dispatcher, to one parent view model, so every child type must be resolvable in the same scope.
 */
package app.di.modules4

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsRepository
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.sample.DefaultSampleInteractor
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletCompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Shared body of several definitions; [selector] picks the one that [invoke] builds. */
class WalletFactory(val selector: Int) : Function2<Scope, ParametersHolder, Any?>{
    /**
     * Selector 0 is tested first, then 1. Any other value builds DefaultRewardsInteractor.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any? = when(selector) {
        // The sample interactor takes no dependencies, so this branch leaves the scope untouched.
        0 -> DefaultSampleInteractor()
        else ->         when(selector) {
            1 -> {
                val coroutineDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier)
                val couponsAndRebatesListViewModel = p1.get<CouponsAndRebatesListViewModel>()
                // AdsViewModel is resolved by two separate get calls. The two slots hold distinct
                // objects only if the scope defines AdsViewModel so that each get creates a new
                // instance.
                val firstAdsViewModel = p1.get<AdsViewModel>()
                val secondAdsViewModel = p1.get<AdsViewModel>()
                val dependencies = p1.get<ViewModelDependencies>()
                val interactiveContentViewModel = p1.get<InteractiveContentViewModel>()
                // The resolution order differs from the argument order: dependencies is resolved
                // fourth but passed second, and the first and second ads view models keep their
                // order.
                DefaultWalletCompositeViewModel(coroutineDispatcher, dependencies, couponsAndRebatesListViewModel, firstAdsViewModel, secondAdsViewModel, interactiveContentViewModel)
            }
            else -> DefaultRewardsInteractor(p1.get<DefaultRewardsRepository>(), p1.get<ShopperAccountInteractor>())
        }
    }
    
    
}

/*
 * Builds either the wallet V2 view model or the rewards repository. The view model takes a
 * view-model-qualified dispatcher, the shared view model dependencies, the shopper account
 * interactor, and the wallet, rewards, coupons, rebates and challenges interactors. The repository
 * pairs an in-memory local rewards source with a remote one, passed local first. Everything is
 * resolved from the scope given to each call, and the result is returned untyped for the caller to
 * cast.
 */
package app.di7

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsRepository
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletV2ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions sharing one class; caseIndex picks which one is built.
class WalletV2AndRewardsRepositoryDefinition(val caseIndex: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Index 0 selects the view model, and any other value, say 1, selects the repository. The
     * parameters holder is ignored, and every lookup passes null parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (caseIndex) {
        // The eight arguments follow the view model constructor's positions. The rebates
        // interactor resolved here is the type RebatesListAndInteractorDefinition constructs, and
        // a missing definition for any of these dependencies makes Koin's get fail when this case
        // runs.
        0 -> DefaultWalletV2ViewModel(scope.get<CoroutineDispatcher>(
            clazz = CoroutineDispatcher::class,
            qualifier = viewModelDispatcherQualifier,
            parameters = null),
            scope.get<ViewModelDependencies>(
                clazz = ViewModelDependencies::class,
                qualifier = null,
                parameters = null),
            scope.get<ShopperAccountInteractor>(
                clazz = ShopperAccountInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultWalletInteractor>(
                clazz = DefaultWalletInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultRewardsInteractor>(
                clazz = DefaultRewardsInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultCouponsInteractor>(
                clazz = DefaultCouponsInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultRebatesInteractor>(
                clazz = DefaultRebatesInteractor::class,
                qualifier = null,
                parameters = null),
            scope.get<DefaultChallengesInteractor>(
                clazz = DefaultChallengesInteractor::class,
                qualifier = null,
                parameters = null))
        else -> DefaultRewardsRepository(scope.get<InMemoryRewardsLocalDataSource>(
            clazz = InMemoryRewardsLocalDataSource::class,
            qualifier = null,
            parameters = null),
            scope.get<DefaultRewardsRemoteDataSource>(
                clazz = DefaultRewardsRemoteDataSource::class,
                qualifier = null,
                parameters = null))
    }
}

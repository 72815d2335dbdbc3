/*
 * Builds the rewards navigation router, a sample view model or the wallet interactor from a Koin
 * scope, according to the selector fixed at construction. Unlike the untyped factories beside it,
 * invoke receives a Scope and a ParametersHolder directly, so no casts are needed, and the
 * parameters are never read. The router branch does more than construct: it creates the router,
 * then registers two navigation handlers on it before returning, so callers get it already wired.
 * The view model draws on the sample interactor, which WalletFactory builds under selector 0.
 */
package app.di.modules4

import app.di7.ChallengesRouterProvider
import app.di7.RewardsRouterProvider
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletRepository
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent.StartDetails
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.sample.DefaultSampleInteractor
import com.caltano.platform.framework.mvi.sample.DefaultSampleViewModel
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationResult
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationRouter
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent.StartRewardDetails
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Shared body of several definitions; [selector] picks the one that [invoke] builds. */
class RewardsFactory(val selector: Int) : Function2<Scope, ParametersHolder, Any?>{
    /**
     * Selector 1 is tested first, then 0. Every other value, such as 2, builds
     * DefaultWalletInteractor.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any? = when(selector) {
        1 -> {
            val coroutineDispatcher = p1.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier)
            val navigationContextSwitcher = p1.get<DefaultNavigationContextSwitcher>()
            val tordaTecNavigationRouter = p1.get<DefaultTordaTecNavigationRouter>()
            val screenNavigationTracker = p1.get<ScreenNavigationTrackerImpl>()
            // Both router providers are constructed here with the scope rather than resolved from
            // it, so each call creates new provider objects.
            val challengeNavigationRouterProvider = ChallengesRouterProvider(p1)
            val rewardsNavigationRouterProvider = RewardsRouterProvider(p1)
            // The router takes RewardsNavigationResult.Dismissed as its last constructor argument.
            // Handlers are registered on this instance only after construction.
            val rewardsNavigationRouter = RewardsNavigationRouter(coroutineDispatcher, navigationContextSwitcher, tordaTecNavigationRouter, screenNavigationTracker, RewardsNavigationResult.Dismissed)
            // StartRewardDetails goes to the rewards provider and StartDetails to the challenges one;
            // swapping the providers would send each event to the other handler.
            rewardsNavigationRouter.registerNavigationHandler(StartRewardDetails::class, rewardsNavigationRouterProvider)
            rewardsNavigationRouter.registerNavigationHandler(StartDetails::class, challengeNavigationRouterProvider)
            // The branch returns the same router instance that received both registrations.
            rewardsNavigationRouter
        }
        else ->         when(selector) {
            0 -> {
                // This branch uses the view-model dispatcher qualifier, not the UI qualifier that
                // the router branch uses.
                val coroutineDispatcher = p1.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier)
                val dependencies = p1.get<ViewModelDependencies>()
                val interactor = p1.get<DefaultSampleInteractor>()
                DefaultSampleViewModel(coroutineDispatcher, dependencies, interactor)
            }
            else -> {
                // The wallet interactor is built from the wallet repository and the shopper
                // account interactor, both resolved from the scope.
                val repository = p1.get<DefaultWalletRepository>()
                val shopperAccountInteractor = p1.get<ShopperAccountInteractor>()
                DefaultWalletInteractor(repository, shopperAccountInteractor)
            }
        }
    }
    
    
}

/*
 * Dispatches, by the index fixed at construction, between an ad-placement callback and two Koin
 * definitions. Index 0 forwards two Strings to
 * SwiftlyAdPlacementViewState.Interstitial.discardAdId. Index 1 assembles a HomeNavigationRouter,
 * and any other index wraps the scope's RewardsHistoryViewModel in AndroidRewardsHistoryViewModel.
 * Several of the router's dependencies are passed as objects constructed around the scope rather
 * than as instances resolved from it.
 */
package app.lambdas2

import app.koin.definitions.ChallengesNavigationRouterProvider
import app.koin.definitions.RewardsNavigationRouterProvider
import app.koin.definitions.ValtaRiaNavigationRouterProvider
import app.koin.definitions.PrimaryRouterSupplier
import app.koin.definitions.QuaternaryRouterSupplier
import app.koin.definitions.RouterOrTapActionLambda
import app.koin.definitions.SecondaryRouterSupplier
import app.koin.definitions.StartRouterSupplier
import app.koin.definitions.TertiaryRouterSupplier
import app.products.reducers.BackPressedHandler
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.home.navigation.HomeNavigationRouter
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared callback; index selects which body runs.
class NavigationRouterFactoryLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
  /**
   * p1 and p2 are cast inside each branch, so the expected types depend on the index: two Strings
   * for index 0, and a Scope with a ParametersHolder for every other index.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
    0 -> SwiftlyAdPlacementViewState.Interstitial.discardAdId(p1 as String, p2 as String)
    1 -> createHomeNavigationRouter(p1 as Scope, p2 as ParametersHolder) /* com.caltano.platform.ui.home.navigation.HomeNavigationRouter */
    else -> createRewardsHistoryViewModel(p1 as Scope, p2 as ParametersHolder) /* com.caltano.platform.ui.loyalty.rewards.AndroidRewardsHistoryViewModel */
  }

  /**
   * Dispatcher, context switcher, base router, tracker and AuthNavigationStartEventFactory are
   * resolved immediately with scope.get, so a missing binding fails while the router is being
   * built. The suppliers, providers and BackPressedHandler are only constructed with the scope
   * here; StartRouterSupplier and RouterOrTapActionLambda take index 0 and BackPressedHandler
   * takes index 1. Arguments must stay in the HomeNavigationRouter constructor's order.
   */
  private fun createHomeNavigationRouter(
    scope: Scope,
    parameters: ParametersHolder,
  ): HomeNavigationRouter = HomeNavigationRouter(scope.get<CoroutineDispatcher>(uiDispatcherQualifier), scope.get<DefaultNavigationContextSwitcher>(), scope.get<DefaultTordaTecNavigationRouter>(), PrimaryRouterSupplier(scope), SecondaryRouterSupplier(scope), TertiaryRouterSupplier(scope), QuaternaryRouterSupplier(scope), StartRouterSupplier(scope, 0), RouterOrTapActionLambda(scope, 0), scope.get<ScreenNavigationTrackerImpl>(), BackPressedHandler(scope, 1), ChallengesNavigationRouterProvider(scope), RewardsNavigationRouterProvider(scope), ValtaRiaNavigationRouterProvider(scope), scope.get<AuthNavigationStartEventFactory>())

  /**
   * Reached for every index other than 0 and 1, negatives included. The scope must hold a
   * RewardsHistoryViewModel binding, or get throws.
   */
  private fun createRewardsHistoryViewModel(
    scope: Scope,
    parameters: ParametersHolder,
  ): AndroidRewardsHistoryViewModel = AndroidRewardsHistoryViewModel(scope.get<RewardsHistoryViewModel>())
}

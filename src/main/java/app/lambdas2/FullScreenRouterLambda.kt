/*
 * Selects, by the index fixed at construction, between one view-state callback and two Koin
 * definitions. Index 0 forwards two Strings to
 * SwiftlyAdPlacementViewState.Interstitial.discardAdId. Index 1 builds a
 * HomeFullScreenNavigationRouter from objects resolved out of the Koin scope. Any other index
 * wraps the scope's RewardPointsHistoryViewModel in AndroidRewardPointsHistoryViewModel.
 */
package app.lambdas2

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationRouter
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared callback; index selects which body runs.
class FullScreenRouterLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
    0 -> SwiftlyAdPlacementViewState.Interstitial.discardAdId(p1 as String, p2 as String)
    1 -> createFullScreenRouter(p1 as Scope, p2 as ParametersHolder) /* com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationRouter */
    else -> createRewardPointsHistoryViewModel(p1 as Scope, p2 as ParametersHolder) /* com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryViewModel */
  }

  private fun createFullScreenRouter(
    scope: Scope,
    parameters: ParametersHolder,
  ): HomeFullScreenNavigationRouter {
    // The dispatcher is looked up under uiDispatcherQualifier, so the scope must hold a
    // CoroutineDispatcher registered with that qualifier, or Koin's get throws.
    val dispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier)
    val switcher = scope.get<DefaultNavigationContextSwitcher>()
    val tracker = scope.get<ScreenNavigationTrackerImpl>()
    val router = scope.get<DefaultTordaTecNavigationRouter>()
    // Arguments follow the constructor's order, which places the router before the tracker even
    // though the tracker is resolved first. EmptyNavigationResult is always passed as the last
    // argument.
    return HomeFullScreenNavigationRouter(dispatcher, switcher, router, tracker, EmptyNavigationResult)
  }

  /**
   * Reached for every index other than 0 and 1, negatives included. Each call resolves
   * RewardPointsHistoryViewModel from the scope.
   */
  private fun createRewardPointsHistoryViewModel(
    scope: Scope,
    parameters: ParametersHolder,
  ): AndroidRewardPointsHistoryViewModel = AndroidRewardPointsHistoryViewModel(scope.get<RewardPointsHistoryViewModel>())
}

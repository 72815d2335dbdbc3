package app.lambdas2

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.rewards.points.details.DefaultRewardPointsHistoryDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mode 0 is the single ad placement's no-op view callback, taking a String and a Boolean. Any
 * other mode acts as a Koin definition for the reward points history details view model.
 */
internal class ComponentFactoryFunction2(
    private val mode: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                SwiftlyAdPlacementViewState.Single.ignoreViewEvent(p1 as String, p2 as Boolean)
            }
            else -> {
                val scope = p1 as Scope
                // The parameters are cast but never read, so values passed at get are ignored.
                p2 as ParametersHolder
                DefaultRewardPointsHistoryDetailsViewModel(
                    rewardPointsInteractor = scope.get<DefaultRewardPointsInteractor>(),
                    singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    viewModelDependencies = scope.get<ViewModelDependencies>(),
                )
            }
        }
    }
}

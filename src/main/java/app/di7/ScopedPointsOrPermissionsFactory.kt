/*
 * Serves two unrelated Koin definitions from one class, chosen by the constructor's kind: either
 * the reward points history view model or a permissions controller, both built from the resolving
 * scope.
 */
package app.di7

import android.content.Context
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.rewards.points.DefaultRewardPointsHistoryViewModel
import dev.icerock.moko.permissions.PermissionsControllerImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScopedPointsOrPermissionsFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        when (kind) {
            // Kind 0 builds the points history view model from scope dependencies; any other
            // value, such as 1 or -1, falls through to the permissions controller built on the
            // scope's Context.
            0 -> return DefaultRewardPointsHistoryViewModel(
                rewardPointsInteractor = scope.get<DefaultRewardPointsInteractor>(),
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>()
            )
            else -> return PermissionsControllerImpl(scope.get<Context>())
        }
    }
}

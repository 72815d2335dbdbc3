/*
 * Koin factory lambda that builds one of two objects, chosen by a kind fixed at construction; the
 * scope supplies every dependency, the parameters holder is never read, and each call creates a
 * new instance.
 */
package app.di7

import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsViewModel
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// kind 0 builds the challenge details view model, any other value the force update repository.
class ChallengeDetailsOrForceUpdateFactory(
    private val kind: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so callers must cast it to what their kind produces; any nonzero
     * kind, negative included, yields the repository.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (kind) {
        // scope.get throws if Koin has no definition for the view model being wrapped.
        0 -> AndroidChallengeDetailsViewModel(scope.get<ChallengeDetailsViewModel>())
        else -> DefaultForceUpdateRepository(
            forceUpdateRemoteDataSource = scope.get<DefaultForceUpdateRemoteDataSource>(),
            forceUpdateLocalDataSource = scope.get<ForceUpdateLocalDataSource>(),
        )
    }
}

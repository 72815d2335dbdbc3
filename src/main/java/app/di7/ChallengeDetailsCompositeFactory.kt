package app.di7

import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// kind 0 builds the composite challenge details view model, any other value the force update remote data source.
class ChallengeDetailsCompositeFactory(
    private val kind: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Any kind but 0, negatives included, yields the remote data source built from the scope's
     * RemoteConfigSource. Callers must cast the Any result.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = when (kind) {
        0 -> AndroidChallengeDetailsCompositeViewModel(scope.get<ChallengeDetailsCompositeViewModel>())
        else -> DefaultForceUpdateRemoteDataSource(scope.get<RemoteConfigSource>())
    }
}

/*
 * For variant 0, wraps the age verification landing view model resolved from the Koin scope in its
 * Android view model. Any other variant builds the default shopper segments repository from two
 * resolved sources, remote first and in-memory local second, matching the constructor's argument
 * order. The parameters holder is never read.
 */
package app.di.modules

import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRemoteDataSource
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRepository
import com.caltano.platform.data.auth.segments.InMemoryShopperSegmentsLocalDataSource
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationLandingViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationLandingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LandingViewModelDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (variant) {
        // Each lookup uses no qualifier and no parameters, so only the default binding of each
        // class in the scope is used.
        0 -> AndroidAgeVerificationLandingViewModel(p1.get<AgeVerificationLandingViewModel>(null, null))
        else -> DefaultShopperSegmentsRepository(
            p1.get<DefaultShopperSegmentsRemoteDataSource>(null, null),
            p1.get<InMemoryShopperSegmentsLocalDataSource>(null, null)
        )
    }
}

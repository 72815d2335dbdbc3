/*
 * Resolves RewardPointsHistoryDetailsViewModel from the Koin scope and wraps it in
 * AndroidRewardPointsHistoryDetailsViewModel, returned as Any; the parameters holder is never
 * read.
 */
package app.di7

import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryDetailsViewModel
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RewardPointsHistoryDetailsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = AndroidRewardPointsHistoryDetailsViewModel(
        scope.get<RewardPointsHistoryDetailsViewModel>(),
    )
}

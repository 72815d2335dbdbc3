/*
 * Serves as a two-argument callback chosen by caseIndex. Case 0 forwards an id and a flag to the
 * interstitial placement's ignoreViewEvent. Any other index resolves a ChallengeListViewModel from
 * a Koin Scope and wraps it in an AndroidChallengeListViewModel.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeListViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChallengeListViewModelFactory(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                // Returns whatever ignoreViewEvent returns. The casts throw if the arguments are
                // not a String and a Boolean.
                SwiftlyAdPlacementViewState.Interstitial.ignoreViewEvent(p1 as String, p2 as kotlin.Boolean)
                
            }
            else -> {
                p1 as Scope
                p2 as ParametersHolder
                // The wrapped view model comes from the scope with no qualifier or parameters, and
                // the ParametersHolder is not read.
                AndroidChallengeListViewModel(
                    vm = p1.get<ChallengeListViewModel>(
                        ChallengeListViewModel::class,
                        null,
                        null
                    )
                )
            }
        }
    }
}

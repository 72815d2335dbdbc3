/*
 * Serves three roles by branch: a string tap that logs, a lazy-list builder that adds five sample
 * reward-card items, and a reducer that clears the sign-up error on account state.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.ComposableSingletons
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.util.logger

class RewardCardListLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                p1 as String

                logger.d { "did tap" }
            }
            1 -> {
                p1 as LazyListScope
                // Each call adds one item in this order, so a single run shows five cards from
                // innerLambda1 to innerLambda5, and the branch returns Unit.
                p1.item(content = ComposableSingletons.SwiftlyRewardCardSampleScreenKt.innerLambda1)
                p1.item(content = ComposableSingletons.SwiftlyRewardCardSampleScreenKt.innerLambda2)
                p1.item(content = ComposableSingletons.SwiftlyRewardCardSampleScreenKt.innerLambda3)
                p1.item(content = ComposableSingletons.SwiftlyRewardCardSampleScreenKt.innerLambda4)
                p1.item(content = ComposableSingletons.SwiftlyRewardCardSampleScreenKt.innerLambda5)
            }
            else -> {
                p1 as UpdateShopperAccountModelState
                p1.copy(signUpError = null)
            }
        }
    }
}

/*
 * Packs three one-argument callbacks into one Function1 chosen by kind: kind 0 hands a view to a
 * nullable banner callback, kind 1 logs a breadcrumb for an error and returns the same error, and
 * any other kind copies a reward list state with the target list as its featured rewards.
 */
package ads.callbacks

import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

internal class AdViewLambda(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An AdView that is not a BannerAdView reaches the callback as null, and a null
                // target skips the call.
                val view = p1 as AdView?
                (target as Function1<BannerAdView?, Unit>?)?.invoke(view as? BannerAdView)
                return Unit
            }
            1 -> {
                val error = p1 as Error?
                (target as ShopperAccountFirebaseSessionRepository).swiftlyLogger.breadcrumb("FB no shopperID: $error")
                return error
            }
            else -> return (p1 as RewardListModelState).copy(featuredRewards = target as List<Reward>)
        }
    }
}

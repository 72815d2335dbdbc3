/*
 * Packs two callbacks into one Function1 chosen by kind. Kind 0 passes a loaded BannerAdView,
 * together with the banner's slot id, to a response handler. Any other kind folds an activation
 * result into a reward list state: it takes the ending balance as points, rewrites the reward that
 * matches the target, and clears the activating id.
 */
package ads.callbacks

import app.ads.BannerResponseHandler
import app.rewards.ActivateRewardTransform
import app.callbacks.CallbackAdapter
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.domain.loyalty.models.rewards.ActivatedRewardResult
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState
import com.caltano.platform.util.replaceItemMatching
import com.caltano.platform.privivan.model.BannerAd

class BannerAdLambda(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (payload as BannerResponseHandler)(
                (target as BannerAd).slotId,
                p1 as BannerAdView,
            )
            // Kind 0 yields Unit, while the else branch returns a copied state and leaves p1
            // itself unchanged.
            Unit
        }
        else -> (p1 as RewardListModelState).copy(
            points = (payload as ActivatedRewardResult).endingBalance,
            rewards = (p1).rewards.replaceItemMatching(
                predicate = CallbackAdapter(
                    outer = target as Reward,
                    kind = 3,
                ),
                transform = ActivateRewardTransform(),
            ),
            activatingRewardId = null,
        )
    }
}

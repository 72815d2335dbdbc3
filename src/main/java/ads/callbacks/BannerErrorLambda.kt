/*
 * Kind 0 reports a banner error to a two-string callback as the ad id, then the incoming message.
 * Any other kind returns the view model's current state with its rewards replaced by the stored
 * list.
 */
package ads.callbacks

import com.caltano.platform.ui.loyalty.rewards.list.DefaultRewardListViewModel
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.privivan.model.BannerAd

class BannerErrorLambda(
    private val kind: Int,
    private val callback: Any,
    private val data: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (callback as Function2<String, String, Unit>)(
            (data as BannerAd).adId,
            p1 as String,
        )
        else -> (callback as DefaultRewardListViewModel).modelState.copy(
            rewards = data as List<Reward>,
        )
    }
}

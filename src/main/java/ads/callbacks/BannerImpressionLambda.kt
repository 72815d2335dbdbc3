/*
 * Kind 0 calls a two-string callback with the incoming string first and the banner's ad id second,
 * the reverse of BannerErrorLambda's order. Any other kind returns the view model's state copied
 * with the stored reward list.
 */
package ads.callbacks

import com.caltano.platform.ui.loyalty.rewards.list.DefaultRewardListViewModel
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.privivan.model.BannerAd

class BannerImpressionLambda(
    private val kind: Int,
    private val callback: Any,
    private val data: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (callback as Function2<String, String, Unit>)(
            p1 as String,
            (data as BannerAd).adId,
        )
        else -> (callback as DefaultRewardListViewModel).modelState.copy(
            rewards = data as List<Reward>,
        )
    }
}

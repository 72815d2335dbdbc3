package ads.callbacks

import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.privivan.model.BannerAd

class BannerUrlCallback(
    private val callback: Function3<Any?, Any?, Any?, Unit>,
    private val bannerAd: BannerAd,
) : Function2<String, AdType, Unit> {
    /**
     * Prepends the banner's placement id so the three-argument callback can tell which ad fired.
     */
    override fun invoke(p1: String, p2: AdType) {
        callback(bannerAd.placementId, p1, p2)
    }
}

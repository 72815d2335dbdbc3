package app.ads

import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.privivan.PrivivanMultipleAdRequest
import com.caltano.platform.privivan.model.BannerAd
import kotlin.jvm.internal.Ref

/**
 * Forwards every banner load callback, with the counter, maps, result holder and ad list it was
 * built with, to PrivivanMultipleAdRequest.onAdLoaded.
 */
class BannerResponseHandler(
    val request: PrivivanMultipleAdRequest,
    val counter: Ref.IntRef,
    val slotIndexMap: LinkedHashMap<String, Int>,
    val responseMap: LinkedHashMap<Int, BannerAdView>,
    val timeoutSeconds: Int,
    val resultRef: Ref.ObjectRef<String?>,
    val ads: ArrayList<BannerAd>,
    val onComplete: MultiAdsLoadedCallback
) : Function2<String, BannerAdView, Unit> {
    override fun invoke(
        id: String,
        view: BannerAdView
    ) = PrivivanMultipleAdRequest.onAdLoaded(
        request,
        counter,
        slotIndexMap,
        responseMap,
        timeoutSeconds,
        resultRef,
        ads,
        onComplete,
        id,
        view
    )
}

/*
 * Finishes a multi-ad request once, on whichever call reaches it first. Under the request's lock
 * it marks the request completed and builds a map from placement id to loaded view, in slot-index
 * order. It then reports each ad whose slot never got a view to the timeout handler. Finally it
 * cleans up the request and hands the map to the completion callback.
 */
package app.ads

import app.ads3.BannerAdLoadFailureHandler
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.privivan.PrivivanMultipleAdRequest
import com.caltano.platform.privivan.model.BannerAd
import java.util.TreeMap

class AdRequestCompletion(
    val request: PrivivanMultipleAdRequest,
    val slotIndexMap: LinkedHashMap<Int, BannerAdView>,
    val bannerAds: ArrayList<BannerAd>,
    val onComplete: MultiAdsLoadedCallback,
    val keyMap: LinkedHashMap<String, Int>,
    val onTimeout: BannerAdLoadFailureHandler,
    val timeoutSeconds: Int
) : Function0<Unit> {
    override fun invoke() {
        synchronized(request) {
            // Later invocations find completed already set and do nothing, so the timeout reports
            // and onComplete happen at most once.
            if (!request.completed) {
                request.completed = true
                // Pair each loaded view, in slot order, with the ad whose slot index it was stored under
                val map = TreeMap(slotIndexMap).values.map {
                    val adView = it as BannerAdView
                    val ad = bannerAds.firstOrNull {
                        keyMap[it.placementId] == slotIndexMap.entries.firstOrNull { it.value == adView }?.key
                    }
                    // A view with no matching ad gets an empty key and is dropped by the filter
                    // below; for example, a view in slot 2 with no ad keyed to 2 is discarded.
                    ad?.placementId.orEmpty() to it
                }.toMap()
                    .filter { it.key.isNotEmpty() }

                // Ads missing from keyMap are skipped, not reported.
                bannerAds.forEach { ad ->
                    keyMap[ad.placementId]?.let {
                        if (!slotIndexMap.containsKey(it)) {
                            onTimeout(
                                ad.placementId,
                                "Timeout, Privivan didn't respond back under $timeoutSeconds seconds"
                            )
                        }
                    }
                }

                // Cleanup runs before onComplete, so the callback sees an already finished
                // request.
                request.cleanup()

                onComplete(map)
            }
        }
    }
}

/*
 * Coordinates several banner ad loads that compete for one slot. Each load success or failure
 * increments a shared counter under the request's lock. Once the counter reaches the expected
 * total, the lowest-numbered priority among the received views becomes the leader, and every
 * received view starts its lazy load. When the leader's lazy load reports back through
 * completeWithRankedAds, all received views go to the callback, keyed by placementId in priority
 * order. Completion happens at most once and also cleans up the inherited timer.
 */
package com.caltano.platform.privivan

import app.ads.MultiAdsLoadedCallback
import app.ads3.BannerAdLoadFailureHandler
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.privivan.model.BannerAd
import java.util.TreeMap
import kotlin.jvm.internal.Ref

class PrivivanMultipleAdRequest : PrivivanRequestTimer() {

    /**
     * Set once by safeCompleteAdLoading. After that, load and failure callbacks stop counting and
     * the callback is not run again.
     */
    @Volatile
    internal var completed = false

    /**
     * Makes the leader selection in handleReceivedAds run only once, even when several callbacks
     * see the final count.
     */
    @Volatile
    private var adsHandled = false

    /**
     * Gate for completeWithRankedAds: nothing completes through it until handleReceivedAds has
     * chosen a leader.
     */
    @Volatile
    private var winnerSelected = false

    companion object {
        fun onAdLoaded(
            request: PrivivanMultipleAdRequest,
            receivedAdsCount: Ref.IntRef,
            adPriorityMap: LinkedHashMap<String, Int>,
            receivedAdViews: LinkedHashMap<Int, BannerAdView>,
            totalAds: Int,
            totalLeaderAdId: Ref.ObjectRef<String?>,
            ads: ArrayList<BannerAd>,
            completion: MultiAdsLoadedCallback,
            adId: String,
            adView: BannerAdView?,
        ) {
            synchronized(request) {
                if (!request.completed) {
                    receivedAdsCount.element += 1
                    if (adView != null) {
                        // Views are stored under their priority from adPriorityMap. An adId
                        // missing from that map is still counted, but its view is dropped.
                        adPriorityMap[adId]?.let { receivedAdViews[it] = adView }
                    }
                }
            }
            handleReceivedAds(
                request,
                receivedAdsCount,
                totalAds,
                receivedAdViews,
                totalLeaderAdId,
                ads,
                completion
            )
        }

        fun onTimeoutFinished(
            leaderLoaderCancel: () -> Unit,
            request: PrivivanMultipleAdRequest,
            receivedAdsCount: Ref.IntRef,
            totalAds: Int,
            receivedAdViews: LinkedHashMap<Int, BannerAdView>,
            totalLeaderAdId: Ref.ObjectRef<String?>,
            ads: ArrayList<BannerAd>,
            completion: MultiAdsLoadedCallback
        ) {
            handleReceivedAds(
                request,
                receivedAdsCount,
                totalAds,
                receivedAdViews,
                totalLeaderAdId,
                ads,
                completion
            )
            // Runs after the check, whether or not the check chose a leader. handleReceivedAds
            // still does nothing unless every ad has reported.
            leaderLoaderCancel.invoke()
        }

        fun onAdLoadFailure(
            request: PrivivanMultipleAdRequest,
            onComplete: BannerAdLoadFailureHandler,
            receivedAdsCount: Ref.IntRef,
            totalAds: Int,
            receivedAdViews: LinkedHashMap<Int, BannerAdView>,
            totalLeaderAdId: Ref.ObjectRef<String?>,
            ads: ArrayList<BannerAd>,
            completion: MultiAdsLoadedCallback,
            adId: String,
            message: String
        ) {
            synchronized(request) {
                if (!request.completed) {
                    // A failure counts toward the total just like a success, so one failed ad does
                    // not hold up leader selection.
                    receivedAdsCount.element += 1
                }
            }
            // Try to handle received ads at this point
            handleReceivedAds(
                request,
                receivedAdsCount,
                totalAds,
                receivedAdViews,
                totalLeaderAdId,
                ads,
                completion
            )
            onComplete.invoke(adId, message)
        }

        private fun handleReceivedAds(
            request: PrivivanMultipleAdRequest,
            receivedAdsCount: Ref.IntRef,
            totalAds: Int,
            receivedAdViews: LinkedHashMap<Int, BannerAdView>,
            totalLeaderAdId: Ref.ObjectRef<String?>,
            ads: ArrayList<BannerAd>,
            completion: MultiAdsLoadedCallback
        ) {
            synchronized(request) {
                // Check if we've handled all ads
                if (request.adsHandled || receivedAdsCount.element != totalAds) {
                    return
                }
                request.adsHandled = true
                // TreeMap sorts keys in ascending order, so the smallest number is the highest
                // priority. For example, keys {2, 0} give 0 as the first key.
                val sortedAds = TreeMap(receivedAdViews)
                if (sortedAds.isNotEmpty()) {
                    val highestPriorityKey = sortedAds.keys.first()
                    // The priority number is also used as an index into ads, so every priority
                    // must be a valid position in that list.
                    totalLeaderAdId.element = ads[highestPriorityKey].placementId
                    request.winnerSelected = true
                    // Every received view starts its lazy load, not only the leader's, and they
                    // start in priority order.
                    sortedAds.values.forEach { ad ->
                        ad.loadLazyAd()
                    }
                } else {
                    // No view was stored (all failed, or none mapped to a priority), so the
                    // request completes at once with an empty map.
                    request.safeCompleteAdLoading(emptyMap(), completion)
                }
            }
        }

        /**
         * Called when a lazy load finishes. Only the leader's report completes the request, and
         * the result is built from all views received so far.
         */
        fun completeWithRankedAds(
            request: PrivivanMultipleAdRequest,
            totalLeaderAdId: Ref.ObjectRef<String?>,
            receivedAdViews: LinkedHashMap<Int, BannerAdView>,
            completion: MultiAdsLoadedCallback,
            ads: ArrayList<BannerAd>,
            adPriorityMap: LinkedHashMap<String, Int>,
            adId: String
        ) {
            synchronized(request) {
                if (!request.winnerSelected || adId != totalLeaderAdId.element) return
                // For each view in priority order, looks up its priority key, then finds the ad
                // whose placementId maps to that key. Views with no match get an empty key and are
                // filtered out. associateBy keeps the priority order.
                val result = TreeMap(receivedAdViews).values
                    .associateBy { bannerAdView ->
                        ads.find { bannerAd ->
                            adPriorityMap[bannerAd.placementId] == receivedAdViews.entries.find { it.value == bannerAdView }?.key
                        }?.placementId ?: ""
                    }
                    .filterKeys { it.isNotEmpty() }

                request.safeCompleteAdLoading(result, completion)
            }
        }
    }

    /**
     * Calls cleanup and then the callback, at most once. cleanup cancels the timer and its scope.
     */
    private fun safeCompleteAdLoading(
        result: Map<String, BannerAdView>,
        completion: MultiAdsLoadedCallback
    ) {
        synchronized(this) {
            if (!completed) {
                completed = true
                cleanup()
                completion(result)
            }
        }
    }
}

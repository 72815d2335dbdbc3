/*
 * Requests a list of banner ads at the same time and ranks the views that load by their position
 * in the input list. It keeps the final set in bannerAds, where show reads it by index.
 * loadBackfills creates and starts one view per ad. It routes each SDK callback into
 * PrivivanMultipleAdRequest's helpers together with shared mutable state: loaded views by
 * priority, the count of answers and the leader id. It also starts a timeout. The local completion
 * is handed to every helper; it replaces bannerAds and reports success or failure. release ends
 * the request and destroys the kept views.
 */
package com.caltano.platform.privivan

import android.content.Context
import app.ads.AdRequestCompletion
import app.ads.MultiAdsLoadedCallback
import app.ads3.BannerAdLoadFailureHandler
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.privivan.ext.createView
import com.caltano.platform.privivan.model.BannerAd
import com.caltano.platform.privivan.model.MultipleBannerAd
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType
import kotlin.jvm.internal.Ref

class DefaultPrivivanMultipleBannerAd(
    val seatId: Int,
    val multiRequestTimeout: Int
) {

    /**
     * show indexes into this map's iteration order, so the order the completion result is inserted
     * in decides which view each index returns.
     */
    val bannerAds: MutableMap<String, BannerAdView> = mutableMapOf()

    /**
     * Holds the request of the latest loadBackfills call so that release can end it.
     */
    private var request: PrivivanMultipleAdRequest? = null

    fun show(index: Int): Pair<String, BannerAdView>? {
        // Walks the entries in iteration order. A negative or out-of-range index returns null
        // instead of throwing.
        val ad = bannerAds.entries.elementAtOrNull(index)
        return ad?.let { Pair(it.key, it.value) }
    }

    /**
     * Requests every banner at once, lazily: once all have answered (or the timeout has passed) the
     * highest-priority one (the first in [ads] that loaded) is rendered, and the batch completes with
     * the loaded views in priority order.
     */
    fun loadBackfills(
        context: Context,
        bannerAds: List<BannerAd>,
        onAdsLoaded: (MultipleBannerAd) -> Unit,
        onAdClick: (String, String, AdActionType, AdType) -> Unit,
        onAdLoadStart: (String, String) -> Unit,
        onAdLoadSuccess: (String, String) -> Unit,
        onAdLoadFailure: BannerAdLoadFailureHandler,
        onAdImpressed: (String, String?, String?) -> Unit,
        onMultiAdRequestCompleted: () -> Unit,
        onMultiAdRequestFailed: (String) -> Unit,
    ) {
        // The callbacks capture this local. The field copy is only for release.
        val request = PrivivanMultipleAdRequest().also { request = it }
        // Copies the list, so later changes to the caller's list do not shift the priorities or
        // the size the callbacks see.
        val ads = ArrayList(bannerAds)
        val adPriorityMap = LinkedHashMap<String, Int>()
        // Priority is the list index. For example, placements [A, B, C] give A→0, B→1 and C→2. A
        // duplicate placementId keeps its last index.
        ads.forEachIndexed { index, ad -> adPriorityMap[ad.placementId] = index }
        // Keyed by priority. LinkedHashMap keeps the order in which views are added, not their
        // priority order.
        val receivedAdViews = LinkedHashMap<Int, BannerAdView>()
        // These Ref holders let every callback of this batch update the same counter and leader
        // id.
        val receivedAdsCount = Ref.IntRef()
        val leaderAdId = Ref.ObjectRef<String?>()
        // Runs when the batch finishes. It replaces the stored views with the result and reports
        // failure only when the result is empty. It calls onAdsLoaded with the result size in both
        // cases.
        val completion: MultiAdsLoadedCallback = { result ->
            this.bannerAds.clear()
            this.bannerAds.putAll(result)
            if (result.isEmpty()) onMultiAdRequestFailed("No banner ad loaded") else onMultiAdRequestCompleted()
            onAdsLoaded(MultipleBannerAd(result.size, true))
        }
        // Creates one view per ad. All of their callbacks share the same request and state.
        ads.forEach { ad ->
            val view = ad.createView(
                context = context,
                onAdLoaded = {
                    PrivivanMultipleAdRequest.completeWithRankedAds(
                        request, leaderAdId, receivedAdViews, completion, ads, adPriorityMap, ad.placementId
                    )
                },
                onAdClick = { placementId, url, type -> onAdClick(placementId, url, AdActionType.NavigateUrl, type) },
                onAdLoadSuccess = { onAdLoadSuccess(it, it) },
                onAdLoadFailure = { placementId, message ->
                    PrivivanMultipleAdRequest.onAdLoadFailure(
                        request, onAdLoadFailure, receivedAdsCount, ads.size, receivedAdViews, leaderAdId, ads,
                        completion, placementId, message
                    )
                },
                onAdImpressed = { impressionId, placementId -> onAdImpressed(placementId, placementId, impressionId) },
                completion = { loadedView ->
                    PrivivanMultipleAdRequest.onAdLoaded(
                        request, receivedAdsCount, adPriorityMap, receivedAdViews, ads.size, leaderAdId, ads,
                        completion, ad.placementId, loadedView
                    )
                },
            )
            // Reports the start right before this ad's load is triggered.
            onAdLoadStart(ad.placementId, ad.placementId)
            view.loadAd()
        }
        // After the timeout the batch completes with what has loaded; ads that never answered are
        // reported as failed.
        request.startTimer(multiRequestTimeout) {
            // Receives the same shared state as the load callbacks, so the timeout works from
            // whatever had arrived by then.
            PrivivanMultipleAdRequest.onTimeoutFinished(
                AdRequestCompletion(
                    request, receivedAdViews, ads, completion, adPriorityMap, onAdLoadFailure, multiRequestTimeout
                ),
                request, receivedAdsCount, ads.size, receivedAdViews, leaderAdId, ads, completion
            )
        }
    }

    /** Ends the pending request and destroys the loaded views. */
    fun release() {
        // request is null if loadBackfills was never called.
        request?.cleanup()
        // Destroys each view before the map is cleared.
        bannerAds.values.forEach { it.activityOnDestroy() }
        bannerAds.clear()
    }
}

/*
 * Builds a BannerAdView from a BannerAd's settings: placement, sizes, refresh interval, layout
 * flags and targeting keywords. It also wires the SDK listener events to callbacks that carry the
 * ad's placementId.
 */
package com.caltano.platform.privivan.ext

import android.content.Context
import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.AdSize
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.privivan.PrivivanAdListener
import com.caltano.platform.privivan.model.BannerAd

/**
 * Every listener event is relabelled with this ad's placementId, and events from views that are
 * not banners are dropped by the safe casts. A null failure code or impression value becomes an
 * empty string. Argument order differs between callbacks: failure passes placementId first, while
 * impression passes it second.
 */
internal fun BannerAd.createView(
    context: Context,
    onAdLoaded: (BannerAdView) -> Unit,
    onAdClick: (String, String, AdType) -> Unit,
    onAdLoadSuccess: (String) -> Unit,
    onAdLoadFailure: (String, String) -> Unit,
    onAdImpressed: (String, String) -> Unit,
    completion: ((BannerAdView) -> Unit)?,
): BannerAdView = BannerAdView(context).apply {
    setPlacementID(placementId)

    /**
     * set supported ad sizes
     */
    setAdSizes(ArrayList(sizes.map { AdSize(it.first, it.second) }))

    // create listener
    setAdListener(
        PrivivanAdListener(
            onLoaded = { (it as? BannerAdView)?.let(onAdLoaded) },
            onAdRequestFailed = {},
            onAdClick = { url, type -> onAdClick(placementId, url, type) },
            onAdLoadSuccess = { onAdLoadSuccess(placementId) },
            onAdLoadFailure = { onAdLoadFailure(placementId, it?.toString().orEmpty()) },
            onAdImpressed = { onAdImpressed(it?.toString().orEmpty(), placementId) },
            onLazyAdLoaded = completion?.let { lazyLoaded -> { view -> (view as? BannerAdView)?.let(lazyLoaded) } },
        )
    )

    // Set standard parameters
    autoRefreshInterval = refreshIntervalSeconds * 1000
    setAdAlignment(BannerAdView.AdAlignment.CENTER)
    // Clicks return the URL to the listener instead of opening it, which is how onAdClick receives
    // the url and type.
    clickThroughAction = ANClickThroughAction.RETURN_URL

    setResizeAdToFitContainer(true)
    expandsToFitScreenWidth = true
    allowVideoDemand = true

    // lazy loading is only used when a completion callback is given
    if (completion != null) {
        // With lazy load on, the view waits for loadLazyAd, as called from
        // PrivivanMultipleAdRequest, and then reports through completion.
        enableLazyLoad()
    }

    // target parameters
    targeting.forEach { (key, values) ->
        values.forEach {
            // Each value under a key is added as its own keyword, so a key with three values adds
            // three keywords and an empty list adds none.
            addCustomKeywords(
                key,
                it,
            )
        }
    }
}

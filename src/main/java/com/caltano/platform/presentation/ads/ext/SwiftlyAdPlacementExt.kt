/*
 * Maps domain ad placements to UI view states and derives identifier strings for them. asViewState
 * branches on the placement subtype, builds image, banner or interstitial view states, and passes
 * the caller's click, impression, view and load callbacks through to the resulting placement view
 * state. getAdId gives both the adsViewed lookup key for image ads and the id of single banners
 * and interstitials, so changing its format changes which adsViewed entries match. getImpressionId
 * has the same shape but uses instance ids for image ads, and asAdAspectRatio turns ratio strings
 * into the UI enum.
 */
package com.caltano.platform.presentation.ads.ext

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdEmpty
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyInterstitialAd
import com.caltano.platform.presentation.ads.IdentifiableImageSource
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdAspectRatio
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.AdSize
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyBannerAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyInterstitialAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState

/**
 * Converts this ad placement to its view state, or null for an empty placement.
 */
public fun SwiftlyAdPlacement.asViewState(
    adImageSources: List<IdentifiableImageSource>,
    adsViewed: Map<String, Boolean>,
    onClick: (String, String, AdActionType, AdType) -> Unit,
    onImpressionEvent: (String, String?, String?) -> Unit,
    onViewEvent: (String, Boolean) -> Unit,
    onAdComplete: (placementId: String) -> Unit,

    userId: String,
    appInstallId: String,

    // Load events
    loadingStrategy: AdLoadingStrategy,
    onAdLoadStart: (adId: String, timestamp: String) -> Unit,
    onAdLoadSuccess: (adId: String, placementId: String) -> Unit,
    onAdLoadFailure: (placementId: String, errorReason: String, timestamp: String) -> Unit,
    onVisibilityChanged: (String, Boolean) -> Unit,
    onMultiAdRequestCompleted: () -> Unit,
    onMultiAdRequestFailed: (placementId: String) -> Unit,
): SwiftlyAdPlacementViewState? {
    // The when covers every placement subtype; only SwiftlyAdEmpty yields null, and every other
    // branch returns a placement view state.
    return when (this) {
        is SwiftlyAd -> {
            val imageUrl = adData.url
            // The image source is found by matching adId; when nothing matches, image stays null
            // while the url is still passed, and with duplicate ids the first entry wins.
            val imageSource = adImageSources.firstOrNull { it.id == adData.adId }?.imageSource
            val aspectRatio = adData.aspectRatio.asAdAspectRatio()
            // isViewed looks up adsViewed by getAdId(), which for a single ad is its adId; a
            // missing key counts as not viewed.
            val adViewState = SwiftlyAdViewState(
                id = adData.adId,
                url = imageUrl,
                image = imageSource,
                aspectRatio = aspectRatio,
                isViewed = adsViewed[getAdId()] ?: false,
            )

            SwiftlyAdPlacementViewState.Single(
                id = adData.adId,
                ad = adViewState,
                onClick = onClick,
                onImpressionEvent = onImpressionEvent,
                onViewEvent = onViewEvent,
            )
        }

        is SwiftlyAdCarousel -> {
            // Each carousel entry is converted the same way as a single ad, so the list keeps the
            // order of ads and is empty for an empty carousel.
            val contentListViewState = ads.map { ad ->
                val imageUrl = ad.adData.url
                val imageSource = adImageSources.firstOrNull { it.id == ad.adData.adId }?.imageSource
                val aspectRatio = ad.adData.aspectRatio.asAdAspectRatio()
                SwiftlyAdViewState(
                    id = ad.adData.adId,
                    url = imageUrl,
                    image = imageSource,
                    aspectRatio = aspectRatio,
                    isViewed = adsViewed[ad.getAdId()] ?: false,
                )
            }

            // The placement id is the carousel's own adId, not the composite string that getAdId()
            // builds from its children.
            SwiftlyAdPlacementViewState.Multiple(
                id = adId,
                ads = contentListViewState,
                onClick = onClick,
                onImpressionEvent = onImpressionEvent,
                onViewEvent = onViewEvent,
            )
        }

        SwiftlyAdEmpty -> null
        is SwiftlyBannerAd -> {
            // The view state id comes from getAdId(), which is bannerAdData.placementId, while
            // placementId carries the external id; the tracker is keyed by that external id with a
            // minimumVisibilityPercentage of 0.10f.
            val adViewState = SwiftlyBannerAdViewState(
                id = getAdId(),
                placementId = this.bannerAdData.externalPlacementId,
                adSizeList = this.bannerAdData.adSizeList.map { adSizeInput ->
                    AdSize(width = adSizeInput.width, height = adSizeInput.height)
                },
                autoRefreshIntervalInSeconds = this.bannerAdData.autoRefreshIntervalInSeconds,
                customKeywords = this.bannerAdData.toCustomKeywords(),
                visibilityTrackerViewState = SwiftlyVisibilityTrackerViewState(
                    id = this.bannerAdData.externalPlacementId,
                    minimumVisibilityPercentage = 0.10f,
                ),
                loadingStrategy = loadingStrategy,
            )
            // The single banner receives the load callbacks plus the user and install ids
            // alongside its banner view state.
            SwiftlyAdPlacementViewState.SingleBanner(
                id = getAdId(),
                onClick = onClick,
                bannerState = adViewState,
                userId = userId,
                appInstallId = appInstallId,
                onAdLoadStart = onAdLoadStart,
                onAdLoadSuccess = onAdLoadSuccess,
                onAdLoadFailure = onAdLoadFailure,
                onImpressionEvent = onImpressionEvent,
            )
        }

        is SwiftlyBannerAdCarousel -> {

            // Each banner gets its own view state keyed by its bannerAdData.placementId, and each
            // visibility tracker reports to onVisibilityChanged under the banner's external
            // placement id.
            val adViewStateList = ads.map { ad ->
                SwiftlyBannerAdViewState(
                    id = ad.bannerAdData.placementId,
                    placementId = ad.bannerAdData.externalPlacementId,
                    adSizeList = ad.bannerAdData.adSizeList.map { adSizeInput ->
                        AdSize(width = adSizeInput.width, height = adSizeInput.height)
                    },
                    autoRefreshIntervalInSeconds = ad.bannerAdData.autoRefreshIntervalInSeconds,
                    customKeywords = ad.bannerAdData.toCustomKeywords(),
                    visibilityTrackerViewState = SwiftlyVisibilityTrackerViewState(
                        id = ad.bannerAdData.externalPlacementId,
                        minimumVisibilityPercentage = 0.10f,
                        onVisibilityChanged = onVisibilityChanged,
                    ),
                    loadingStrategy = loadingStrategy,
                )
            }

            // Passes the carousel's multiRequestTimeout together with the completion and failure
            // callbacks for the multi-ad request; unlike the other branches, no id argument is
            // given here.
            SwiftlyAdPlacementViewState.MultipleBanner(
                onClick = onClick,
                bannerStateList = adViewStateList,
                userId = userId,
                appInstallId = appInstallId,
                multiRequestTimeout = multiRequestTimeout,
                onAdLoadStart = onAdLoadStart,
                onAdLoadSuccess = onAdLoadSuccess,
                onAdLoadFailure = onAdLoadFailure,
                onMultiAdRequestCompleted = onMultiAdRequestCompleted,
                onMultiAdRequestFailed = onMultiAdRequestFailed,
                onImpressionEvent = onImpressionEvent,
            )
        }

        is SwiftlyInterstitialAd -> {
            val adViewState = SwiftlyInterstitialAdViewState(
                id = getAdId(),
                placementId = this.externalPlacementId,
                requestTimeout = this.requestTimeout,
                autoCollapseTimeout = this.autoCollapseTimeout,
                customKeywords = buildMap {
                    // The targeting_segments keyword is added only when segmentIds is non-empty,
                    // so an interstitial without segments gets an empty customKeywords map.
                    if (segmentIds.isNotEmpty()) {
                        put("targeting_segments", segmentIds)
                    }
                },
            )

            // Only this branch uses onAdComplete, handing it over as onCompleteEvent.
            SwiftlyAdPlacementViewState.Interstitial(
                id = getAdId(),
                interstitialState = adViewState,
                onClick = onClick,
                onCompleteEvent = onAdComplete,
                userId = userId,
                appInstallId = appInstallId,
                onAdLoadStart = onAdLoadStart,
                onAdLoadSuccess = onAdLoadSuccess,
                onAdLoadFailure = onAdLoadFailure,
                onImpressionEvent = onImpressionEvent,
            )
        }
    }
}

/**
 * Matching is exact on the string, so values such as "2 : 1" or "16:9" fall through to TwoToOne
 * like any unknown ratio.
 */
private fun String.asAdAspectRatio(): AdAspectRatio = when (this) {
    "2:1" -> AdAspectRatio.TwoToOne
    "1:1" -> AdAspectRatio.OneToOne
    "4:1" -> AdAspectRatio.FourToOne
    else -> AdAspectRatio.TwoToOne // Default fallback
}

/**
 * Image ads use adId, banners, banner carousels and interstitials use their placementId, and an
 * empty placement gives an empty string.
 */
public fun SwiftlyAdPlacement.getAdId(): String {
    return when (this) {
        is SwiftlyAd -> this.adData.adId
        is SwiftlyAdCarousel -> {
            val carouselIds = this.ads.map { it.adData.adId }
            // A non-empty carousel joins child ids and its own id through List.toString; children
            // a and b with carousel id c give "[a, b, c]".
            if (carouselIds.isNotEmpty()) {
                (carouselIds + this.adId).toString()
            } else {
                // An empty carousel falls back to its plain adId, without brackets.
                this.adId
            }
        }

        is SwiftlyBannerAd -> this.bannerAdData.placementId
        is SwiftlyBannerAdCarousel -> this.placementId
        is SwiftlyInterstitialAd -> this.placementId
        SwiftlyAdEmpty -> ""
    }
}

/**
 * Image ads use instance ids here instead of ad ids, while banners, banner carousels and
 * interstitials return the same placementId as getAdId, so their impression and ad ids are equal.
 */
public fun SwiftlyAdPlacement.getImpressionId(): String {
    return when (this) {
        is SwiftlyAd -> this.adData.adInstanceId
        is SwiftlyAdCarousel -> {
            val carouselIds = this.ads.map { it.adData.adInstanceId }
            // Same composite rule as getAdId: instance ids x and y with carousel instance id z
            // give "[x, y, z]", and no children give just z.
            if (carouselIds.isNotEmpty()) {
                (carouselIds + this.adInstanceId).toString()
            } else {
                this.adInstanceId
            }
        }

        is SwiftlyBannerAd -> this.bannerAdData.placementId
        is SwiftlyBannerAdCarousel -> this.placementId
        is SwiftlyInterstitialAd -> this.placementId
        SwiftlyAdEmpty -> ""
    }
}

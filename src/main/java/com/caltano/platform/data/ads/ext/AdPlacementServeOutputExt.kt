/*
 * Turns an ad-serve response into placement models by first splitting its ads into those whose
 * placement id contains ':' and those whose id does not. The first ad without ':' acts as a host,
 * and its ad type, matched by name against SwiftlyAdPlacementType, decides whether it becomes a
 * carousel, a single banner, an interstitial or SwiftlyAdEmpty. The ads with ':' are offered to
 * that host as carousel candidates. toSwiftlyAdPlacement returns one placement and forwards a
 * search term. toSwiftlyAdPlacements can return several placements when the host is a map or list
 * collection, and it passes no search term.
 */
package com.caltano.platform.data.ads.ext

import com.caltano.platform.data.ads.models.SwiftlyAdPlacementType
import com.caltano.platform.domain.ads.models.AdSize
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyInterstitialAd
import com.caltano.platform.domain.ads.models.SwiftlyBannerAdData
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutputAdsInner

/**
 * The match against enum constant names is exact and case-sensitive, so a null or unmatched
 * ad.type yields Unknown. Names are unique, so at most one constant can match even though the loop
 * never stops early.
 */
private fun getPlacementType(inner: AdPlacementServeOutputAdsInner): SwiftlyAdPlacementType {
    val typeStr = inner.ad.type ?: ""
    var unknown = SwiftlyAdPlacementType.Unknown
    SwiftlyAdPlacementType.values().forEach {
        if (it.name == typeStr) {
            unknown = it
        }
    }
    return unknown
}

/**
 * A missing external placement id becomes "" and missing sizes become an empty list. Segment
 * ids always start empty.
 */
private fun toSwiftlyAd(
    inner: AdPlacementServeOutputAdsInner,
    autoRefreshIntervalInSeconds: Int,
    searchTerm: String?,
): SwiftlyBannerAd = SwiftlyBannerAd(
    SwiftlyBannerAdData(
        placementId = inner.placementId,
        externalPlacementId = inner.ad.externalPlacementId ?: "",
        adSizeList = inner.ad.sizes?.map {
            AdSize(it.width, it.height)
        } ?: emptyList(),
        categoryId = inner.ad.categoryId,
        searchTerm = searchTerm,
        autoRefreshIntervalInSeconds = autoRefreshIntervalInSeconds,
        segmentIds = emptyList(),
    ),
)

/**
 * The two lists are disjoint: an ad with ':' in its placement id goes to the first, any other ad
 * to the second.
 */
private fun split(list: List<AdPlacementServeOutputAdsInner>): Pair<List<AdPlacementServeOutputAdsInner>, List<AdPlacementServeOutputAdsInner>> {
    val firstList = mutableListOf<AdPlacementServeOutputAdsInner>()
    val secondList = mutableListOf<AdPlacementServeOutputAdsInner>()

    // Input order is kept within each list, so first() later picks the earliest ad of that group
    // in the response.
    list.forEach {
        if (it.placementId.contains(":")) {
            firstList.add(it)
        } else {
            secondList.add(it)
        }
    }

    // first: ads whose placement id has ':'; second: ads whose placement id has no ':'
    return firstList to secondList
}

/**
 * Builds a single placement from all ads. This is the only entry point that forwards
 * searchTerm.
 */
internal fun AdPlacementServeOutput.toSwiftlyAdPlacement(
    searchTerm: String?,
    autoRefreshIntervalInSeconds: Int,
    multiRequestTimeoutInSeconds: Int,
    interstitialRequestTimeoutInSeconds: Int,
    interstitialAutoCollapseTimeoutInSeconds: Int,
): SwiftlyAdPlacement {
    // The work is delegated to the list wrapper, so the result is always exactly one placement,
    // and an empty ads list gives SwiftlyAdEmpty.
    return ads.toSwiftlyAdPlacementWrapper(
        autoRefreshIntervalInSeconds = autoRefreshIntervalInSeconds,
        searchTerm = searchTerm,
        multiRequestTimeoutInSeconds = multiRequestTimeoutInSeconds,
        interstitialRequestTimeoutInSeconds = interstitialRequestTimeoutInSeconds,
        interstitialAutoCollapseTimeoutInSeconds = interstitialAutoCollapseTimeoutInSeconds,
    )
}

/**
 * The search term is always null here. The result always holds at least one element, possibly
 * SwiftlyAdEmpty.
 */
internal fun AdPlacementServeOutput.toSwiftlyAdPlacements(
    defaultAutoRefreshIntervalInSeconds: Int,
    defaultMultiRequestTimeoutInSeconds: Int,
    defaultInterstitialRequestTimeoutInSeconds: Int,
    defaultInterstitialAutoCollapseTimeoutInSeconds: Int,
): List<SwiftlyAdPlacement> {
    // For example, ids "home", "home:1" and "home:2" give collection ads [home:1, home:2] and
    // other ads [home].
    val (foundCollectionAds, foundOtherAds) = split(ads)

    // Several placements are possible only when both groups are non-empty. Otherwise the else
    // branch builds exactly one placement from all ads.
    return if (foundOtherAds.isNotEmpty() && foundCollectionAds.isNotEmpty()) {
        val firstInner = foundOtherAds.first()

        // Only the type of the first ad without ':' is checked, and any later ads without ':' are
        // ignored on this path.
        when (getPlacementType(inner = firstInner)) {
            SwiftlyAdPlacementType.MapCollection, SwiftlyAdPlacementType.ListCollection -> {
                if (foundCollectionAds.isNotEmpty()) {
                    // Each ad with ':' becomes its own placement. With no other ads, none of them
                    // can form a carousel.
                    foundCollectionAds.map {
                        // With no carousel candidates, the wrapper's carousel branches cannot
                        // match. Each ad therefore becomes an interstitial, a banner (when it has
                        // an external id and sizes) or SwiftlyAdEmpty, so the list can contain
                        // empty entries. For example, a MapCollection host with home:1 and home:2
                        // gives two placements.
                        it.toSwiftlyAdPlacementWrapper(
                            autoRefreshIntervalInSeconds = defaultAutoRefreshIntervalInSeconds,
                            otherAds = emptyList(),
                            searchTerm = null,
                            multiRequestTimeoutInSeconds = defaultMultiRequestTimeoutInSeconds,
                            interstitialRequestTimeoutInSeconds = defaultInterstitialRequestTimeoutInSeconds,
                            interstitialAutoCollapseTimeoutInSeconds = defaultInterstitialAutoCollapseTimeoutInSeconds,
                        )
                    }
                } else {
                    listOf(
                        firstInner.toSwiftlyAdPlacementWrapper(
                            autoRefreshIntervalInSeconds = defaultAutoRefreshIntervalInSeconds,
                            otherAds = foundCollectionAds,
                            searchTerm = null,
                            multiRequestTimeoutInSeconds = defaultMultiRequestTimeoutInSeconds,
                            interstitialRequestTimeoutInSeconds = defaultInterstitialRequestTimeoutInSeconds,
                            interstitialAutoCollapseTimeoutInSeconds = defaultInterstitialAutoCollapseTimeoutInSeconds,
                        ),
                    )
                }
            }

            else -> {
                // For any other host type, all ads with ':' are offered to the host. For example,
                // a CarouselCollection host with three of them gives a single carousel of three
                // banners.
                listOf(
                    firstInner.toSwiftlyAdPlacementWrapper(
                        autoRefreshIntervalInSeconds = defaultAutoRefreshIntervalInSeconds,
                        otherAds = foundCollectionAds,
                        searchTerm = null,
                        multiRequestTimeoutInSeconds = defaultMultiRequestTimeoutInSeconds,
                        interstitialRequestTimeoutInSeconds = defaultInterstitialRequestTimeoutInSeconds,
                        interstitialAutoCollapseTimeoutInSeconds = defaultInterstitialAutoCollapseTimeoutInSeconds,
                    ),
                )
            }
        }
    } else {
        // Reached when either group is empty, and it always yields a single-element list.
        listOf(
            ads.toSwiftlyAdPlacementWrapper(
                autoRefreshIntervalInSeconds = defaultAutoRefreshIntervalInSeconds,
                searchTerm = null,
                multiRequestTimeoutInSeconds = defaultMultiRequestTimeoutInSeconds,
                interstitialRequestTimeoutInSeconds = defaultInterstitialRequestTimeoutInSeconds,
                interstitialAutoCollapseTimeoutInSeconds = defaultInterstitialAutoCollapseTimeoutInSeconds,
            ),
        )
    }
}

/**
 * The branches are checked in order and the first match wins. A CarouselCollection host with no
 * candidates falls through to the interstitial and banner checks, which test its own fields.
 */
private fun AdPlacementServeOutputAdsInner.toSwiftlyAdPlacementWrapper(
    autoRefreshIntervalInSeconds: Int,
    otherAds: List<AdPlacementServeOutputAdsInner>,
    searchTerm: String?,
    multiRequestTimeoutInSeconds: Int,
    interstitialRequestTimeoutInSeconds: Int,
    interstitialAutoCollapseTimeoutInSeconds: Int,
): SwiftlyAdPlacement {
    return when {
        (getPlacementType(this) == SwiftlyAdPlacementType.CarouselCollection && otherAds.size == 1) -> {
            // With exactly one candidate, the result is a plain banner built from that candidate
            // rather than from the host. It carries the candidate's placement id and the given
            // search term.
            toSwiftlyAd(otherAds.first(), autoRefreshIntervalInSeconds, searchTerm)
        }

        (getPlacementType(this) == SwiftlyAdPlacementType.CarouselCollection && otherAds.size > 1) -> {
            val bannerAds = otherAds
                .map {
                    // Carousel items get no search term, unlike the single-ad case.
                    toSwiftlyAd(it, autoRefreshIntervalInSeconds, null)
                }.filterIsInstance<SwiftlyBannerAd>()

            // The carousel takes the host's placement id, while each item keeps its own placement
            // id.
            SwiftlyBannerAdCarousel(
                placementId = placementId,
                multiRequestTimeout = multiRequestTimeoutInSeconds,
                ads = bannerAds,
            )
        }

        (ad.externalPlacementId?.isNotEmpty() == true && getPlacementType(this) == SwiftlyAdPlacementType.Interstitial) -> {
            // An interstitial needs only a non-empty external id, so sizes are not checked.
            // Because this branch comes first, an Interstitial ad that also has sizes still
            // becomes an interstitial.
            SwiftlyInterstitialAd(
                placementId = placementId,
                externalPlacementId = ad.externalPlacementId ?: "",
                requestTimeout = interstitialRequestTimeoutInSeconds,
                autoCollapseTimeout = interstitialAutoCollapseTimeoutInSeconds,
                segmentIds = emptyList(),
            )
        }

        (ad.externalPlacementId?.isNotEmpty() == true && !ad.sizes.isNullOrEmpty()) -> {
            // The host becomes a banner only when it has a non-empty external id and at least one
            // size. For example, external id "x" with null sizes falls to SwiftlyAdEmpty.
            toSwiftlyAd(this, autoRefreshIntervalInSeconds, searchTerm)
        }

        else -> SwiftlyAdPlacement.SwiftlyAdEmpty
    }
}

/**
 * Always returns exactly one placement for the whole list.
 */
private fun List<AdPlacementServeOutputAdsInner>.toSwiftlyAdPlacementWrapper(
    autoRefreshIntervalInSeconds: Int,
    searchTerm: String?,
    multiRequestTimeoutInSeconds: Int,
    interstitialRequestTimeoutInSeconds: Int,
    interstitialAutoCollapseTimeoutInSeconds: Int,
): SwiftlyAdPlacement {
    val (foundCollectionAds, foundOtherAds) = split(this)

    // The first ad without ':' becomes the host, and all ads with ':' are passed to it as carousel
    // candidates.
    return if (foundOtherAds.isNotEmpty()) {
        foundOtherAds.first().toSwiftlyAdPlacementWrapper(
            autoRefreshIntervalInSeconds = autoRefreshIntervalInSeconds,
            otherAds = foundCollectionAds,
            searchTerm = searchTerm,
            multiRequestTimeoutInSeconds = multiRequestTimeoutInSeconds,
            interstitialRequestTimeoutInSeconds = interstitialRequestTimeoutInSeconds,
            interstitialAutoCollapseTimeoutInSeconds = interstitialAutoCollapseTimeoutInSeconds,
        )
    } else if (foundCollectionAds.isNotEmpty()) {
        // No host exists, so only the first ad with ':' is used.
        val firstInner = foundCollectionAds.first()

        // Unlike the host path, this path does not check the external id or sizes. An Interstitial
        // gets "" when the external id is missing, and every other type, including the carousel
        // and collection types, becomes a banner.
        when (getPlacementType(inner = firstInner)) {
            SwiftlyAdPlacementType.Interstitial -> {
                SwiftlyInterstitialAd(
                    placementId = firstInner.placementId,
                    externalPlacementId = firstInner.ad.externalPlacementId ?: "",
                    requestTimeout = interstitialRequestTimeoutInSeconds,
                    autoCollapseTimeout = interstitialAutoCollapseTimeoutInSeconds,
                    segmentIds = emptyList(),
                )
            }

            else -> toSwiftlyAd(firstInner, autoRefreshIntervalInSeconds, searchTerm)
        }
    } else {
        // Reached only when the list is empty.
        SwiftlyAdPlacement.SwiftlyAdEmpty
    }
}

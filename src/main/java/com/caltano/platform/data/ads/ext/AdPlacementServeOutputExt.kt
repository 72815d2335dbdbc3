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
 * Needs an exact, case-sensitive match on the enum name. A null or unmatched type gives Unknown,
 * e.g. "Interstitial" -> Interstitial but "interstitial" -> Unknown.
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
 * A missing external placement id becomes "" and missing sizes become an empty list. Impression
 * URLs always start empty.
 */
private fun toSwiftlyAd(
    inner: AdPlacementServeOutputAdsInner,
    minItemsInWindow: Int,
    targetingAdCodes: String?,
): SwiftlyBannerAd = SwiftlyBannerAd(
    SwiftlyBannerAdData(
        placementId = inner.placementId,
        externalPlacementId = inner.ad.externalPlacementId ?: "",
        sizes = inner.ad.sizes?.map {
            AdSize(it.width, it.height)
        } ?: emptyList(),
        categoryId = inner.ad.categoryId,
        targetingAdCodes = targetingAdCodes,
        minItemsInWindow = minItemsInWindow,
        impressionUrls = emptyList(),
    ),
)

/**
 * The two lists are not disjoint: an ad without ':' that has an external id and sizes appears in
 * both.
 */
private fun split(list: List<AdPlacementServeOutputAdsInner>): Pair<List<AdPlacementServeOutputAdsInner>, List<AdPlacementServeOutputAdsInner>> {
    val firstList = mutableListOf<AdPlacementServeOutputAdsInner>()
    val secondList = mutableListOf<AdPlacementServeOutputAdsInner>()

    list.forEach {
        if (it.placementId.contains(":")) {
            firstList.add(it)
        } else {
            secondList.add(it)
        }
    }

    // first: every ad with an external placement id and sizes; second: ads whose placement id has no ':'
    val servableAds = list.filter {
        !it.ad.externalPlacementId.isNullOrBlank() && !it.ad.sizes.isNullOrEmpty()
    }

    return servableAds to secondList
}

/**
 * Builds a single placement from all ads. This is the only entry point that forwards
 * targetingAdCodes.
 */
internal fun AdPlacementServeOutput.toSwiftlyAdPlacement(
    targetingAdCodes: String?,
    minItemsInWindow: Int,
    bannerCarouselScrollSpeedS: Int,
    interstitialCooldownS: Int,
    interstitialMinItemsInWindow: Int,
): SwiftlyAdPlacement {
    return ads.toSwiftlyAdPlacementWrapper(
        minItemsInWindow = minItemsInWindow,
        targetingAdCodes = targetingAdCodes,
        bannerCarouselScrollSpeedMs = bannerCarouselScrollSpeedS,
        interstitialCooldownS = interstitialCooldownS,
        interstitialMinItemsInWindow = interstitialMinItemsInWindow,
    )
}

/**
 * Targeting codes are always null here. The result always holds at least one element, possibly
 * SwiftlyAdEmpty.
 */
internal fun AdPlacementServeOutput.toSwiftlyAdPlacements(
    minItemsInWindow: Int,
    bannerCarouselScrollSpeedS: Int,
    interstitialCooldownS: Int,
    interstitialMinItemsInWindow: Int,
): List<SwiftlyAdPlacement> {
    val (foundCollectionAds, foundOtherAds) = split(ads)

    return if (foundOtherAds.isNotEmpty() && foundCollectionAds.isNotEmpty()) {
        // Only the first ad without ':' decides the placement type. The remaining ads of that kind
        // are ignored.
        val firstInner = foundOtherAds.first()

        when (getPlacementType(inner = firstInner)) {
            SwiftlyAdPlacementType.MapCollection, SwiftlyAdPlacementType.ListCollection -> {
                if (foundCollectionAds.isNotEmpty()) {
                    // Each servable ad becomes its own placement. With no other ads, none of them
                    // can form a carousel.
                    foundCollectionAds.map {
                        it.toSwiftlyAdPlacementWrapper(
                            minItemsInWindow = minItemsInWindow,
                            otherAds = emptyList(),
                            targetingAdCodes = null,
                            bannerCarouselScrollSpeedMs = bannerCarouselScrollSpeedS,
                            interstitialCooldownS = interstitialCooldownS,
                            interstitialMinItemsInWindow = interstitialMinItemsInWindow,
                        )
                    }
                } else {
                    listOf(
                        firstInner.toSwiftlyAdPlacementWrapper(
                            minItemsInWindow = minItemsInWindow,
                            otherAds = foundCollectionAds,
                            targetingAdCodes = null,
                            bannerCarouselScrollSpeedMs = bannerCarouselScrollSpeedS,
                            interstitialCooldownS = interstitialCooldownS,
                            interstitialMinItemsInWindow = interstitialMinItemsInWindow,
                        ),
                    )
                }
            }

            else -> {
                listOf(
                    firstInner.toSwiftlyAdPlacementWrapper(
                        minItemsInWindow = minItemsInWindow,
                        otherAds = foundCollectionAds,
                        targetingAdCodes = null,
                        bannerCarouselScrollSpeedMs = bannerCarouselScrollSpeedS,
                        interstitialCooldownS = interstitialCooldownS,
                        interstitialMinItemsInWindow = interstitialMinItemsInWindow,
                    ),
                )
            }
        }
    } else {
        // Reached when either list is empty. The list overload re-splits the same ads and returns
        // one placement.
        listOf(
            foundCollectionAds.toSwiftlyAdPlacementWrapper(
                minItemsInWindow = minItemsInWindow,
                targetingAdCodes = null,
                bannerCarouselScrollSpeedMs = bannerCarouselScrollSpeedS,
                interstitialCooldownS = interstitialCooldownS,
                interstitialMinItemsInWindow = interstitialMinItemsInWindow,
            ),
        )
    }
}

/**
 * Branch order matters. A carousel host with no other ads falls through to the interstitial,
 * banner and empty checks. An interstitial needs only an external id, while a banner also needs
 * sizes.
 */
private fun AdPlacementServeOutputAdsInner.toSwiftlyAdPlacementWrapper(
    minItemsInWindow: Int,
    otherAds: List<AdPlacementServeOutputAdsInner>,
    targetingAdCodes: String?,
    bannerCarouselScrollSpeedMs: Int,
    interstitialCooldownS: Int,
    interstitialMinItemsInWindow: Int,
): SwiftlyAdPlacement {
    return when {
        (getPlacementType(this) == SwiftlyAdPlacementType.CarouselCollection && otherAds.size == 1) -> {
            // A carousel with a single ad is shown as a plain banner of that ad, not as a one-item
            // carousel.
            toSwiftlyAd(otherAds.first(), minItemsInWindow, targetingAdCodes)
        }

        (getPlacementType(this) == SwiftlyAdPlacementType.CarouselCollection && otherAds.size > 1) -> {
            val bannerAds = otherAds
                .map {
                    // Carousel items get no targeting codes, unlike the single-ad case.
                    toSwiftlyAd(it, minItemsInWindow, null)
                }.filterIsInstance<SwiftlyBannerAd>()

            SwiftlyBannerAdCarousel(
                placementId = placementId,
                scrollSpeedMs = bannerCarouselScrollSpeedMs,
                ads = bannerAds,
            )
        }

        (ad.externalPlacementId?.isNotEmpty() == true && getPlacementType(this) == SwiftlyAdPlacementType.Interstitial) -> {
            SwiftlyInterstitialAd(
                placementId = placementId,
                externalPlacementId = ad.externalPlacementId ?: "",
                interstitialCooldownS = interstitialCooldownS,
                interstitialMinItemsInWindow = interstitialMinItemsInWindow,
                impressionUrls = emptyList(),
            )
        }

        (ad.externalPlacementId?.isNotEmpty() == true && !ad.sizes.isNullOrEmpty()) -> {
            toSwiftlyAd(this, minItemsInWindow, targetingAdCodes)
        }

        else -> SwiftlyAdPlacement.SwiftlyAdEmpty
    }
}

private fun List<AdPlacementServeOutputAdsInner>.toSwiftlyAdPlacementWrapper(
    minItemsInWindow: Int,
    targetingAdCodes: String?,
    bannerCarouselScrollSpeedMs: Int,
    interstitialCooldownS: Int,
    interstitialMinItemsInWindow: Int,
): SwiftlyAdPlacement {
    val (foundCollectionAds, foundOtherAds) = split(this)

    // The first ad without ':' becomes the host, and all servable ads are passed to it as carousel
    // candidates.
    return if (foundOtherAds.isNotEmpty()) {
        foundOtherAds.first().toSwiftlyAdPlacementWrapper(
            minItemsInWindow = minItemsInWindow,
            otherAds = foundCollectionAds,
            targetingAdCodes = targetingAdCodes,
            bannerCarouselScrollSpeedMs = bannerCarouselScrollSpeedMs,
            interstitialCooldownS = interstitialCooldownS,
            interstitialMinItemsInWindow = interstitialMinItemsInWindow,
        )
    } else if (foundCollectionAds.isNotEmpty()) {
        // No host exists, so only the first servable ad is used.
        val firstInner = foundCollectionAds.first()

        when (getPlacementType(inner = firstInner)) {
            SwiftlyAdPlacementType.Interstitial -> {
                SwiftlyInterstitialAd(
                    placementId = firstInner.placementId,
                    externalPlacementId = firstInner.ad.externalPlacementId ?: "",
                    interstitialCooldownS = interstitialCooldownS,
                    interstitialMinItemsInWindow = interstitialMinItemsInWindow,
                    impressionUrls = emptyList(),
                )
            }

            else -> toSwiftlyAd(firstInner, minItemsInWindow, targetingAdCodes)
        }
    } else {
        SwiftlyAdPlacement.SwiftlyAdEmpty
    }
}

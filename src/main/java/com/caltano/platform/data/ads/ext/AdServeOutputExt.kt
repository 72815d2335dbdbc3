/*
 * Maps an ad server response into domain ad placements. Each response's ads are split into parents
 * and children by whether placementId contains ':', and the first parent's placement type decides
 * whether the result is a carousel of its children, a single ad or an empty placement.
 * toSwiftlyAdPlacement returns one placement. toSwiftlyAdPlacements returns a list and expands a
 * MapCollection parent into one placement per child. Every single ad is built by toSwiftlyAd,
 * which replaces missing image, action and aspect-ratio fields with empty strings.
 */
package com.caltano.platform.data.ads.ext

import com.caltano.platform.data.ads.models.SwiftlyAdPlacementType
import com.caltano.platform.domain.ads.models.SwiftlyAdActionType
import com.caltano.platform.domain.ads.models.SwiftlyAdData
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.objects.toListOfPairs
import com.caltano.platform.swiftlyservice.ads.model.AdActionType
import com.caltano.platform.swiftlyservice.ads.model.AdServeOutput
import com.caltano.platform.swiftlyservice.ads.model.AdServerAd

/**
 * childrenAds and parentAds split the list into two disjoint parts and keep the original order;
 * for example "home:1" is a child and "home" is a parent.
 */
private val List<AdServerAd>.childrenAds: List<AdServerAd>
    get() = filter { it.placementId.contains(":") }

private val List<AdServerAd>.parentAds: List<AdServerAd>
    get() = filterNot { it.placementId.contains(":") }

/**
 * Matches an enum entry whose name equals ad.type exactly, case included; any other value becomes
 * Unknown, which the wrapper turns into an empty placement.
 */
private val AdServerAd.swiftlyAdPlacementType
    get() = SwiftlyAdPlacementType.entries.firstOrNull {
        it.name == ad.type
    } ?: SwiftlyAdPlacementType.Unknown

/**
 * placementId falls back to ad.pid when empty, and source is always PRIVIVAN.
 */
private fun AdServerAd.toSwiftlyAd() = SwiftlyAdPlacement.SwiftlyAd(
    with(ad.image) {
        // The url prefers a "ThreeX" density; otherwise it takes the first after a descending
        // string sort, so from "OneX" and "TwoX" it picks "TwoX". A null image leaves url, altText
        // and action fields empty.
        SwiftlyAdData(
            imageId = adSource?.value ?: "",
            altText = this?.altText ?: "",
            url = this?.densities?.sortedByDescending { it.density }?.let { densities ->
                densities.firstOrNull { it.density == "ThreeX" }?.url
                    ?: densities.firstOrNull()?.url
            } ?: "",
            actionType = when (this?.action?.action) {
                // A missing action and NONE both map to NONE; because this when has no else
                // branch, it must list every AdActionType entry.
                null, AdActionType.NONE -> SwiftlyAdActionType.NONE
                AdActionType.NAVIGATE_URL -> SwiftlyAdActionType.NAVIGATE_URL
                AdActionType.NAVIGATE_DEEP -> SwiftlyAdActionType.NAVIGATE_DEEP
            },
            actionName = this?.action?.name ?: "",
            actionTarget = this?.action?.target ?: "",
            adId = ad.aid,
            adInstanceId = ad.aiid,
            placementId = placementId.ifEmpty { ad.pid },
            aspectRatio = ad.aspectRatio ?: "",
            telemetryDimensions = ad.adTelemetry.dimensions.associate {
                // associate keeps only the last value when a dimension key repeats, and the map is
                // then flattened back to pairs.
                it.key to it.value
            }.toList().toListOfPairs(),
        )
    }
)

/**
 * Only one placement is produced: the first parent wins, and if there are no parents the first
 * child becomes a single ad while the remaining children are dropped.
 */
fun AdServeOutput.toSwiftlyAdPlacement(): SwiftlyAdPlacement {
    val childrenAdPlacements = ads.childrenAds // where placement id contains ':'
    val parentAdPlacements = ads.parentAds
    return when {
        parentAdPlacements.isNotEmpty() -> parentAdPlacements.first().toSwiftlyAdPlacementWrapper(childrenAdPlacements)
        childrenAdPlacements.isNotEmpty() -> childrenAdPlacements.first().toSwiftlyAd()
        else -> SwiftlyAdPlacement.SwiftlyAdEmpty
    }
}

/**
 * A CarouselCollection with exactly one child becomes that child's ad, and with two or more it
 * becomes a carousel carrying the parent's ids. With no children it falls through to empty. A
 * RoundedImageAd parent becomes an ad itself and ignores its children.
 */
private fun AdServerAd.toSwiftlyAdPlacementWrapper(
    childrenAdPlacements: List<AdServerAd>
): SwiftlyAdPlacement = when {
    swiftlyAdPlacementType == SwiftlyAdPlacementType.CarouselCollection && childrenAdPlacements.size == 1 -> {
        childrenAdPlacements.first().toSwiftlyAd()
    }

    swiftlyAdPlacementType == SwiftlyAdPlacementType.CarouselCollection && childrenAdPlacements.size > 1 -> {
        SwiftlyAdPlacement.SwiftlyAdCarousel(
            ads = childrenAdPlacements.map {
                it.toSwiftlyAd()
            },
            adId = ad.aid,
            adInstanceId = ad.aiid,
            placementId = placementId,
            telemetryDimensions = ad.adTelemetry.dimensions.associate {
                it.key to it.value
            }.toList().toListOfPairs(),
        )
    }

    swiftlyAdPlacementType == SwiftlyAdPlacementType.RoundedImageAd -> {
        toSwiftlyAd()
    }

    else -> SwiftlyAdPlacement.SwiftlyAdEmpty
}

/**
 * Returns a list of [SwiftlyAdPlacement] based on the type of ad received from [AdServeOutput]
 */
fun AdServeOutput.toSwiftlyAdPlacements(): List<SwiftlyAdPlacement> {
    // Example: a MapCollection parent "home" with children "home:a" and "home:b" gives two
    // placements. Each child is wrapped with no children, so only RoundedImageAd children produce
    // ads.
    this.ads.let { incomingAds ->
        val childrenAdPlacements = incomingAds.childrenAds // where placement id contains ':'
        val parentAdPlacements = incomingAds.parentAds
        // for map collection, every child ad becomes its own placement
        if (parentAdPlacements.isNotEmpty() && childrenAdPlacements.isNotEmpty()) {
            val parentAdPlacement = parentAdPlacements.first()
            if (parentAdPlacement.swiftlyAdPlacementType == SwiftlyAdPlacementType.MapCollection && childrenAdPlacements.isNotEmpty()) {
                return childrenAdPlacements.map {
                    it.toSwiftlyAdPlacementWrapper(emptyList())
                }
            } else {
                return listOf(parentAdPlacement.toSwiftlyAdPlacementWrapper(childrenAdPlacements))
            }
        } else {
            // the child ads are split once more
            val nestedChildrenAdPlacements = childrenAdPlacements.childrenAds
            val nestedParentAdPlacements = childrenAdPlacements.parentAds
            // This branch always returns a list of exactly one placement.
            return listOf(
                when {
                    nestedParentAdPlacements.isNotEmpty() -> nestedParentAdPlacements.first().toSwiftlyAdPlacementWrapper(nestedChildrenAdPlacements)
                    nestedChildrenAdPlacements.isNotEmpty() -> nestedChildrenAdPlacements.first().toSwiftlyAd()
                    else -> SwiftlyAdPlacement.SwiftlyAdEmpty
                }
            )
        }
    }
}

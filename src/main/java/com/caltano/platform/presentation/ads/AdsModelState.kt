/*
 * Immutable state for the ads screen, holding the placement, its resolved images, request
 * arguments, per-id viewed flags, user and install ids and deep-link schemes. The framework swaps
 * in new common state through copyCommon, and getSwiftlyAd looks up one ad by id within the
 * current placement.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class AdsModelState(
    override val commonState: CommonState,
    val swiftlyAdPlacement: SwiftlyAdPlacement,
    val adImageSources: List<IdentifiableImageSource>,
    val adsArguments: AdsArguments?,
    val adSearchTerm: String?,
    val environment: String,
    val shouldRefreshAfterForeground: Boolean,
    val adsViewed: Map<String, Boolean>,
    val userId: String?,
    val appInstallId: String?,
    val deepLinkSchemes: List<String>,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): AdsModelState {
        return copy(commonState = commonState)
    }

    // In a carousel the ad is returned only when exactly one entry carries the id.
    internal fun getSwiftlyAd(adId: String): SwiftlyAdPlacement.SwiftlyAd? {
        // A single-ad placement matches only when its own id equals adId, and any other placement
        // kind yields null.
        return when (swiftlyAdPlacement) {
            is SwiftlyAdPlacement.SwiftlyAdCarousel -> swiftlyAdPlacement.ads.singleOrNull { it.adData.adId == adId }
            is SwiftlyAdPlacement.SwiftlyAd -> swiftlyAdPlacement.takeIf { it.adData.adId == adId }
            else -> null
        }
    }
}

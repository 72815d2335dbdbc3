/*
 * Reports a banner load failure for a placement id, with the id of the first banner state matching
 * that placement, or "Unknown" when none matches.
 */
package app.ads3

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

class BannerAdLoadFailureHandler(
    private val placement: SwiftlyAdPlacementViewState.MultipleBanner,
) : (String, String) -> Unit {
    override fun invoke(placementId: String, message: String) {
        val bannerState = placement.bannerStateList.firstOrNull { it.placementId == placementId }
        val id = bannerState?.id ?: "Unknown"
        placement.onAdLoadFailure(placementId, id, message)
    }
}

package app.ads2

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

/** Dispatch ad impression event to the placement, each ad impression id only once. */
class ImpressionCallback(
    private val impressions: MutableList<String>,
    private val placementState: SwiftlyAdPlacementViewState.Multiple,
) : (String) -> Unit {
    /**
     * The list passed in remembers ids already reported, so a repeated id never reaches the
     * placement again.
     */
    override fun invoke(impressionId: String) {
        if (!impressions.contains(impressionId)) {
            impressions.add(impressionId)
            placementState.onImpressionEvent(
                impressionId,
                null,
                null,
            )
        }
    }
}

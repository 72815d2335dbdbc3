package brand.landing.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.brandlandingpage.briveTecPageCouponSubpageContent
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecCouponSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

/**
 * Mode 0 builds the coupon subpage list content; any other mode reports a banner impression for a placement id,
 * passing the matching banner's id or "Unknown".
 */
internal class CouponSubpageOrImpressionLambda(
    private val captured: Any,
    private val mode: Int,
) : (Any?, Any?) -> Any {
    /**
     * The captured value and both arguments must have the types each mode casts to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any =
        when (mode) {
            // Coupon subpage content (`p1`: list content, `p2`: coupon subpage state).
            0 -> {
                // This cast only checks the type; the content is built from the captured view
                // model, not from this state.
                p2 as BriveTecCouponRebateSubpageViewState
                (p1 as LazyListScope).briveTecPageCouponSubpageContent(
                    captured as AndroidBriveTecCouponSubpageViewModel,
                )
            }
            // Banner impression callback (`p1`: first event argument, `p2`: placement id).
            else -> {
                val placementId = p2 as String
                val mapRequest = captured as SwiftlyAdPlacementViewState.MultipleBanner
                // The first banner with a matching placement id is used; with no match, "Unknown"
                // is sent as the banner id.
                val bannerState = mapRequest.bannerStateList.firstOrNull { it.placementId == placementId }
                mapRequest.onImpressionEvent(p1 as String, placementId, bannerState?.id ?: "Unknown")
            }
        }
}

/*
 * Two steps are chosen by mode: building domain rebates from a redeemed bonus offers response, and
 * marking a coupon as claimed in the coupons screen state.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.objects.toKmpLocalDate
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersRedeemedResponse
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class RedeemedRebatesAndClaimReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                // This cast only checks the captured value's type, and the data source is not used
                // later in this branch.
                captured as DefaultRebatesRemoteDataSource
                val rebates = (p1 as BonusOffersRedeemedResponse).bonusOffersRedeemed
                // Each redeemed offer yields one Rebate, in the same order. Missing texts, points
                // and image URLs become empty strings, and the numeric slots are zero. Dates are
                // converted only when present, and every entry gets the redeemed state.
                rebates.map { bonusOfferDisplay ->
                    Rebate(
                        bonusOfferDisplay.bonusOfferId,
                        bonusOfferDisplay.brand,
                        bonusOfferDisplay.title,
                        null,
                        bonusOfferDisplay.shortDescription ?: "",
                        bonusOfferDisplay.longDescription ?: "",
                        "",
                        bonusOfferDisplay.imageThumbnailUrl ?: "",
                        bonusOfferDisplay.imageDetailsUrl ?: "",
                        0,
                        bonusOfferDisplay.pointsValue ?: "",
                        bonusOfferDisplay.startDate?.toKmpLocalDate(),
                        bonusOfferDisplay.endDate?.toKmpLocalDate(),
                        bonusOfferDisplay.expirationDate?.toKmpLocalDate(),
                        0,
                        0,
                        // Every redeemed status maps to the redeemed state.
                        RebateState.Redeemed,
                        null,
                    )
                }
            }
            else ->
                (p1 as CouponsListModelState).copy(
                    claimingLoadingCouponIds = p1.claimingLoadingCouponIds - (captured as String),
                    couponsStateById =
                        p1.couponsStateById.toMutableMap().apply {
                            // put overwrites any earlier state for this coupon id. The map is
                            // copied first, so the previous state's map stays unchanged. In the
                            // same copy the id also leaves the loading ids.
                            put(captured as String, CouponState.CLAIMED)
                        },
                )
        }
}

package app.loyalty.mapping

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.ads.AdRequestArguments
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.swiftlyservice.loyalty.model.CouponDto

/** Shared function object; [kind] selects which mapping is applied to the argument. */
class AdPlacementLookup(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> DefaultCouponsRemoteDataSource.transformCouponDto(captured as DefaultCouponsRemoteDataSource, arg as CouponDto)
            else -> {
                // The cast is unchecked, so only the Map type itself is checked here, not its keys
                // or values.
                val swiftlyAdPlacementMap = arg as Map<String, SwiftlyAdPlacement?>
                // Section "home" with placement "top" looks up "home:top". A key mapped to null
                // also yields SwiftlyAdEmpty.
                val arguments = captured as AdRequestArguments
                // Placements are keyed as "<section>:<placementName>"; a missing one yields the empty placement
                swiftlyAdPlacementMap["${arguments.section}:${arguments.placementName}"]
                    ?: SwiftlyAdPlacement.SwiftlyAdEmpty
            }
        }
}

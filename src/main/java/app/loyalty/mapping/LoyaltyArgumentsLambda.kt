/*
 * Dispatches on kind across four mappings. Kind 0 maps a CouponDto with the data source's static
 * mapCouponDto. Kind 1 adds one descriptor element per sealed subclass. Kind 2 derives an offer
 * source from list arguments. Other kinds store a rewards history in its model state.
 * LoyaltyMappingLambda builds kind 1 as the builder for its nested value descriptor, so that
 * branch must keep its number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loyalty.mapping

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsHistory
import com.caltano.platform.swiftlyservice.loyalty.model.CouponDto
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferSource
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListArguments
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListModelState
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryModelState
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Shared function object; [kind] selects which mapping is applied to the argument. */
class LoyaltyArgumentsLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> DefaultCouponsRemoteDataSource.mapCouponDto(captured as DefaultCouponsRemoteDataSource, arg as CouponDto)
            // Two subclasses with serial names A and B give elements A and B, each carrying that
            // subclass's descriptor.
            1 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // One element per concrete subclass, keyed by its serial name
                for ((name, serializer) in (captured as SealedClassSerializer<*>).serialName2Serializer) {
                    builder.element(name, serializer.descriptor)
                }
                // The builder is changed in place, so the branch only returns Unit.
                Unit
            }
            2 -> {
                val state = arg as CpgOffersListModelState
                // This when has no else branch, so a new CpgOffersListArguments subtype will not
                // compile until it is mapped here.
                val offerSource: CpgOfferSource = when (val arguments = captured as CpgOffersListArguments) {
                    is CpgOffersListArguments.Redeemed -> CpgOfferSource.Redeemed
                    // All is matched as a single object, while the other cases are type checks
                    // that carry their fields over, for example ByLatLong keeps both lat and long.
                    CpgOffersListArguments.All -> CpgOfferSource.All
                    is CpgOffersListArguments.ByLatLong -> CpgOfferSource.ByLatLong(arguments.lat, arguments.long)
                    is CpgOffersListArguments.ByUsaState -> CpgOfferSource.ByUSAState(arguments.usaState)
                }
                // Only offerSource changes, and copy keeps every other state field.
                state.copy(offerSource = offerSource)
            }
            else -> (arg as RewardPointsHistoryModelState).copy(rewardPointsHistory = captured as RewardPointsHistory)
        }
}

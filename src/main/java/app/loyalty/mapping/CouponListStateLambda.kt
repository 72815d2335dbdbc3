/*
 * Kind 0 turns a CouponDto into its domain model through the captured data source. Any other kind
 * copies a CpgOffersListModelState with cpgOffers replaced by the captured list.
 */
package app.loyalty.mapping

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.CouponDto
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListModelState

/** Shared function object; [kind] selects which mapping is applied to the argument. */
class CouponListStateLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> with(captured as DefaultCouponsRemoteDataSource) { (arg as CouponDto).toDomain() }
            else -> (arg as CpgOffersListModelState).copy(cpgOffers = captured as List<Nothing>)
        }
}

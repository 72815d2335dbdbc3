/*
 * Three transforms are chosen by mode: converting a bonus offers response through the data source,
 * registering the SDK singleton in a Koin module, and recording a failed coupon claim.
 */
package app.loyalty.mapping2

import app.privivan.di.PrivivanSingleAProvider
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersResponse
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import com.caltano.platform.privivan.PrivivanSdk
import com.caltano.platform.privivan.di.AndroidPrivivanKoinModuleProvider
import org.koin.core.module.Module

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class PrivivanModuleAndFilterReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    /**
     * For a failed claim, captured is the coupon id, which is added to the error ids and removed
     * from the loading ids in one copy. For example, loading [a, b] and error [] with id a give
     * loading [b] and error [a].
     */
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                with(captured as DefaultRebatesRemoteDataSource) { (p1 as BonusOffersResponse).toDomain() }
            1 -> {
                (p1 as Module).single<PrivivanSdk>(
                    definition = PrivivanSingleAProvider(captured as AndroidPrivivanKoinModuleProvider)
                )
                Unit
            }
            else ->
                (p1 as CouponsListModelState).copy(
                    claimingErrorCouponIds = p1.claimingErrorCouponIds + (captured as String),
                    claimingLoadingCouponIds = p1.claimingLoadingCouponIds - (captured as String),
                )
        }
}

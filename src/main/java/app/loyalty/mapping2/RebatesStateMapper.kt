/*
 * Kind 0 maps each activated rebate in a RebatesResponse to a domain value. Any other kind copies
 * the ad placement view state from the captured AdsViewState into a coupons list state.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

// Several small lambdas share this class; kind selects which one runs.
class RebatesStateMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val captured: Any? = captured

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = it as RebatesResponse
                with(captured as DefaultRebatesRemoteDataSource) { response.activatedRebates.map { display -> display.toDomain() } }
            }
            else -> {
                (it as CouponsListModelState).copy(
                    adPlacementViewState = (captured as AdsViewState).adPlacementViewState
                )
            }
        }
    }
}

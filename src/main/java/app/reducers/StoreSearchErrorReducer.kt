/*
 * A dummy of 0 sets coupon ids from a refresh intent. A dummy of 1 delegates to applyLocation. Any
 * other dummy marks the challenge list as failed with the captured error.
 */
package app.reducers

import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.flyers.presentation.details.FlyerCouponsIntent
import com.caltano.platform.flyers.presentation.details.FlyerCouponsModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * State update chosen by [dummy]; [value] holds the data captured for that update.
 */
class StoreSearchErrorReducer(val value: Any, val dummy: Int) :
    (Any?) -> Any? {
    /**
     * The else branch builds a new CommonState holding Failed and the error. The previous
     * commonState is replaced rather than copied, so none of its other values carry over.
     */
    override fun invoke(p1: Any?): Any? = when (dummy) {
        0 -> (p1 as FlyerCouponsModelState).copy(
            couponIds = (value as FlyerCouponsIntent.OnRefresh).couponIds
        )

        // The result is whatever applyLocation returns for the location and p1.
        1 -> DefaultFulfillmentStoreSearchResultViewModel.applyLocation(
            value as SwiftlyLatLong,
            p1 as List<Nothing>,
        )

        else ->
            (p1 as ChallengeListModelState).copy(
                commonState = CommonState(
                    dataLoadState = LoadState.Failed,
                    error = (value as Error)
                )
            )
    }
}

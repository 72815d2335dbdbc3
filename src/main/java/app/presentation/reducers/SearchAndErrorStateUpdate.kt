/*
 * Returns reducers that write one bound value into a state. Case 0 replaces the coupon state's
 * coupons map, case 1 sets the search query, and any other case stores the bound Error in the
 * LordaRel state's common state. The bound value is cast only when the reducer runs, so its type
 * must match the case.
 */
package app.presentation.reducers

import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenModelState
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponModelState
import com.caltano.platform.framework.errors.Error

// Coupon map, search query and error update reducers
class SearchAndErrorStateUpdate(
    private val boundArg: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p1 as FlyerCouponModelState
                // The cast checks only that the value is a Map, and key and value types are not
                // verified until entries are read. The new map replaces the old one without
                // merging.
                state.copy(coupons = boundArg as Map<String, Boolean>)
            }
            1 -> {
                val state = p1 as SearchScreenModelState
                state.copy(query = boundArg as String)
            }
            else -> {
                val state = p1 as DefaultLordaRelViewModel.LordaRelModelState
                // Only the error changes; the load state and other common fields keep their
                // values.
                state.copy(commonState = state.commonState.copy(error = boundArg as Error))
            }
        }
    }
}

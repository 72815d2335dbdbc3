/*
 * Builds a state-update function from a captured value and a variant number; invoking it with a
 * model state returns a copy of that state with fields taken from the captured value. Variant 0
 * applies coupon rebate subpage arguments to a coupon subpage state, and any other variant sets
 * the store search state's user store id.
 */
package app.copies

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponSubpageModelState

/**
 * Variant picks the branch and fixes the type captured must have: 0 needs
 * BriveTecCouponRebateSubpageArguments, any other value a StoreDetailV2. A mismatch throws
 * ClassCastException.
 */
class StateCopyAction(val captured: Any, val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            // Marks the arguments as initialised in the same copy that applies ids, title and
            // screen attributes, so the flag never becomes true without those values.
            0 -> (input as BriveTecCouponSubpageModelState).let { state ->  state.copy(wereArgsInitialised = true, ids= (captured as BriveTecCouponRebateSubpageArguments).ids, title = (captured as BriveTecCouponRebateSubpageArguments).title, screenAttributes = (captured as BriveTecCouponRebateSubpageArguments).screenAttributes)  }
            else -> (input as FulfillmentStoreSearchScreenModelState).let { state ->  state.copy(userStoreId=(captured as StoreDetailV2).storeId)  }
        }
}

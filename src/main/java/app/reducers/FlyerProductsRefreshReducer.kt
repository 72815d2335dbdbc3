/*
 * Replaces the flyer products state's productIds with the refresh intent's productUpcs, keeping
 * all other fields.
 */
package app.reducers

import com.caltano.platform.flyers.presentation.details.FlyerProductsIntent
import com.caltano.platform.flyers.presentation.details.FlyerProductsModelState

class FlyerProductsRefreshReducer(val onRefresh: FlyerProductsIntent.OnRefresh) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = with(p1 as FlyerProductsModelState) {
        copy(productIds = onRefresh.productUpcs)
    }
}

/*
 * Fills a product grid state from its arguments and a separately supplied values map. Fields the
 * copy does not name stay unchanged.
 */
package app.brivetec.updates

import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductGridArguments
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductGridModelState

/**
 * valuesByKey is put into the state as the same map reference, so the map keeps its insertion
 * order.
 */
class ProductGridArgsUpdate(
    val arguments: BriveTecPageProductGridArguments,
    val valuesByKey: LinkedHashMap<String, List<String>>,
) : (BriveTecPageProductGridModelState) -> BriveTecPageProductGridModelState {
    override fun invoke(state: BriveTecPageProductGridModelState) =
        state.copy(
            productIds = arguments.productIds, valuesByKey = valuesByKey, screenAttributes = arguments.screenAttributes)
}

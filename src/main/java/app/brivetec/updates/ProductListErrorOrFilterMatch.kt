/*
 * Kind 0 returns a product list state whose common error is set from the payload. Any other kind
 * returns a Boolean, not a state: whether the two filters' titles are equal.
 */
package app.brivetec.updates

import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductListModelState

class ProductListErrorOrFilterMatch(val payload: Any?, val kind: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as BriveTecPageProductListModelState).copy(
            commonState = value.commonState.copy(error = payload as Error)
        )
        else -> (value as ValueFilter).title == (payload as ValueFilter).title
    }
}

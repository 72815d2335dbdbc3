/*
 * Four transforms are chosen by mode: mapping a rebates response's activated rebates to domain
 * models, building a quantity record from an SQL cursor row, starting a new search, or marking the
 * coupon list load as failed with the captured error, which may be null.
 */
package app.loyalty.mapping2

import app.cash.sqldelight.db.SqlCursor
import app.queries.UpdateQuantityFactory
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.feature.products.presentation.search.SearchIntent
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class SearchRebatesReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                with(captured as DefaultRebatesRemoteDataSource) { (p1 as RebatesResponse).activatedRebates.map { it.toDomain() } }
            // Columns 0 and 1 are read as strings and column 2 as a double, and a null in any of
            // them throws at !!.
            1 ->
                (captured as UpdateQuantityFactory).invoke(
                    (p1 as SqlCursor).getString(0)!!,
                    p1.getString(1)!!,
                    p1.getDouble(2)!!,
                )
            // A new query clears both the flag and value filters, so none carry over from the
            // previous search.
            2 ->
                (p1 as SearchModelState).copy(
                    searchQuery = (captured as SearchIntent.OnSearch).query,
                    flags = emptyList(),
                    valueFilters = emptyList(),
                )
            else ->
                (p1 as CouponsListModelState).copy(
                    commonState =
                        p1.commonState.copy(dataLoadState = LoadState.Failed, error = captured as Error?)
                )
        }
}

/*
 * Picks by mode between converting a pair through the data source and building a product record
 * from an SQL cursor row with the captured factory.
 */
package app.loyalty.mapping2

import app.cash.sqldelight.db.SqlCursor
import app.di.products.ProductsServiceFactory
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
class CursorPairMapper(val captured: Any?, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                (captured as DefaultRebatesRemoteDataSource).toDomainFromPair(p1 as Pair<*, *>)
            else -> {
                // Columns 0 and 1 must hold non-null strings; a null value throws
                // NullPointerException at !!.
                val it = p1 as SqlCursor
                (captured as ProductsServiceFactory).invoke(
                    it.getString(0)!!,
                    it.getString(1)!!,
                )
            }
        }
}

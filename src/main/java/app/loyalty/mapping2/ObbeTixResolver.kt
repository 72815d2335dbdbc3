/*
 * Called with the taxonomy list, it builds an ObbeTix from the first entry whose id matches the
 * category of the captured display. An empty list or a list with no match gives null. Because find
 * stops at the first hit, an earlier entry wins when ids repeat.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActiveDisplay
import com.caltano.platform.swiftlyservice.taxonomy.model.ObbeTixDto

// Finds the category of the rebate in the taxonomy list.
class ObbeTixResolver(
    dataSource: DefaultRebatesRemoteDataSource,
    display: RebateActiveDisplay
) : (Any?) -> Any? {

    @JvmField
    val dataSource: DefaultRebatesRemoteDataSource = dataSource

    @JvmField
    val display: RebateActiveDisplay = display

    @Suppress("UNCHECKED_CAST")
    override fun invoke(taxonomy: Any?): Any? {

        return (taxonomy as List<ObbeTixDto>).find { it.id == display.category }?.let {
            // The name comes from displayName, and a missing imageUrl becomes an empty string.
            ObbeTix(
                id = it.id,
                name = it.displayName,
                imageUrl = it.imageUrl ?: ""
            )
        }
    }
}

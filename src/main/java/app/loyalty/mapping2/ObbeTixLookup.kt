/*
 * Takes the taxonomy list as its argument and returns an ObbeTix for the first entry whose id
 * equals the captured display's category. It returns null when no entry matches or the list is
 * empty. An argument that is not a List throws ClassCastException.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActiveDisplay
import com.caltano.platform.swiftlyservice.taxonomy.model.ObbeTixDto

// Finds the category of the rebate in the taxonomy list.
class ObbeTixLookup(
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
            // A null imageUrl is stored as an empty string.
            ObbeTix(
                id = it.id,
                name = it.displayName,
                imageUrl = it.imageUrl ?: ""
            )
        }
    }
}

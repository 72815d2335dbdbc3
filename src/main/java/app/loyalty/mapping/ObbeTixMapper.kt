/*
 * Converts ObbeTixDto items one to one into domain ObbeTix objects, keeping their order. Each
 * copies id and display name and turns a null image URL into an empty string.
 */
package app.loyalty.mapping

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.swiftlyservice.taxonomy.model.ObbeTixDto

internal class ObbeTixMapper(
    @JvmField val dataSource: DefaultCouponsRemoteDataSource,
) : (List<ObbeTixDto>) -> List<ObbeTix> {
    /**
     * An empty input list gives an empty result.
     */
    override fun invoke(listDto: List<ObbeTixDto>): List<ObbeTix> =
        listDto.map { obbeTixDto: ObbeTixDto ->
            ObbeTix(obbeTixDto.id, obbeTixDto.displayName, obbeTixDto.imageUrl ?: "")
        }
}

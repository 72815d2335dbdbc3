/*
 * Builds the coupons feature configuration for id 0, with barcode scanning off, search shown in
 * two places, no ticket style on list or detail cards and a supplied expiry date format; any other
 * id gives Unit.
 */
package app.config

import com.caltano.platform.framework.config.CouponCardTicketStyle
import com.caltano.platform.framework.config.CouponsConfigurationBuilder
import com.caltano.platform.util.date.DateFormat

class CouponsConfigFactory(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                val builder = CouponsConfigurationBuilder()
                builder.couponsEnabled = true
                builder.showScanBarcode = false
                builder.showSearchOnObbeTixMenu = true
                builder.showSearchOnObbeTixList = true
                CouponCardStyleSupplier(0).invoke()
                builder.listCouponCardStyle = CouponCardTicketStyle.None
                CouponCardStyleSupplier(0).invoke()
                builder.detailsCouponCardStyle = CouponCardTicketStyle.None
                // The supplied format may be null after the cast and is passed to the builder as
                // is.
                builder.couponsExpiryDateFormat = DateFormatSupplier(0).invoke() as DateFormat?
                builder.qualifyingProductsEnabled = false
                builder.promptForStoreSelection = true
                // The builder is read only here, after all assignments.
                builder.build()
            }
            else -> Unit
        }
}

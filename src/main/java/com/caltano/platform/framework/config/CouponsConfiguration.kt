package com.caltano.platform.framework.config

import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.DateFormatSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a config that omits any key,
 * and the missing values fall back to these defaults. Coupons, barcode scanning, both searches and
 * request batching are on by default. Qualifying products, the store selection prompt and Ibotta
 * are off. The expiry date format is read through DateFormatSerializer.
 */
@Serializable
/**
 * Configuration for Coupons screen and Coupon Details screen
 *
 * @property couponsEnabled Enables coupons screen
 * @property showScanBarcode Shows the scan barcode option
 * @property showSearchOnObbeTixMenu Enable displaying search on coupon category menu
 * @property showSearchOnObbeTixList Enable searching in coupon category list
 * @property listCouponCardStyle Coupon card style on coupon listing screen
 * @property detailsCouponCardStyle Coupon card style on coupon details screen
 * @property couponsExpiryDateFormat Expiration date format displayed on coupon
 * @property qualifyingProductsEnabled Enables showing of qualifying products
 * @property promptForStoreSelection Enables prompting for store selection
 * @property allCouponsBatchingRequestEnabled Enables batching of the all coupons request
 * @property enableIbotta Enables Ibotta
 */
data class CouponsConfiguration(
    val couponsEnabled: Boolean = true,
    val showScanBarcode: Boolean = true,
    val showSearchOnObbeTixMenu: Boolean = true,
    val showSearchOnObbeTixList: Boolean = true,
    val listCouponCardStyle: CouponCardTicketStyle = CouponCardTicketStyle.Ticket,
    val detailsCouponCardStyle: CouponCardTicketStyle = CouponCardTicketStyle.Ticket,
    @Serializable(with = DateFormatSerializer::class)
    val couponsExpiryDateFormat: DateFormat = DateFormat.MonthDayDoubleDigit,
    val qualifyingProductsEnabled: Boolean = false,
    val promptForStoreSelection: Boolean = false,
    val allCouponsBatchingRequestEnabled: Boolean = true,
    val enableIbotta: Boolean = false,
)

package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens of the full-screen flyer flow, each with its own screen name.
 */
public sealed class FlyerFullscreenScreen(
    override val screenName: ScreenName,
) : NavigationScreen {
    /**
     * This is a class representation of flyer navigation screen
     *
     * @property storeId identifies the store of the flyer
     * @property flyerId identifies the flyer
     * @property couponId is an optional coupon id
     * @property tapTargetId is an optional tap target id
     * @property pageIndex is the zero-based flyer page index
     */
    public class FullscreenFlyer(
        public val pageIndex: Int,
        public val storeId: String,
        public val flyerId: String,
        public val couponId: String?,
        public val tapTargetId: String?,
    ) : FlyerFullscreenScreen(ScreenName.FlyerFullScreen) {
        /**
         * Hashes the same five fields that equals compares, so equal screens hash alike. A null
         * couponId or tapTargetId counts as 0. Change both methods together.
         */
        override fun hashCode(): Int {
            var result = storeId.hashCode()
            result = 31 * result + flyerId.hashCode()
            result = 31 * result + (couponId?.hashCode() ?: 0)
            result = 31 * result + (tapTargetId?.hashCode() ?: 0)
            result = 31 * result + pageIndex
            return result
        }

        override fun toString(): String =
            "FullscreenFlyer(storeId=$storeId, flyerId=$flyerId, couponId=$couponId, " +
                "tapTargetId=$tapTargetId, pageIndex=$pageIndex)"

        /**
         * Value equality over every field, so the same flyer on a different page or target is a
         * different screen.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FullscreenFlyer) return false
            if (storeId != other.storeId) return false
            if (flyerId != other.flyerId) return false
            if (couponId != other.couponId) return false
            if (tapTargetId != other.tapTargetId) return false
            return pageIndex == other.pageIndex
        }
    }

    /**
     * Product list by UPC. storeId may be null, and equality compares both fields.
     */
    public data class ViewAllProducts(
        val storeId: String?,
        val upcs: List<String>,
    ) : FlyerFullscreenScreen(ScreenName.FlyerTapProductList)

    /**
     * Coupon list screen. Data-class equality compares couponIds in order.
     */
    public data class ViewAllCoupons(
        val couponIds: List<String>,
    ) : FlyerFullscreenScreen(ScreenName.FlyerTapCouponList)
}

/*
 * Sends coupon screen requests to destinations under the "coupon" route, but only while the
 * coupons configuration has coupons enabled. canHandle accepts any event whose screen is a
 * CouponScreen. handleFullScreen then either navigates and returns true, or returns false when
 * coupons are off or the screen subtype has no branch. List screens use fixed paths. Detail
 * screens and ObbeTix build their path from a CouponDestination helper and the screen's fields.
 */
package com.caltano.platform.compose.loyalty.navigation.coupon

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composeWithMixedArguments
import com.caltano.platform.framework.config.CouponsConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen.CashBackDetails
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen.ClippedCoupons
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen.ObbeTix
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen.CouponDetails
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen.Menu
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.CouponScreen.RedeemedCoupons

/**
 * The configuration comes from a provider function rather than a stored value, so it is read again
 * on every handleFullScreen call and a changed setting applies to the next event.
 */
class CouponNavigationEventHandler(
    private val couponsConfigurationProvider: () -> CouponsConfiguration,
) : BaseNavigationEventHandler() {
    /**
     * Each hard-coded path in handleFullScreen starts with this "coupon" prefix.
     */
    override val route: String = "coupon"

    /**
     * Only the type of the wrapped screen is checked, not the configuration, so an event accepted
     * here can still be refused by handleFullScreen.
     */
    override fun canHandle(event: NavigationEvent): Boolean =
        event.screen.screen is CouponScreen

    /**
     * The Boolean result tells the caller whether a navigation call was made: false means nothing
     * was navigated.
     */
    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // Checked before the when so that disabling coupons makes every coupon screen return
        // false, including the subtypes that have a branch below.
        if (!couponsConfigurationProvider().couponsEnabled) return false
        // The detail branches pass their id and storeLocatorEnabled as strings in an array, for
        // example "true" or "false" for the flag. Screen attributes go in a separate list. A null
        // CashBackDetails attribute set becomes an empty list.
        when (val screen = screenEntry.screen) {
            is Menu -> navController.navigateSafe("coupon/menu")

            is ClippedCoupons -> navController.navigateSafe("coupon/clippedCoupons")

            is RedeemedCoupons -> navController.navigateSafe("coupon/redeemedCoupons")

            // The category id is only added to the query string when present
            is ObbeTix -> navController.navigateSafe(
                CouponDestination.ObbeTix.composePathWithQueryString(
                    "coupon/obbeTix",
                    listOfNotNull(screen.selectedCategoryId?.let { "ARG_CATEGORY_ID" to it }),
                    false,
                ),
            )

            is CouponDetails -> navController.navigateSafe(
                CouponDestination.CouponDetails.composeWithMixedArguments(
                    "coupon/couponDetails",
                    screen.screenAttributes.toList(),
                    arrayOf(screen.couponId, screen.storeLocatorEnabled.toString()),
                    false,
                ),
            )

            is CashBackDetails -> navController.navigateSafe(
                CouponDestination.CashbackDetails.composeWithMixedArguments(
                    "coupon/cashbackDetails",
                    screen.screenAttributes?.toList() ?: emptyList(),
                    arrayOf(screen.rebateId, screen.storeLocatorEnabled.toString()),
                    false,
                ),
            )

            else -> return false
        }
        // Reached only after one of the navigating branches, because the else branch has already
        // returned false.
        return true
    }
}

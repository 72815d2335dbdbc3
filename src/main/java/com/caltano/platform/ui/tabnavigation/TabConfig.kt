/*
 * Maps each bottom tab to the navigation context it opens and the icon and title drawn for it. The
 * enum constructor also takes an optional badge notification type, which defaults to null when an
 * entry leaves it out. Only CART passes a badge type; every other entry takes the null default.
 * Entries are declared in a fixed order, so values() and ordinal follow that order.
 */
package com.caltano.platform.ui.tabnavigation

import com.caltano.platform.domain.cart.CartBadgeNotificationType
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContext
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationContext
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationContext
import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationContext
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationContext
import com.caltano.platform.flyers.presentation.navigation.WeeklyAdsNavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListNavigationContext
import com.caltano.platform.util.badgenotificationchannel.BadgeNotificationType

/**
 * The bottom tabs a navigation context can be shown as: its context, icon and title, and the badge
 * notifications shown on it.
 */
enum class TabConfig(
    val navigationContext: NavigationContext,
    val icon: SemanticIcon,
    val title: SemanticText,
    val badgeNotificationType: BadgeNotificationType? = null,
) {
    /**
     * HomeNavigationContext, OrderNavigationContext and CartNavigationContext are reached through
     * instance in lower case, the rest through INSTANCE, so adding a tab means using the accessor
     * each context declares.
     */
    HOME(HomeNavigationContext.instance, SemanticIcon.TabHome, SemanticText.Raw("Home")),
    HOME_DEALS(HomeDealsNavigationContext.INSTANCE, SemanticIcon.TabShop, SemanticText.Raw("Deals")),
    SHOPPING_LIST(ShoppingListNavigationContext.INSTANCE, SemanticIcon.TabList, SemanticText.Raw("List")),
    /**
     * WALLET is the only tab whose title comes from a string resource through SemanticText.Res,
     * while every other tab passes raw text.
     */
    WALLET(WalletNavigationContext.INSTANCE, SemanticIcon.TabRewards, SemanticText.Res(Strings.bottom_navigation_item_wallet)),
    ORDER(OrderNavigationContext.instance, SemanticIcon.TabPharmacy, SemanticText.Raw("Order")),
    WEEKLY_ADS(WeeklyAdsNavigationContext.INSTANCE, SemanticIcon.TabCircular, SemanticText.Raw("Weekly Ads")),
    /**
     * CART passes CartBadgeNotificationType as the fourth argument instead of the null default,
     * and uses the add-to-cart icon rather than a Tab icon.
     */
    CART(CartNavigationContext.instance, SemanticIcon.AddToCart, SemanticText.Raw("Cart"), CartBadgeNotificationType),
    SCAN(ScanNavigationContext.INSTANCE, SemanticIcon.TabScan, SemanticText.Raw("Scan")),
    ACCOUNT(AccountSettingsNavigationContext.INSTANCE, SemanticIcon.TabAccount, SemanticText.Raw("Account")),
}

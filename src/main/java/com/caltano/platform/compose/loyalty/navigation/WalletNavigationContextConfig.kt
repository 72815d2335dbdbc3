/*
 * Describes the wallet tab to the tab navigation framework: its tab, the event used when no other
 * is given, its root route, its screens, and how incoming events map to destinations.
 * addNavigation registers a nested graph under route that starts at the main wallet screen and
 * holds the wallet, about, URL web view and static image screens. It then adds the coupon,
 * cashback, rewards, challenges, products and web view graphs alongside that graph. getDestination
 * lets the framework turn an external event into one of those destinations.
 */
package com.caltano.platform.compose.loyalty.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.cashback.navigation.balance.CashbackDestination
import com.caltano.platform.compose.cashback.navigation.balance.addCashbackNavigation
import com.caltano.platform.compose.loyalty.navigation.challenges.ChallengesDestinations
import com.caltano.platform.compose.loyalty.navigation.challenges.addChallengesNavigation
import com.caltano.platform.compose.loyalty.navigation.coupon.CouponDestination
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.compose.loyalty.navigation.rewards.RewardsDestination
import com.caltano.platform.compose.loyalty.navigation.rewards.addRewardsNavigation
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.webview.compose.navigation.addWebViewNavigation
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletStartEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import com.caltano.platform.ui.tabnavigation.TabConfig

public class WalletNavigationContextConfig : TabNavigationContextConfig {
  override val tabConfig: TabConfig = TabConfig.WALLET
  override val defaultStartEvent: ExternalEvent = WalletStartEvent.Wallet
  /**
   * This is the nested graph's route, so navigating to "wallet" opens the graph's start
   * destination.
   */
  override val route: String = "wallet"
  override val navigationContext: NavigationContext
    get() = tabConfig.navigationContext

  override fun addNavigation(
      navGraphBuilder: NavGraphBuilder,
      navigationRouter: BaseNavigationRouter,
      startDestination: String
  ) {
    // The startDestination given here must match one of the routes registered inside the block, or
    // the graph has no valid start screen.
    navGraphBuilder.navigation(
        startDestination = "wallet/wallet",
        route = route
    ) {
      composable("wallet/wallet") {
        // Each route object is built with the router and then invoked with the composable's scope
        // receiver and the back stack entry, which carries any navigation arguments.
        WalletComposableRoute(navigationRouter)(this, it)
      }
      composable("wallet/walletAbout") {
        WalletAboutComposableRoute(navigationRouter)(this, it)
      }
      // The route pattern built by routeWithQueryString must name the same arguments declared
      // below. That lets url and title be parsed from the route into the back stack entry.
      composable(
          WalletDestination.ShowBottomNavigationExternalUrl.routeWithQueryString(
              "wallet/ShowUrl", "url", "title"
          ),
          listOf(
              navArgument("url") { type = NavType.StringType },
              navArgument("title") { type = NavType.StringType }
          )
      ) {
        ShowUrlWebViewComposableRoute(navigationRouter)(this, it)
      }
      // The image URL, title and token header arrive as string arguments read from the route, in
      // the same way as on the URL screen.
      composable(
          WalletDestination.StaticImageView.routeWithQueryString(
              "wallet/walletStaticImage",
              "ARG_STATIC_IMAGE_URL",
              "ARG_STATIC_IMAGE_TITLE",
              "ARG_TOKEN_HEADER"
          ),
          listOf(
              navArgument("ARG_STATIC_IMAGE_URL") { type = NavType.StringType },
              navArgument("ARG_STATIC_IMAGE_TITLE") { type = NavType.StringType },
              navArgument("ARG_TOKEN_HEADER") { type = NavType.StringType }
          )
      ) {
        StaticImageWebViewComposableRoute(navigationRouter)(this, it)
      }
    }
    // These graphs are added to the outer builder, not inside the wallet graph, so their routes
    // sit beside the wallet route instead of under it.
    navGraphBuilder.addCouponNavigation(navigationRouter)
    navGraphBuilder.addCashbackNavigation(navigationRouter)
    navGraphBuilder.addRewardsNavigation(navigationRouter)
    navGraphBuilder.addChallengesNavigation(navigationRouter)
    navGraphBuilder.addProductsNavigation(navigationRouter)
    navGraphBuilder.addWebViewNavigation(navigationRouter)
  }

  override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
    // Plain branches match by equality and is branches match by type. Data carried by an event,
    // such as StartCouponDetails, is not used here. For example, StartRedeemedCoupons maps to
    // CouponDestination.RedeemedCoupons.
    return when (externalEvent) {
      WalletStartEvent.Wallet -> WalletDestination.Wallet
      WalletStartEvent.AboutRewards -> WalletDestination.WalletAbout
      CouponNavigationStartEvent.StartClippedCoupons -> CouponDestination.ClippedCoupons
      CouponNavigationStartEvent.StartRedeemedCoupons -> CouponDestination.RedeemedCoupons
      is CouponNavigationStartEvent.StartCouponDetails -> CouponDestination.CouponDetails
      is CouponNavigationStartEvent.StartRebateDetails -> CouponDestination.CashbackDetails
      is ChallengesNavigationStartEvent.StartDetails -> ChallengesDestinations.ChallengeDetails
      is ChallengesNavigationStartEvent.StartList -> ChallengesDestinations.Challenges
      CashbackNavigationStartEvent.StartCashbackBalance -> CashbackDestination.CashbackBalance
      is RewardsNavigationStartEvent.StartAllRewards -> RewardsDestination.AllRewards
      is RewardsNavigationStartEvent.StartRewardDetails -> RewardsDestination.RewardDetails
      else -> null
    }
  }
}

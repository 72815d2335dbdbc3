/*
 * Turns a TordaTec deep link into a navigation ExternalEvent and declares which events this
 * handler accepts. getExternalEvent picks the event from tordaTec.route and takes an identifier
 * from the URI path for detail routes. The router comes lazily from navigationRouterProvider,
 * bound to the wallet context and router type.
 */
package com.caltano.platform.ui.loyalty.navigation

import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationRouter
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletStartEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import kotlin.reflect.KClass

/**
 * Takes the router as a function so it is resolved only when called;
 * DeeplinksLoyaltyRouterProvider supplies one backed by walletNavigationRouterQualifier.
 */
public class LoyaltyTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : TordaTecHandler<WalletNavigationRouter> {

    /**
     * Each read returns the shared WalletNavigationContext.INSTANCE, so every handler reports the
     * same context.
     */
    override val navigationContext: NavigationContext
        get() = WalletNavigationContext.INSTANCE

    /**
     * Matches the WalletNavigationRouter type argument given to TordaTecHandler.
     */
    override val navigationRouterType: KClass<WalletNavigationRouter>
        get() = WalletNavigationRouter::class

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        // Accepts any WalletStartEvent but only the listed subtypes of the coupon, challenges,
        // cashback and rewards event families; coupon subtypes not named here return false.
        return externalEvent is WalletStartEvent
                || externalEvent is CouponNavigationStartEvent.StartClippedCoupons
                || externalEvent is CouponNavigationStartEvent.StartRedeemedCoupons
                || externalEvent is CouponNavigationStartEvent.StartCouponDetails
                || externalEvent is CouponNavigationStartEvent.StartRebateDetails
                || externalEvent is ChallengesNavigationStartEvent.StartDetails
                || externalEvent is CashbackNavigationStartEvent.StartCashbackBalance
                || externalEvent is RewardsNavigationStartEvent.StartAllRewards
                || externalEvent is RewardsNavigationStartEvent.StartRewardDetails

    }

    /**
     * Returns null for any route not listed below.
     */
    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        // Chooses by route alone; uri is read only by the detail routes, which need an identifier
        // from its path.
        return when (tordaTec.route) {
            ScreenRoute.ABOUT_REWARDS -> WalletStartEvent.AboutRewards

            // Carries no path argument, so uri is not read.
            ScreenRoute.REDEEMED_COUPONS ->
                CouponNavigationStartEvent.StartRedeemedCoupons

            // Keeps the path argument up to its first slash: if getPathArgument returns
            // "42/extra", the rebate id is "42"; with no slash the whole argument is used.
            ScreenRoute.CASHBACK_DETAIL_PAGE ->
                CouponNavigationStartEvent.StartRebateDetails(tordaTec.getPathArgument(uri).split("/").first())

            // Same first-segment rule, giving the coupon id.
            ScreenRoute.COUPON_DETAILS ->
                CouponNavigationStartEvent.StartCouponDetails(tordaTec.getPathArgument(uri).split("/").first())

            // Same first-segment rule, giving the challenge id.
            ScreenRoute.CHALLENGE_DETAIL_PAGE ->
                ChallengesNavigationStartEvent.StartDetails(tordaTec.getPathArgument(uri).split("/").first())

            ScreenRoute.CASHBACK_BALANCE ->
                CashbackNavigationStartEvent.StartCashbackBalance

            ScreenRoute.CLIPPED_COUPONS ->
                CouponNavigationStartEvent.StartClippedCoupons

            // Two routes open the same Wallet event; REWARDS and ALL_REWARDS likewise share
            // StartAllRewards.
            ScreenRoute.WALLET, ScreenRoute.LOYALTY_CARD ->
                WalletStartEvent.Wallet

            ScreenRoute.REWARDS,
            ScreenRoute.ALL_REWARDS ->
                RewardsNavigationStartEvent.StartAllRewards

            // Same first-segment rule, giving the reward id.
            ScreenRoute.REWARD_DETAILS ->
                RewardsNavigationStartEvent.StartRewardDetails(tordaTec.getPathArgument(uri).split("/").first())

            else -> null
        }
    }
}

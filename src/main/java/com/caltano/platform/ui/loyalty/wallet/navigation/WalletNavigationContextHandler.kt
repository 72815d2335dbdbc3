/*
 * Decides which external events belong to the wallet navigation context and supplies that
 * context's router provider, context object and start event. canHandle matches the wallet start
 * event plus chosen coupon, challenge, cashback and reward start events; every other event yields
 * false.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation

import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent

public class WalletNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : NavigationContextHandler {
    /**
     * Only the listed subtypes match, so other cases of CouponNavigationStartEvent or
     * RewardsNavigationStartEvent still return false; an event that should open in this context
     * must be added here.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        when (externalEvent) {
            is WalletStartEvent,

            is CouponNavigationStartEvent.StartClippedCoupons,
            is CouponNavigationStartEvent.StartRedeemedCoupons,
            is CouponNavigationStartEvent.StartCouponDetails,
            is CouponNavigationStartEvent.StartRebateDetails,
            is ChallengesNavigationStartEvent.StartDetails,
            is CashbackNavigationStartEvent.StartCashbackBalance,

            is RewardsNavigationStartEvent.StartAllRewards,
            is RewardsNavigationStartEvent.StartRewardDetails ->

                true

            else -> false
        }

    /**
     * Each read goes through the getter and returns the shared INSTANCE object.
     */
    override val navigationContext: NavigationContext
        get() = WalletNavigationContext.INSTANCE

    /**
     * Each read returns WalletStartEvent.Wallet, which canHandle also accepts through the
     * WalletStartEvent branch.
     */
    override val startEvent: ExternalEvent
        get() = WalletStartEvent.Wallet
}

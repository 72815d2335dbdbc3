package com.caltano.platform.ui.loyalty.navigation

import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationRouter
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletStartEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import kotlin.reflect.KClass

/**
 * Maps routing links to wallet, coupon, challenge, cashback and reward start events, handled under
 * WalletNavigationContext and WalletNavigationRouter.
 */
public class LoyaltyTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : TordaTecHandler<WalletNavigationRouter> {

    override val navigationContext: NavigationContext
        get() = WalletNavigationContext

    override val navigationRouterType: KClass<WalletNavigationRouter>
        get() = WalletNavigationRouter::class

    /**
     * Every event getExternalEvent can return is accepted here, so the two must stay in step.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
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
     * Returns null for any route not listed below. Because matching uses ordinals, inserting or
     * reordering route constants remaps links without a compile error.
     */
    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        // Routes are matched by their position in the route enum.
        return when (tordaTec.route.ordinal) {
            33 -> WalletStartEvent.AboutRewards

            23 ->
                CouponNavigationStartEvent.StartRedeemedCoupons

            // Only the first path segment is kept, e.g. argument "abc/def" gives id "abc"; without
            // a slash the whole argument is used.
            3 ->
                CouponNavigationStartEvent.StartRebateDetails(getPathArgument(tordaTec, uri).split("/").first())

            10 ->
                CouponNavigationStartEvent.StartCouponDetails(getPathArgument(tordaTec, uri).split("/").first())

            4 ->
                ChallengesNavigationStartEvent.StartDetails(getPathArgument(tordaTec, uri).split("/").first())

            2 ->
                CashbackNavigationStartEvent.StartCashbackBalance

            6 ->
                CouponNavigationStartEvent.StartClippedCoupons

            // Two ordinals open the same Wallet event; 28 and 30 likewise share StartAllRewards.
            5, 32 ->
                WalletStartEvent.Wallet

            28,
            30 ->
                RewardsNavigationStartEvent.StartAllRewards

            29 ->
                RewardsNavigationStartEvent.StartRewardDetails(getPathArgument(tordaTec, uri).split("/").first())

            else -> null
        }
    }
}

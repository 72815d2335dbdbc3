/*
 * Calls LoyaltyTordaTecHandler.getExternalEvent with a screen route and a URI, then checks the
 * start event each loyalty route maps to, or null for a route the handler does not take. The
 * reward details event is also handed to WalletNavigationContextConfig, to check that the wallet
 * context has a destination for it.
 */
package com.caltano.platform.ui.loyalty.navigation

import com.caltano.platform.compose.loyalty.navigation.WalletNavigationContextConfig
import com.caltano.platform.compose.loyalty.navigation.rewards.RewardsDestination
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletStartEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J26-J28: loyalty deep links open the wallet, coupon, challenge and reward screens by route; other routes are left to other handlers. */
class LoyaltyTordaTecHandlerTest {
    /**
     * The lambda throws if it is ever called, so each mapping below has to resolve without it.
     */
    private val handler = LoyaltyTordaTecHandler { error("no router needed") }

    /**
     * Wraps the route in a DeepLink with "app" as its second argument and passes the full URI,
     * whose last path segment is expected to become the id.
     */
    private fun event(route: ScreenRoute, uri: String) = handler.getExternalEvent(DeepLink(route, "app"), uri)

    @Test
    fun routesMapToTheirStartEventsAndOthersToNothing() {
        // The id ch-1 is taken from the end of the URI path.
        assertEquals(ChallengesNavigationStartEvent.StartDetails("ch-1"), event(ScreenRoute.CHALLENGE_DETAIL_PAGE, "app://challenges/ch-1"))
        assertEquals(CouponNavigationStartEvent.StartRedeemedCoupons, event(ScreenRoute.REDEEMED_COUPONS, "app://wallet/redeemedCoupons"))
        assertEquals(WalletStartEvent.Wallet, event(ScreenRoute.LOYALTY_CARD, "app://wallet/card"))
        // SETTINGS is not a loyalty route, so the handler returns null and leaves it to other
        // handlers.
        assertNull(event(ScreenRoute.SETTINGS, "app://settings"))
        // The wallet context must have a destination for the event, or the switch drops the link.
        val rewardDetails = event(ScreenRoute.REWARD_DETAILS, "app://rewards/rw-1")!!
        assertEquals(RewardsNavigationStartEvent.StartRewardDetails("rw-1"), rewardDetails)
        assertEquals(RewardsDestination.RewardDetails, WalletNavigationContextConfig().getDestination(rewardDetails))
    }
}

/*
 * Lists the events the wallet raises to its host, one subtype per action. Payload-free taps are
 * data objects, while data classes carry the ids, URLs, headlines or results the host needs. The
 * class is sealed, so an exhaustive when over it must name every subtype, and adding one breaks
 * each such handler until it is covered. The loading events pair a headline state with their
 * stage: a skeleton headline when loading starts, then the view-all headline with either the
 * rewards or the error.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

/**
 * What the wallet tells its host (the composite and the wallet router).
 */
sealed class WalletExternalEvent : ExternalEvent {

    /**
     * Data objects are equal by type alone, and their toString is just the name.
     */
    data object DidClickAddedRewards : WalletExternalEvent()

    data object DidClickBack : WalletExternalEvent()

    data object DidClickCashBack : WalletExternalEvent()

    data object DidClickClippedCoupons : WalletExternalEvent()

    data object DidClickPointsHistory : WalletExternalEvent()

    data object DidClickRedeemedCoupons : WalletExternalEvent()

    data object DidClickRedeemedRewards : WalletExternalEvent()

    data object DidClickRewardsHistory : WalletExternalEvent()

    data object DidClickSignIn : WalletExternalEvent()

    data object DidClickSignUp : WalletExternalEvent()

    data object DidClickViewAllChallenges : WalletExternalEvent()

    /**
     * The account is nullable, so a handler must accept an event that carries no account.
     */
    data class DidShopperAccountChange(val shopperAccount: ShopperAccountWithAuthInfo?) : WalletExternalEvent()

    public data class DidAskForPhoneCall(val phoneUrl: String) : WalletExternalEvent()

    public data class DidClickChallenge(val id: String) : WalletExternalEvent()

    public data class DidClickChallengeViewReward(val id: String) : WalletExternalEvent()

    /**
     * A sender that passes only actionUrl and title gets the X_SWIFTLY_TOKEN header; two events
     * with the same three values are equal.
     */
    public data class DidClickStaticImage(
        public val actionUrl: String,
        public val title: String,
        public val additionalHeader: WebViewHeaderType = WebViewHeaderType.X_SWIFTLY_TOKEN,
    ) : WalletExternalEvent()

    /**
     * Even on failure the host gets a view-all headline, together with the error.
     */
    public data class DidFailLoadingRewards(
        val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
        val error: Error
    ) : WalletExternalEvent()

    public data class DidLoadRewards(
        val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
        val rewards: List<Reward>
    ) : WalletExternalEvent()

    /**
     * Only this loading event carries a skeleton headline; both outcome events carry the view-all
     * one.
     */
    public data class DidStartLoadingWalletData(val headlineViewState: SwiftlyHeadlineViewState.Skeleton) :
        WalletExternalEvent()

    /**
     * Show bottom navigation external url
     */
    public data class ShowBottomNavigationExternalUrl(val url: String, val title: String) : WalletExternalEvent()
}

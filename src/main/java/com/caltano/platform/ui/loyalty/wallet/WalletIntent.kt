/*
 * Lists the intents the wallet screen sends its view model. Payload-free taps are data objects,
 * and taps that need an id, URL or title are data classes compared by value.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.Intent

/**
 * What the wallet screen sends its view model.
 */
sealed class WalletIntent : Intent {

    data object OnAddedRewardsClicked : WalletIntent()

    data object OnClippedCouponsClicked : WalletIntent()

    data object OnPointsHistoryClicked : WalletIntent()

    data object OnRedeemedCouponsClicked : WalletIntent()

    data object OnRedeemedRewardsClicked : WalletIntent()

    data object OnRewardsHistoryClicked : WalletIntent()

    data object SignUpClicked : WalletIntent()

    data object SignInClicked : WalletIntent()

    public data class OnActivateChallengeClicked(val id: String) : WalletIntent()

    /**
     * Note the order here is title then url, the reverse of ShowBottomNavigationExternalUrl(url,
     * title), so pass them by name.
     */
    public data class OnBottomNavigationExternalUrlClicked(val title: String, val url: String) : WalletIntent()

    public data class OnChallengeClicked(val id : String) : WalletIntent()

    public data class OnChallengePrizeButtonClicked(val id : String) : WalletIntent()

    public data class OnContactSupportCallClicked(
        val phoneUrl: String,
    ) : WalletIntent()

    public data class OnStaticImageClicked(val actionUrl: String) : WalletIntent()
}

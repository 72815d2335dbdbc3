package com.caltano.platform.ui.loyalty.navigation

import com.caltano.platform.ui.loyalty.challenges.AndroidChallengeDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengesListCompositeViewModel
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOfferDetailsViewModel
import com.caltano.platform.ui.loyalty.cpgoffers.CpgOffersListViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryDetailsViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardPointsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletV2ViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletViewModel
import com.caltano.platform.ui.loyalty.wallet.about.AndroidWalletAboutViewModel
import com.caltano.salfs.App
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26-J28: the started app's Koin builds every view model the wallet, rewards, challenges and CPG offer routes ask for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoyaltyStartJoinsTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theLoyaltyViewModelsResolveFromTheStartedApp() {
        val koin = GlobalContext.get()
        koin.get<AndroidWalletCompositeViewModel>()
        koin.get<WalletViewModel>()
        koin.get<WalletV2ViewModel>()
        koin.get<AndroidWalletAboutViewModel>()
        koin.get<AndroidRewardListCompositeViewModel>()
        koin.get<AndroidRewardDetailsCompositeViewModel>()
        koin.get<AndroidRewardsHistoryViewModel>()
        koin.get<AndroidRewardPointsHistoryViewModel>()
        koin.get<AndroidRewardPointsHistoryDetailsViewModel>()
        koin.get<AndroidChallengesListCompositeViewModel>()
        koin.get<AndroidChallengeDetailsCompositeViewModel>()
        koin.get<CpgOffersListViewModel>()
        koin.get<CpgOfferDetailsViewModel>()
    }
}

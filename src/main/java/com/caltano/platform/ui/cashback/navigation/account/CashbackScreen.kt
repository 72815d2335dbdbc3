package com.caltano.platform.ui.cashback.navigation.account

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The screens of the cashback flow, pushed by CashbackNavigationRouter; none has a screen name of its own. */
sealed class CashbackScreen(override val screenName: ScreenName?) : NavigationScreen {
    data object CashbackBalance : CashbackScreen(null)

    data object CashbackEmail : CashbackScreen(null)

    data object CashoutMethodsBalanceCashOut : CashbackScreen(null)

    data object CashoutMethodsUpdateMethods : CashbackScreen(null)
}

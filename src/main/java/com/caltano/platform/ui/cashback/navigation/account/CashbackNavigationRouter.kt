/*
 * Turns cashback external events into navigation for the cashback flow, either by pushing a
 * full-screen CashbackScreen or by ending the flow with popAll. The constructor dependencies go
 * straight to BaseNavigationRouter, which supplies pushScreen and popAll. Start events and in-flow
 * events reuse the same three screen mappings. Both "find more deals" clicks leave the flow with a
 * LaunchObbeTixDetails result instead of showing a cashback screen.
 */
package com.caltano.platform.ui.cashback.navigation.account

import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationResult
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.cashback.balance.CashbackBalanceExternalEvent
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsExternalEvent

import kotlinx.coroutines.CoroutineDispatcher

class CashbackNavigationRouter(
  dispatcher: CoroutineDispatcher,
  switcher: DefaultNavigationContextSwitcher,
  router: DefaultTordaTecNavigationRouter,
  impl: ScreenNavigationTrackerImpl,
  result: NavigationRouterResult,
) : BaseNavigationRouter(dispatcher, switcher, router, impl, result) {

  override fun processChildNavigationResult(result: NavigationRouterResult) {
    // Child results are not handled
  }

  /**
   * The when is a statement with no else branch, so an ExternalEvent matching none of the cases is
   * silently ignored. The start-event cases here repeat processStartEvent, so a start event gets
   * the same screen whichever method receives it.
   */
  override fun processExternalEvent(externalEvent: ExternalEvent) {
    when (externalEvent) {
      is CashbackNavigationStartEvent.StartCashbackBalance -> pushScreen(
        screen = CashbackScreen.CashbackBalance,
        type = NavigationType.FULL_SCREEN,
      )

      is CashbackNavigationStartEvent.StartCashbackEmail -> pushScreen(
        screen = CashbackScreen.CashbackEmail,
        type = NavigationType.FULL_SCREEN,
      )

      is CashbackNavigationStartEvent.StartCashOutMethodsUpdateMethods -> pushScreen(
        screen = CashbackScreen.CashoutMethodsUpdateMethods,
        type = NavigationType.FULL_SCREEN,
      )

      is CashbackBalanceExternalEvent.DidClickAddPaypalEmail -> pushScreen(
        screen = CashbackScreen.CashbackEmail,
        type = NavigationType.FULL_SCREEN,
      )

      is CashbackBalanceExternalEvent.DidClickFindMoreDeals -> {
        // The flow ends here: popAll carries LaunchObbeTixDetails as its result, and no
        // cashback screen is pushed.
        popAll(
          CashbackNavigationResult.LaunchObbeTixDetails()
        )
      }

      is CashbackBalanceExternalEvent.DidClickCashout -> {
        // Cash-out from the balance screen opens CashoutMethodsBalanceCashOut, a different screen
        // from the CashoutMethodsUpdateMethods screen that a start event opens.
        pushScreen(
          screen = CashbackScreen.CashoutMethodsBalanceCashOut,
          type = NavigationType.FULL_SCREEN,
        )
      }

      // Without "is", this case matches by equality against the
      // CashOutMethodsExternalEvent.DidClickFindMoreDeals value itself. It ends the flow the same
      // way as the balance screen's find-more-deals click.
      CashOutMethodsExternalEvent.DidClickFindMoreDeals -> {
        popAll(
          CashbackNavigationResult.LaunchObbeTixDetails()
        )
      }
    }
  }

  /**
   * Only the three CashbackNavigationStartEvent cases open a screen here. Any other event arriving
   * as a start event, such as a balance click, does nothing.
   */
  override fun processStartEvent(externalEvent: ExternalEvent) {
    when (externalEvent) {
      is CashbackNavigationStartEvent.StartCashbackBalance -> pushScreen(
        screen = CashbackScreen.CashbackBalance,
        type = NavigationType.FULL_SCREEN,
      )

      is CashbackNavigationStartEvent.StartCashbackEmail -> pushScreen(
        screen = CashbackScreen.CashbackEmail,
        type = NavigationType.FULL_SCREEN,
      )

      is CashbackNavigationStartEvent.StartCashOutMethodsUpdateMethods -> pushScreen(
        screen = CashbackScreen.CashoutMethodsUpdateMethods,
        type = NavigationType.FULL_SCREEN,
      )

      else -> Unit
    }
  }
}

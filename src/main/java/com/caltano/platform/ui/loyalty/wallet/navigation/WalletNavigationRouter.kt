/*
 * Routes navigation for the loyalty wallet by turning wallet, coupon, rebate, reward, challenge
 * and interactive-content events into child-router start events, into screens pushed on its own
 * stack, or into context switches. In init, each start-event class is registered against a
 * provider of the child router that receives it. Events enter through processStartEvent or
 * processExternalEvent, and both first try the wallet's own start events. processExternalEvent
 * then runs a single when whose first matching branch wins. Results from child routers return
 * through processChildNavigationResult, which can turn one of them into a new coupon start event.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationResult
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentExternalEvent
import com.caltano.platform.feature.webview.presentation.WebViewStartEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.ContextSwitchStrategy
import com.caltano.platform.framework.ui.navigation.ExternalUrlScreen
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeExternalEvent
import com.caltano.platform.ui.loyalty.wallet.WalletExternalEvent
import com.caltano.platform.ui.loyalty.wallet.WalletV2ExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.registerCouponsAndRebatesListNavigationHandler
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only authNavigationStartEventFactory is kept as a property, because processExternalEvent needs
 * it for every auth event. The router providers are plain constructor parameters used only in
 * init, and the remaining dependencies, plus WalletNavigationResult.Dismissed, go straight to the
 * base constructor.
 */
class WalletNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    cashbackNavigationRouterProvider: () -> BaseNavigationRouter,
    couponNavigationRouterProvider: () -> BaseNavigationRouter,
    rewardsNavigationRouterProvider: () -> BaseNavigationRouter,
    adsNavigationRouterProvider: () -> BaseNavigationRouter,
    challengesNavigationRouterProvider: () -> BaseNavigationRouter,
    webViewNavigationRouterProvider: () -> BaseNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    WalletNavigationResult.Dismissed,
) {
    /**
     * All registrations run at construction, so every route below exists before the first event
     * reaches handleExternalEvent.
     */
    init {
        // WalletCompositeExternalEvent.DidSelectAd is converted into this event in
        // processExternalEvent, so ad taps from the wallet end up at the ads router through this
        // entry.
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider)
        registerNavigationHandler(CashbackNavigationStartEvent.StartCashbackBalance::class, cashbackNavigationRouterProvider)
        // The five coupon start events share one provider. Adding another coupon entry point
        // therefore needs its own registration line here.
        registerNavigationHandler(CouponNavigationStartEvent.StartCategoryMenu::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartCouponDetails::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartRebateDetails::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartRedeemedCoupons::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartClippedCoupons::class, couponNavigationRouterProvider)
        // The six rewards start events are registered one by one; processExternalEvent uses
        // several of them (added, redeemed, rewards history, points history, all rewards,
        // details).
        registerNavigationHandler(RewardsNavigationStartEvent.StartAllRewards::class, rewardsNavigationRouterProvider)
        registerNavigationHandler(RewardsNavigationStartEvent.StartRewardDetails::class, rewardsNavigationRouterProvider)
        registerNavigationHandler(RewardsNavigationStartEvent.StartAddedRewards::class, rewardsNavigationRouterProvider)
        registerNavigationHandler(RewardsNavigationStartEvent.StartRedeemedRewards::class, rewardsNavigationRouterProvider)
        registerNavigationHandler(RewardsNavigationStartEvent.StartRewardsHistory::class, rewardsNavigationRouterProvider)
        registerNavigationHandler(RewardsNavigationStartEvent.StartPointsHistory::class, rewardsNavigationRouterProvider)
        registerNavigationHandler(ChallengesNavigationStartEvent.StartList::class, challengesNavigationRouterProvider)
        registerNavigationHandler(ChallengesNavigationStartEvent.StartDetails::class, challengesNavigationRouterProvider)
        // Interactive content selections become WebViewStartEvent.Url in processExternalEvent and
        // are routed through this registration.
        registerNavigationHandler(WebViewStartEvent.Url::class, webViewNavigationRouterProvider)

        // Handlers for the coupons and rebates list
        registerCouponsAndRebatesListNavigationHandler(
            baseNavigationRouter = this,
            couponNavigationRouterProvider = couponNavigationRouterProvider,
            adsNavigationRouterProvider = adsNavigationRouterProvider,
        )
    }

    /**
     * Only CashbackNavigationResult.LaunchObbeTixDetails is acted on; every other child result is
     * ignored here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        if (result is CashbackNavigationResult.LaunchObbeTixDetails) {
            // categoryId is null, so the ObbeTix start carries no category, and the event is
            // re-dispatched through handleExternalEvent like any other start event.
            handleExternalEvent(CouponNavigationStartEvent.StartObbeTix(categoryId = null))
        }
    }

    override fun processStartEvent(externalEvent: ExternalEvent) {
        // The Boolean from handleOwnStartEvents is discarded here, so a non-wallet start event
        // passes through with no effect.
        handleOwnStartEvents(externalEvent)
    }

    /**
     * Returns true only for a WalletStartEvent, after pushing its screen. processExternalEvent
     * relies on that result to skip its own when.
     */
    private fun handleOwnStartEvents(externalEvent: ExternalEvent): Boolean {
        if (externalEvent is WalletStartEvent) {
            // The when has no else branch, so this compiles only while Wallet and AboutRewards
            // cover every WalletStartEvent; a new subtype needs a branch here.
            val screen = when (externalEvent) {
                WalletStartEvent.Wallet -> WalletScreen.Wallet
                WalletStartEvent.AboutRewards -> WalletScreen.WalletAbout
            }
            // Start events clear the back stack. For example, AboutRewards opens WalletAbout as
            // the only screen, while the top-bar help click pushes the same screen on top of the
            // wallet.
            pushScreen(screen, NavigationType.FULL_SCREEN, clearBackStack = true)
            return true
        }
        return false
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Wallet start events arriving as external events are handled exactly as in
        // processStartEvent, and nothing else in this method runs for them.
        if (handleOwnStartEvents(externalEvent)) return
        // Branches are tested in order, and the first match wins.
        when (externalEvent) {
            is WalletCompositeExternalEvent.DidClickTopAppBarHelp -> {
                // There is no clearBackStack here, so leaving WalletAbout returns to the screen
                // beneath it.
                pushScreen(WalletScreen.WalletAbout, NavigationType.FULL_SCREEN)
            }

            is WalletCompositeExternalEvent.DidSelectAd -> {
                // The three ad fields are copied by name into the ads start event registered in
                // init, so the ads router receives the wallet's ad selection unchanged.
                with(externalEvent) {
                    handleExternalEvent(
                        AdsExternalEvent.DidSelectAd(
                            adActionName = adActionName,
                            adActionTarget = adActionTarget,
                            adActionType = adActionType,
                        )
                    )
                }
            }

            is WalletExternalEvent.DidClickBack -> popLastScreen(WalletNavigationResult.Finished, true)
            is WalletExternalEvent.DidClickChallenge -> handleExternalEvent(ChallengesNavigationStartEvent.StartDetails(externalEvent.id))
            is WalletExternalEvent.DidClickViewAllChallenges -> handleExternalEvent(ChallengesNavigationStartEvent.StartList)

            is WalletExternalEvent.DidClickCashBack -> handleExternalEvent(CashbackNavigationStartEvent.StartCashbackBalance)
            is WalletExternalEvent.DidClickClippedCoupons -> handleExternalEvent(CouponNavigationStartEvent.StartClippedCoupons)
            is WalletExternalEvent.DidClickRedeemedCoupons -> handleExternalEvent(CouponNavigationStartEvent.StartRedeemedCoupons)

            is WalletExternalEvent.DidClickAddedRewards -> handleExternalEvent(RewardsNavigationStartEvent.StartAddedRewards)
            is WalletExternalEvent.DidClickRedeemedRewards -> handleExternalEvent(RewardsNavigationStartEvent.StartRedeemedRewards)

            is WalletExternalEvent.DidClickRewardsHistory -> {
                // Handled by the rewards router registered in init for StartRewardsHistory.
                handleExternalEvent(RewardsNavigationStartEvent.StartRewardsHistory)
            }

            is WalletExternalEvent.DidClickPointsHistory -> {
                // DidClickPointsGarnevioWithSwiftlyPointSystem below dispatches this same start
                // event, so both lead to the same points history.
                handleExternalEvent(RewardsNavigationStartEvent.StartPointsHistory)
            }

            is RewardListExternalEvent.DidClickViewAll -> handleExternalEvent(RewardsNavigationStartEvent.StartAllRewards)
            is WalletExternalEvent.ShowBottomNavigationExternalUrl -> {
                // Title comes before url in the WalletScreen constructor, the reverse of the order
                // used for StaticImageWebview further down.
                pushScreen(
                    WalletScreen.ShowBottomNavigationExternalUrl(externalEvent.title, externalEvent.url),
                    NavigationType.FULL_SCREEN,
                )
            }

            is RewardListExternalEvent.DidClickReward -> handleExternalEvent(
                RewardsNavigationStartEvent.StartRewardDetails(externalEvent.rewardId),
            )

            is WalletExternalEvent.DidClickSignUp -> {
                // Sign-up uses changeContext rather than handleExternalEvent, so it does not go to
                // any child router registered in init.
                val startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod()
                this.changeContext(startEvent)
            }

            is WalletExternalEvent.DidClickSignIn -> {
                // The factory call is the same one used for sign-up; only the switch strategy
                // differs between the two.
                val startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod()
                // Sign-in resets the target context with RESET_TARGET, while sign-up keeps the
                // default switch strategy.
                this.changeContext(
                    startEvent = startEvent,
                    strategy = ContextSwitchStrategy.RESET_TARGET,
                )
            }

            is WalletExternalEvent.DidClickStaticImage -> pushScreen(
                WalletScreen.StaticImageWebview(
                    externalEvent.actionUrl,
                    externalEvent.title
                ), NavigationType.FULL_SCREEN
            )

            is WalletExternalEvent.DidAskForPhoneCall -> pushScreen(
                ExternalUrlScreen(
                    externalEvent.phoneUrl,
                    ScreenName.ExternalUrlEvent,
                ),
                NavigationType.FULL_SCREEN,
            )

            is WalletExternalEvent.DidClickChallengeViewReward -> handleExternalEvent(
                RewardsNavigationStartEvent.StartRewardDetails(externalEvent.id),
            )

            // CouponsListExternalEvent.DidPressSelectStore is matched by equality rather than by
            // type. Because this branch comes before the general CouponsListExternalEvent and
            // CouponsAndRebatesListExternalEvent branches, store selection from either list never
            // reaches their handler functions.
            CouponsListExternalEvent.DidPressSelectStore,
            is CouponsAndRebatesListExternalEvent.DidPressSelectStore,
            -> {
                // Store selection leaves the wallet context through changeContext instead of going
                // to a child router.
                this.changeContext(PrireTixStartEvent.StartPrireTix())
            }

            is CouponsAndRebatesListExternalEvent.DidClickSignUp,
            is CouponsAndRebatesListExternalEvent.DidClickSignIn,
            -> {
                // The coupons and rebates list sends sign-up and sign-in to the same auth start.
                val startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod()
                // Placed before the general CouponsAndRebatesListExternalEvent branch, so these
                // two subtypes are handled here with the default switch strategy. The coupon-level
                // handler never sees them.
                this.changeContext(startEvent)
            }

            is CouponsAndRebatesListExternalEvent -> {
                // Handles every remaining CouponsAndRebatesListExternalEvent subtype that the
                // branches above did not match. The router and the auth factory are passed in so
                // the handler can dispatch or switch context itself.
                handleCouponsAndRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            is CouponsListExternalEvent -> {
                // Receives every CouponsListExternalEvent except DidPressSelectStore, which was
                // matched earlier.
                handleCouponsListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            is RebatesListExternalEvent -> {
                // Rebates list events have no special cases above, so each one goes to this
                // handler.
                handleRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            is InteractiveContentExternalEvent.DidSelectInteractiveContent -> {
                // url, title and headerType are passed positionally into WebViewStartEvent.Url,
                // which init routes to the web view router.
                handleExternalEvent(externalEvent.run { WebViewStartEvent.Url(url, title, headerType) })
            }

            is InteractiveContentExternalEvent.DidSelectInteractiveExternalView -> {
                // Uses the base handleExternalUrl, whereas the phone call and external-URL points
                // cases push an ExternalUrlScreen directly with the same ScreenName.
                handleExternalUrl(
                    url = externalEvent.url,
                    screenName = ScreenName.ExternalUrlEvent,
                )
            }

            is WalletV2ExternalEvent -> {
                // Wallet V2 events are split by point system, so one points tap leads to one of
                // two destinations.
                when (externalEvent) {
                    // With the built-in point system, the garnevio leads to the same points history
                    // as DidClickPointsHistory. With an external URL, it opens that URL as a
                    // full-screen external screen.
                    WalletV2ExternalEvent.DidClickPointsGarnevioWithSwiftlyPointSystem -> {
                        // Dispatches the same StartPointsHistory as DidClickPointsHistory, which
                        // lands on the rewards router's points history.
                        handleExternalEvent(RewardsNavigationStartEvent.StartPointsHistory)
                    }

                    is WalletV2ExternalEvent.DidClickPointsGarnevioWithExternalUrl -> {
                        // The event's url is opened as a full-screen ExternalUrlScreen, built the
                        // same way as the phone-call screen above.
                        pushScreen(
                            ExternalUrlScreen(
                                externalEvent.url,
                                ScreenName.ExternalUrlEvent,
                            ),
                            NavigationType.FULL_SCREEN,
                        )
                    }
                }
            }

        }
    }
}

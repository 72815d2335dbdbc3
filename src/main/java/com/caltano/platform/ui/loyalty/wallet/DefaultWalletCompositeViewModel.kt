/*
 * Assembles the wallet screen from child view models and routes events between them. Four children
 * are fixed and handed to the CompositeViewModel base. The wallet (or wallet V2) child and the
 * optional rewards list are dynamic: they are added when the screen attaches and again on refresh,
 * depending on configuration flags. Child events pass through handleChildExternalEvent, where
 * wallet loading events become rewards-list intents, shopper account changes update state and the
 * rest are re-emitted. mapViewState builds a top bar whose help icon appears only for an
 * authenticated shopper.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent.DidSelectAd
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListArguments.ListType.AvailableRewards
import com.caltano.platform.ui.loyalty.rewards.list.RewardListExternalEvent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardsListDataFetchMode.HostManaged
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.context.GlobalContext

/**
 * COMPOSITE VIEWMODEL
 * The Wallet feature is composed of several child viewmodels:
 *
 *  * [WalletViewModel]/[WalletV2ViewModel] - wallet portion of the screen, chosen by the wallet V2 flag
 *  * [CouponsAndRebatesListViewModel] - carousel of claimed coupons and rebates
 *  * [RewardListViewModel] - carousel of available rewards, when rewards are enabled
 *  * top and bottom [AdsViewModel] banners and the [InteractiveContentViewModel]
 *
 * It coordinates the processing of any children events that require several of the child viewmodels
 * to work together.
 *
 *  * extends [CompositeViewModel]
 *  * provides [getChildArguments]
 */
internal class DefaultWalletCompositeViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    override val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel,
    override val topAdsBannerViewModel: AdsViewModel,
    override val bottomAdsBannerViewModel: AdsViewModel,
    override val interactiveContentViewModel: InteractiveContentViewModel,
) : CompositeViewModel<WalletCompositeModelState, WalletCompositeArguments, WalletCompositeIntent, WalletCompositeViewState, ExternalEvent>(
    listOf(
        couponsAndRebatesListViewModel,
        topAdsBannerViewModel,
        bottomAdsBannerViewModel,
        interactiveContentViewModel,
    ),
    singleThreadDispatcher,
    viewModelDependencies,
    WalletCompositeModelStateFactory),
    WalletCompositeViewModel {

    override val refreshOnActive = true

    override val dynamicChildViewModelsRefreshable = true

    /**
     * Picks each child's arguments by comparing the child instance with each property in turn. Any
     * child not listed throws IllegalArgumentException, so a new child needs a branch here.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: WalletCompositeArguments): Any? {
        return when (child) {
            // This getter is null while wallet V2 is active. A non-null child never equals null,
            // so that branch is skipped and the match goes on to the next one.
            walletViewModel -> WalletArguments
            walletV2ViewModel -> WalletV2Arguments
            // Only coupons and rebates in the CLAIMED state are fetched for this carousel.
            couponsAndRebatesListViewModel -> CouponsAndRebatesListArguments(
                dataDisplayMode = CouponsAndRebatesListDataDisplayMode.Carousel(null),
                dataFetchMode = CouponsAndRebatesListDataFetchMode.ByState(state = CouponsAndRebatesListState.CLAIMED),
            )
            // These are the same arguments that refreshDynamicViewModels passes when it adds the
            // rewards list, so a change belongs in both places. With HostManaged, the list's
            // loading, loaded and error states are pushed to it by the intents forwarded in
            // handleChildExternalEvent.
            rewardListViewModel ->
                RewardListArguments(
                    listType = AvailableRewards,
                    dataDisplayMode = RewardsListDataDisplayMode.CAROUSEL,
                    dataFetchMode = HostManaged,
                )
            this.topAdsBannerViewModel ->
                AdsArguments.Request(adScreenName = ScreenName.LoyaltyHome, adPlacementId = AdPlacement.HeroTop)
            // The bottom banner differs from the top one only in its placement and its Visibility
            // loading strategy.
            this.bottomAdsBannerViewModel ->
                AdsArguments.Request(
                    adScreenName = ScreenName.LoyaltyHome,
                    adPlacementId = AdPlacement.HeroBottom,
                    loadingStrategy = AdLoadingStrategy.Visibility
                )
            interactiveContentViewModel -> {
                // The enabled flag is read from configuration each time arguments are built, not
                // cached.
                InteractiveContentArguments.ByScreenName(
                    isEnabled = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.walletConfig.walletFederatedContentEnabled,
                )
            }
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Searches the dynamic children on every access and returns the first WalletViewModel, or null
     * when none was added. For example, it is null while wallet V2 is enabled.
     */
    override val walletViewModel: WalletViewModel?
        get() = dynamicChildViewModels.filterIsInstance<WalletViewModel>().firstOrNull()

    override val walletV2ViewModel: WalletV2ViewModel?
        get() = dynamicChildViewModels.filterIsInstance<WalletV2ViewModel>().firstOrNull()

    override val rewardListViewModel: RewardListViewModel?
        get() = dynamicChildViewModels.filterIsInstance<RewardListViewModel>().firstOrNull()

    /**
     * Kotlin's when takes the first matching branch. The four specific WalletExternalEvent cases
     * must therefore stay above the general WalletExternalEvent branch, or they would be
     * re-emitted instead of forwarded or applied to state.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DidSelectAd -> handleExternalEvent(
                WalletCompositeExternalEvent.DidSelectAd(
                    adActionName = externalEvent.adActionName,
                    adActionTarget = externalEvent.adActionTarget,
                    adActionType = externalEvent.adActionType
                )
            )
            is WalletExternalEvent.DidStartLoadingWalletData -> {
                // The safe call drops the event when rewards are disabled, because no rewards list
                // child exists then.
                rewardListViewModel?.onIntent(RewardListIntent.OnHostDataLoading(externalEvent.headlineViewState))
            }
            is WalletExternalEvent.DidLoadRewards -> {
                rewardListViewModel?.onIntent(RewardListIntent.OnHostDataLoaded(externalEvent.headlineViewState, externalEvent.rewards))
            }
            is WalletExternalEvent.DidFailLoadingRewards -> {
                rewardListViewModel?.onIntent(RewardListIntent.OnHostDataError(externalEvent.headlineViewState, externalEvent.error))
            }
            is WalletExternalEvent.DidShopperAccountChange ->
                updateState { state -> state.copy(shopperAccount = externalEvent.shopperAccount) }
            is WalletExternalEvent -> handleExternalEvent(externalEvent)
            is WalletV2ExternalEvent -> handleExternalEvent(externalEvent)
            is CouponsAndRebatesListExternalEvent -> handleExternalEvent(externalEvent)
            is RewardListExternalEvent -> handleExternalEvent(externalEvent)
            is WalletExternalEvent.DidClickCashBack -> handleExternalEvent(externalEvent)
            is InteractiveContentExternalEvent.DidSelectInteractiveContent -> handleExternalEvent(externalEvent)
            is InteractiveContentExternalEvent.DidSelectInteractiveExternalView -> handleExternalEvent(externalEvent)
            else -> Unit // Ignore on purpose
        }
    }

    /**
     * super runs first. Only OnRefresh then re-reads the flags, so toggling wallet V2 or rewards
     * in configuration takes effect on a refresh.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        super.handleCommonIntent(intent)
        if (intent == CommonIntent.OnRefresh) {
            refreshDynamicViewModels()
        }
    }

    override suspend fun handleIntent(
        state: WalletCompositeModelState,
        intent: WalletCompositeIntent
    ) {
        // The when is used as an expression and must be exhaustive, so each new
        // WalletCompositeIntent subtype needs a branch here.
        return when (intent){
            is WalletCompositeIntent.OnTopBarHelpClicked -> handleExternalEvent(WalletCompositeExternalEvent.DidClickTopAppBarHelp)
        }
    }

    // Rebuilds the wallet and rewards children only when the wallet V2 or rewards flags changed.
    private fun refreshDynamicViewModels() {
        // Compares the current configuration flags with the ones recorded in modelState at the
        // last rebuild.
        val ffWalletV2Enabled =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.walletConfig.ffWalletV2Enabled
        val ffWalletV2UnchangedFlag = modelState.showV2 == ffWalletV2Enabled
        val rewardsEnabled =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsEnabled
        val rewardsUnchangedFlag = modelState.rewardsEnabled == rewardsEnabled
        // Example: state showV2=false and rewardsEnabled=true, config V2=true and rewards=true. V2
        // changed, so both children are rebuilt as WalletV2ViewModel plus RewardListViewModel, and
        // state becomes true/true. A later refresh with the same config skips this block.
        if (!ffWalletV2UnchangedFlag || !rewardsUnchangedFlag) {
            // Clears every dynamic child even if only one flag changed, so the rewards list is
            // resolved again from the Koin global context as well.
            clearDynamicChildViewModels()
            if (ffWalletV2Enabled) {
                addDynamicChildViewModel(GlobalContext.get().get<WalletV2ViewModel>(), WalletV2Arguments)
            } else {
                addDynamicChildViewModel(GlobalContext.get().get<WalletViewModel>(), WalletArguments)
            }
            if (rewardsEnabled) {
                addDynamicChildViewModel(
                    GlobalContext.get().get<RewardListViewModel>(),
                    RewardListArguments(
                        listType = AvailableRewards,
                        dataDisplayMode = RewardsListDataDisplayMode.CAROUSEL,
                        dataFetchMode = HostManaged,
                    )
                )
            }
            // Recording the flags after rebuilding is what lets the next comparison see no change
            // and leave the children alone.
            updateState { state -> state.copy(showV2 = ffWalletV2Enabled, rewardsEnabled = rewardsEnabled) }
        }
    }

    /**
     * The base attach runs first, then the dynamic children are built for the first time.
     */
    override fun onAttached(args: WalletCompositeArguments) {
        super.onAttached(args)
        refreshDynamicViewModels()
    }

    override fun mapViewState(
        currentState: WalletCompositeModelState
    ): WalletCompositeViewState {

        return WalletCompositeViewState(
            // Common view state comes from ModelState
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            showV2 = currentState.showV2,
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = if (currentState.shopperAccount?.authStatus is AuthenticationStatus.Authenticated) {
                    // Tapping the icon calls onTopBarHelpClicked, which handleIntent is set up to
                    // answer as OnTopBarHelpClicked by emitting DidClickTopAppBarHelp.
                    SwiftlyTopBarViewState.Simple(
                        title = with(viewModelDependencies) { stringProvider.string(Strings.bottom_navigation_item_wallet) },
                        trailingContent = listOf(TopBarTrailingContent.Icon(SemanticIcon.Help, onTap = { onTopBarHelpClicked() })),
                    )
                } else {
                    SwiftlyTopBarViewState.Simple(
                        title = with(viewModelDependencies) { stringProvider.string(Strings.bottom_navigation_item_wallet) }
                    )
                },
            )
        )
    }



}

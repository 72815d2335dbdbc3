/*
 * Builds and drives the wallet screen's state through the MVI base class. loadData fetches the
 * shopper account and, for a signed-in shopper, challenges and wallet info, writing each into
 * WalletModelState with updateState; mapViewState then turns that state into a WalletViewState.
 * Taps in the view state come back as intents to handleIntent, which mostly forwards them to the
 * host as WalletExternalEvent values and changes state only for challenge activation. Two flows
 * collected after onAttached keep the state current between loads. activateChallenge, loadData and
 * the challenge list builders share the challenge status map and id lists, so a reload with
 * challenges enabled resets the overrides and error ids that an activation set.
 */
package com.caltano.platform.ui.loyalty.wallet

import app.wallet2.WalletAddedRewardsClickHandler
import app.wallet2.WalletExternalUrlClickHandler
import app.wallet2.WalletStaticImageClickHandler
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.config.BottomSegmentStaticImage
import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.LoyaltyIdSymbology
import com.caltano.platform.framework.config.WalletBottomInternalNavigationEntry
import com.caltano.platform.framework.config.WalletBottomNavigationEntry
import com.caltano.platform.framework.config.WalletChallengesListOrientation
import com.caltano.platform.framework.log.ChallengeView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.loyalty.BarcodeSymbology
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyScanOverlayViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyWalletMenuViewState
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop

/**
 * View model for V1 of the Wallet screen: the loyalty card, challenges, the clipped coupons
 * carousel's skeleton, the cash-back row, the static image, the bottom menu and the barcode sheet,
 * or the anonymous explainer while the shopper is not signed in. The rewards carousel is fed to the
 * host through the DidStartLoadingWalletData / DidLoadRewards / DidFailLoadingRewards events.
 */
internal class DefaultWalletViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    internal val dependencies: ViewModelDependencies,
    private val challengesInteractor: DefaultChallengesInteractor,
    private val walletInteractor: DefaultWalletInteractor,
    private val rewardsInteractor: DefaultRewardsInteractor,
    private val numberFormatter: SwiftlyNumberFormatter,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
) : BaseSwiftlyMviModel<WalletModelState, WalletArguments, WalletIntent, WalletViewState, ExternalEvent>(
    singleThreadDispatcher,
    WalletModelStateFactory(dependencies.appConfigurationProvider, ShopperAccountWithAuthInfo(null, null)),
    dependencies,
),
    WalletViewModel,
    VisibilityTrackable {

    /**
     * The set required by VisibilityTrackable. As a LinkedHashSet it holds each id once, in
     * first-insertion order.
     */
    override val viewedIds: LinkedHashSet<String> = linkedSetOf()

    // The screen reloads every time it becomes active.
    override val refreshOnActive: Boolean
        get() = true

    /**
     * Each collector gets its own launchAttached block because collect suspends for as long as its
     * flow keeps emitting, so a single block would never reach the second collector.
     */
    override fun onAttached(arguments: WalletArguments) {
        super.onAttached(arguments)
        launchAttached {
            // A sign-in or sign-out swaps the anonymous explainer and the wallet, so the data is
            // loaded again; the first load comes from becoming active.
            shopperAccountInteractor.shopperAccountFlow
                .distinctUntilChangedBy { it?.id }
                .drop(1)
                .collect { reloadData() }
        }
        // Unlike the account flow above, every emission here is copied into loyaltyInfo, including
        // the first, with no drop or distinct filter.
        launchAttached {
            // Reward activations change the points balance and the added rewards count.
            rewardsInteractor.loyaltyWalletInfoFlow.collect { info -> updateState { it.copy(loyaltyInfo = info) } }
        }
    }

    /**
     * Receives the current model state snapshot with the intent. Only activation and the prize
     * button read or change state; every other branch turns the intent straight into one external
     * event.
     */
    override suspend fun handleIntent(state: WalletModelState, intent: WalletIntent) {
        when (intent) {
            // The eight object intents carry no data, and each one becomes the object event with
            // the matching name.
            WalletIntent.OnAddedRewardsClicked -> handleExternalEvent(WalletExternalEvent.DidClickAddedRewards)
            WalletIntent.OnClippedCouponsClicked -> handleExternalEvent(WalletExternalEvent.DidClickClippedCoupons)
            WalletIntent.OnPointsHistoryClicked -> handleExternalEvent(WalletExternalEvent.DidClickPointsHistory)
            WalletIntent.OnRedeemedCouponsClicked -> handleExternalEvent(WalletExternalEvent.DidClickRedeemedCoupons)
            WalletIntent.OnRedeemedRewardsClicked -> handleExternalEvent(WalletExternalEvent.DidClickRedeemedRewards)
            WalletIntent.OnRewardsHistoryClicked -> handleExternalEvent(WalletExternalEvent.DidClickRewardsHistory)
            WalletIntent.SignUpClicked -> handleExternalEvent(WalletExternalEvent.DidClickSignUp)
            WalletIntent.SignInClicked -> handleExternalEvent(WalletExternalEvent.DidClickSignIn)
            is WalletIntent.OnActivateChallengeClicked -> activateChallenge(intent.id)
            is WalletIntent.OnBottomNavigationExternalUrlClicked ->
                handleExternalEvent(WalletExternalEvent.ShowBottomNavigationExternalUrl(url = intent.url, title = intent.title))
            is WalletIntent.OnChallengeClicked -> handleExternalEvent(WalletExternalEvent.DidClickChallenge(intent.id))
            is WalletIntent.OnChallengePrizeButtonClicked -> {
                // Only a REWARD prize opens the reward; other prizes and unknown ids are ignored.
                val prize = state.challenges?.find { it.challengeId == intent.id }?.challengePrize
                if (prize != null && prize.type == ChallengePrizeType.REWARD) {
                    // The event carries the prize's id, not the challenge id. For example, a
                    // challenge c1 whose REWARD prize has id r9 sends r9.
                    handleExternalEvent(WalletExternalEvent.DidClickChallengeViewReward(prize.id))
                }
            }
            is WalletIntent.OnContactSupportCallClicked -> handleExternalEvent(WalletExternalEvent.DidAskForPhoneCall(intent.phoneUrl))
            is WalletIntent.OnStaticImageClicked ->
                handleExternalEvent(WalletExternalEvent.DidClickStaticImage(actionUrl = intent.actionUrl, title = ""))
        }
    }

    // The card shows Activating while the call runs, then the new status or the error card.
    private suspend fun activateChallenge(id: String) {
        // Marking the id as activating and removing it from the error ids in one update lets a
        // retry after a failure replace the error card with the Activating card before the call
        // starts.
        updateState { it.copy(challengesActivatingIds = it.challengesActivatingIds + id, challengesErrorIds = it.challengesErrorIds - id) }
        // The returned Outcome is handled by exactly one of the two callbacks below, and both of
        // them take the id out of the activating ids.
        challengesInteractor.activateChallenge(id)
            .doOnSuccess {
                // The ACTIVE entry in challengesStateById overrides the status from the loaded
                // challenge list. It lasts until the next load with challenges enabled, which
                // empties that map.
                updateState {
                    it.copy(
                        challengesActivatingIds = it.challengesActivatingIds - id,
                        challengesStateById = it.challengesStateById + (id to ChallengeStatus.ACTIVE),
                    )
                }
            }
            .doOnError {
                // The id stays in challengesErrorIds until it is activated again or a load with
                // challenges enabled resets the list to empty.
                updateState { it.copy(challengesActivatingIds = it.challengesActivatingIds - id, challengesErrorIds = it.challengesErrorIds + id) }
            }
    }

    /**
     * An anonymous shopper loads nothing. Otherwise the wallet info decides the load's outcome and
     * feeds the host's rewards carousel; challenges are loaded alongside when enabled, and their
     * failure only hides the challenges row.
     */
    override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> {
        // The account is fetched first on every load, with forceRefresh passed through, because
        // its auth status decides whether anything else is fetched.
        val accountOutcome = shopperAccountInteractor.getShopperAccountWithAuth(forceRefresh)
        // Any non-success outcome is returned unchanged. The load then ends before the state, the
        // account event or any wallet data is touched.
        if (accountOutcome !is Outcome.Success) return accountOutcome
        // A success with no value falls back to ShopperAccountWithAuthInfo(null, null), the same
        // value the state factory starts from.
        val account = accountOutcome.getOrNull() ?: ShopperAccountWithAuthInfo(null, null)
        // Stored so that mapViewState can tell a signed-in shopper from an anonymous one when it
        // chooses between the explainer and the wallet.
        updateState { it.copy(shopperAccountWithAuth = account) }
        // Sent on every load, even when the account has not changed since the previous one.
        handleExternalEvent(WalletExternalEvent.DidShopperAccountChange(account))
        // An unauthenticated shopper gets a successful, empty result. No challenge or wallet info
        // call is made, and the previous wallet info stays in state.
        if (account.authStatus !is AuthenticationStatus.Authenticated) return Outcome.Success(Unit)

        // The host receives the skeleton headline before the challenges and wallet info calls
        // start, so its rewards carousel can show a placeholder while they run.
        handleExternalEvent(WalletExternalEvent.DidStartLoadingWalletData(SwiftlyHeadlineViewState.Skeleton()))
        val loyaltyConfiguration = dependencies.appConfigurationProvider.loyaltyConfiguration
        // When challenges are disabled, nothing about challenges in the state is touched,
        // including any values left from earlier.
        if (loyaltyConfiguration.challengesConfiguration.challengesEnabled) {
            // getOrNull turns a failed fetch into null instead of returning the error, so the
            // wallet info below is still loaded.
            val challenges = challengesInteractor.getAllChallenges(forceRefresh).getOrNull()
            // Resetting the status overrides and error ids makes every card show the status from
            // the fresh list. Activating ids are left as they are.
            updateState { it.copy(challenges = challenges, challengesStateById = emptyMap(), challengesErrorIds = emptyList()) }
        }
        // One ViewAll headline is built here and shared by the success and failure events, so both
        // carry the same title.
        val headline = SwiftlyHeadlineViewState.ViewAll(
            title = dependencies.stringProvider.string(Strings.available_rewards_carousel_headline_title),
        )
        // The wallet info outcome becomes the result of the whole load. A challenges failure above
        // cannot fail it, but a wallet info failure does.
        return walletInteractor.getWalletInfo(forceRefresh)
            .doOnSuccess { walletInfo ->
                updateState { it.copy(walletInfo = walletInfo) }
                // The host gets walletInfo.rewards for its carousel, while the full wallet info
                // stays in state for the card and cash-back row.
                handleExternalEvent(WalletExternalEvent.DidLoadRewards(headline, walletInfo.rewards))
            }
            .doOnError { error -> handleExternalEvent(WalletExternalEvent.DidFailLoadingRewards(headline, error)) }
    }

    /**
     * Builds the whole view state from currentState on each call. The lambdas it creates call
     * updateState, onIntent or handleExternalEvent only when the user taps, not during mapping.
     */
    override fun mapViewState(currentState: WalletModelState): WalletViewState {
        val stringProvider = dependencies.stringProvider
        val walletConfig = currentState.walletConfig
        val couponsConfiguration = dependencies.appConfigurationProvider.loyaltyConfiguration.couponsConfiguration
        val skeleton = currentState.shouldShowSkeleton
        val authStatus = currentState.shopperAccountWithAuth.authStatus
        // Until the first load the shopper is unknown, and the skeleton shows.
        val anonymous = currentState.commonState.hasSuccessfullyLoaded && authStatus !is AuthenticationStatus.Authenticated
        // Both spellings of the vertical orientation count as vertical. Any other orientation
        // value builds the horizontal list instead.
        val challengesVertical = walletConfig.challengesListOrientation in
            listOf(WalletChallengesListOrientation.Vertical, WalletChallengesListOrientation.VERTICAL)
        // One lambda serves both the card's barcode expand button and the scan overlay, so both
        // open the same sheet through showBarcodeBottomSheet.
        val showBarcodeSheet = { updateState { it.copy(showBarcodeBottomSheet = true) } }
        // Only a Remote static image is used. Any other kind becomes null, which hides the image
        // and leaves its source URL empty.
        val staticImage = walletConfig.bottomSegmentStaticImage as? BottomSegmentStaticImage.Remote

        // The barcode sheet state below is null while the skeleton shows or the shopper is
        // anonymous. isBarcodeBottomSheetActive still mirrors the stored flag on its own.
        return WalletViewState(
            anonymousState = if (anonymous) anonymousState(currentState) else AnonymousState.Hidden,
            loyaltyCardState = when {
                // The loaded card is built only once the skeleton is gone. Until then a
                // placeholder is chosen by the card's middle section: None gives LoadingDefault,
                // and any other value gives LoadingLarge.
                !skeleton -> CardSectionState.Loaded(
                    currentState.loyaltyCardViewState(
                        stringProvider = stringProvider,
                        swiftlyNumberFormatter = numberFormatter,
                        swiftlyPhoneNumberFormatter = phoneNumberFormatter,
                        showPhoneNumberAsBarcodeEnabled = walletConfig.loyaltyIdBarcodeIsPhoneNumber,
                        onClippedCouponsClicked = { onIntent(WalletIntent.OnClippedCouponsClicked) },
                        onAddedRewardsClicked = { onIntent(WalletIntent.OnAddedRewardsClicked) },
                        onRedeemedRewardsClicked = { onIntent(WalletIntent.OnRedeemedRewardsClicked) },
                        onBarcodeExpandClicked = showBarcodeSheet,
                    )
                )
                walletConfig.cardConfig.middleConfig == CardConfig.Middle.None -> CardSectionState.LoadingDefault
                else -> CardSectionState.LoadingLarge
            },
            showClippedCouponsListSkeleton = skeleton,
            clippedCouponsListSkeleton = SwiftlyHorizontalListViewState.Coupons(
                isSkeleton = true,
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                adPlacementViewState = null,
                couponViewStates = List(10) { index ->
                    SwiftlyVCouponCardViewState.Skeleton(id = "skeleton_coupon_$index", style = couponsConfiguration.vCouponCardStyle())
                },
            ),
            challengesVerticalListViewState = if (challengesVertical) {
                // Exactly one of the two challenge lists is non-null, picked by
                // challengesVertical. Both builders receive the same five callbacks.
                currentState.challengesVerticalListViewState(
                    stringProvider, dependencies.formatters.dateTimeFormatter,
                    ::onChallengeClicked, ::onActivateChallengeClicked, ::onChallengePrizeClicked, ::onViewAllChallengesClicked, ::onChallengeVisibilityChanged,
                )
            } else null,
            challengesHorizontalListViewState = if (challengesVertical) null else {
                currentState.challengesHorizontalListViewState(
                    stringProvider, dependencies.formatters.dateTimeFormatter,
                    ::onChallengeClicked, ::onActivateChallengeClicked, ::onChallengePrizeClicked, ::onViewAllChallengesClicked, ::onChallengeVisibilityChanged,
                )
            },
            navigationMenuState = SwiftlyWalletMenuViewState(menuEntries(walletConfig.enabledBottomNavigationEntries)),
            barcodeBottomSheetState = SwiftlyBottomSheetViewState(
                id = "wallet_barcode_bottom_sheet",
                onDismissRequest = { updateState { it.copy(showBarcodeBottomSheet = false) } },
            ).takeUnless { skeleton || anonymous },
            isBarcodeBottomSheetActive = currentState.showBarcodeBottomSheet,
            barcodeSheetEmptyState = SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Error,
                iconColor = SemanticColor.LayoutOnSurfaceSecondary,
                text = stringProvider.string(Strings.loyalty_card_no_barcode),
            ),
            emptyStateText = stringProvider.string(Strings.loyalty_card_no_loyalty_id),
            barcodeDataWithPrefix = currentState.sanitizedBarcodeStringWithPrefix,
            barcodeDataWithoutPrefix = currentState.sanitizedBarcodeString,
            symbology = when (walletConfig.loyaltyIdSymbology) {
                // Each pair of alias values maps to one barcode symbology. Because the when is
                // used as an expression, any new LoyaltyIdSymbology value needs a branch here.
                LoyaltyIdSymbology.CODE_39 -> BarcodeSymbology.CODE_39
                LoyaltyIdSymbology.PDF_417, LoyaltyIdSymbology.PDF_417_ALT -> BarcodeSymbology.PDF_417
                LoyaltyIdSymbology.UPC_A, LoyaltyIdSymbology.UPC_A_COMPATIBLE -> BarcodeSymbology.UPC_A
                LoyaltyIdSymbology.CODE_128, LoyaltyIdSymbology.CODE_128_ALT -> BarcodeSymbology.CODE_128
            },
            showStaticImage = staticImage != null && !skeleton,
            staticImageViewState = SwiftlyFullWidthImageViewState(
                imageSource = SwiftlyImageSource.Remote(staticImage?.url.orEmpty()),
                background = SwiftlyImageBackground.Clear,
                onClick = WalletStaticImageClickHandler(this, currentState),
            ),
            showScanOverlayCTA = walletConfig.showScanOverlayCTA,
            scanOverlayViewState = SwiftlyScanOverlayViewState(
                buttonState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Icon(SwiftlyButtonIcon(icon = SemanticIcon.Scan, orientation = SwiftlyIconOrientation.Leading)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                ),
                onAction = showBarcodeSheet,
            ),
            showClippedCouponsCarousel = walletConfig.showClippedCouponsCarousel,
            cashBackRowViewState = currentState.walletInfo?.cashBack?.let { cashBack ->
                SwiftlyRowViewState.WithExtraText(
                    icon = SemanticIcon.CashBack,
                    labelText = stringProvider.string(Strings.cashback_balance_widget_label),
                    trailingText = cashBack.cashbackDisplay.orEmpty(),
                    showDivider = false,
                    tapAction = { handleExternalEvent(WalletExternalEvent.DidClickCashBack) },
                )
            },
            commonViewState = mapCommonState(currentState, stringProvider),
        )
    }

    // The anonymous narratives reuse the explainer's texts, with their own images (at most three).
    private fun anonymousState(currentState: WalletModelState): AnonymousState.Showing {
        // Only these three narratives can be shown. The configured count is clamped, so 5 gives
        // all three, 2 gives the first two, and -1 gives none.
        val stringProvider = dependencies.stringProvider
        val config = currentState.walletConfig.anonymousStateConfig
        val narratives = listOf(
            Triple(SemanticImage.WalletAnonymousNarrative1, Strings.wallet_explainer_narrative_1_title, Strings.wallet_explainer_narrative_1_description),
            Triple(SemanticImage.WalletAnonymousNarrative2, Strings.wallet_explainer_narrative_2_title, Strings.wallet_explainer_narrative_2_description),
            Triple(SemanticImage.WalletAnonymousNarrative3, Strings.wallet_explainer_narrative_3_title, Strings.wallet_explainer_narrative_3_description),
        ).take(config.narrativeCount.coerceIn(0, 3)).map { (image, title, description) ->
            SwiftlyNarrativeViewState(
                image = SwiftlyImageSource.Semantic(image),
                titleText = stringProvider.string(title),
                descriptionText = stringProvider.string(description),
            )
        }
        // SignInOnly hides the sign-up button and SignUpOnly hides the sign-in button. Any other
        // option shows both.
        val buttons = config.anonymousScreenButtonOptions
        // The banner image and the dashed vertical divider are fixed; only the narrative count and
        // the button option come from configuration.
        return AnonymousState.Showing(
            bannerViewState = SwiftlyFullWidthImageViewState(
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.WalletAnonymousBanner),
                background = SwiftlyImageBackground.Clear,
            ),
            narrativeListViewState = SwiftlyNarrativeListViewState(
                narratives = narratives,
                dividerViewState = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Vertical,
                    thickness = SwiftlyDividerThickness.Thick,
                    strokeStyle = SwiftlyDividerStrokeStyle.Dash,
                ),
            ),
            signUpButton = anonymousButton(Strings.wallet_anonymous_signup, SwiftlyButtonStyle.Primary)
                .takeUnless { buttons == AnonymousScreenButtonOptions.SignInOnly },
            signInButton = anonymousButton(Strings.wallet_anonymous_signin, SwiftlyButtonStyle.Secondary)
                .takeUnless { buttons == AnonymousScreenButtonOptions.SignUpOnly },
        )
    }

    /**
     * Builds the text button shared by both anonymous buttons: always Active and Tall, with
     * sign-up in Primary style and sign-in in Secondary.
     */
    private fun anonymousButton(text: Strings, style: SwiftlyButtonStyle) = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(dependencies.stringProvider.string(text)),
        style = style,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    )

    // One row per enabled entry, in configuration order; the last row has no divider.
    private fun menuEntries(entries: List<WalletBottomNavigationEntry>): ArrayList<SwiftlyRowViewState> {
        // Five icons exist for external links. getOrNull gives an entry whose index is 5 or higher
        // no icon, rather than failing.
        val stringProvider = dependencies.stringProvider
        val externalIcons = listOf(
            SemanticIcon.WalletBottomExternalUrl1, SemanticIcon.WalletBottomExternalUrl2, SemanticIcon.WalletBottomExternalUrl3,
            SemanticIcon.WalletBottomExternalUrl4, SemanticIcon.WalletBottomExternalUrl5,
        )
        // No title strings exist for the external links: each is titled by its own url, at its index.
        val external = entries.filterIsInstance<WalletBottomNavigationEntry.ExternalUrl>().map { it.details }
        // A list sized one past the highest index, with an empty title for every unused index.
        // With indexes 0 and 2 it becomes [url0, "", url2]. With no external entries, maxOfOrNull
        // is null, so the size is -1 + 1 = 0. For a duplicated index, find keeps the first url.
        val externalTitles = List((external.maxOfOrNull { it.index } ?: -1) + 1) { index -> external.find { it.index == index }?.url.orEmpty() }
        // Dividers follow position in the full entry list, so external and internal rows share one
        // ordering. A single entry has lastIndex 0 and therefore no divider.
        val rows = entries.mapIndexed { position, entry ->
            val showDivider = position < entries.lastIndex
            when (entry) {
                is WalletBottomNavigationEntry.ExternalUrl -> SwiftlyRowViewState.WithChevron(
                    icon = externalIcons.getOrNull(entry.details.index),
                    labelText = externalTitles[entry.details.index],
                    showDivider = showDivider,
                    tapAction = WalletExternalUrlClickHandler(entry, externalTitles, this),
                )
                is WalletBottomNavigationEntry.InternalAppNavigation -> {
                    // Each internal destination has two enum spellings that map to one icon, label
                    // and intent. The when must cover every value, because its result is
                    // destructured.
                    val (icon, label, intent) = when (entry.navigationEntry) {
                        WalletBottomInternalNavigationEntry.ClippedCoupons, WalletBottomInternalNavigationEntry.CLIPPED_COUPONS ->
                            Triple(SemanticIcon.Coupons, Strings.my_clipped_coupons_button_text, WalletIntent.OnClippedCouponsClicked)
                        WalletBottomInternalNavigationEntry.RedeemedCoupons, WalletBottomInternalNavigationEntry.REDEEMED_COUPONS ->
                            Triple(SemanticIcon.RedeemedCoupons, Strings.redeemed_coupons_grid_headline, WalletIntent.OnRedeemedCouponsClicked)
                        WalletBottomInternalNavigationEntry.AddedRewards, WalletBottomInternalNavigationEntry.ADDED_REWARDS ->
                            Triple(SemanticIcon.Rewards, Strings.added_rewards_navigation_title, WalletIntent.OnAddedRewardsClicked)
                        WalletBottomInternalNavigationEntry.RedeemedRewards, WalletBottomInternalNavigationEntry.REDEEMED_REWARDS ->
                            Triple(SemanticIcon.RedeemedRewards, Strings.redeemed_rewards_navigation_title, WalletIntent.OnRedeemedRewardsClicked)
                        WalletBottomInternalNavigationEntry.RewardsHistory, WalletBottomInternalNavigationEntry.REWARDS_HISTORY ->
                            Triple(SemanticIcon.History, Strings.rewards_history_headline, WalletIntent.OnRewardsHistoryClicked)
                        WalletBottomInternalNavigationEntry.PointsHistory, WalletBottomInternalNavigationEntry.POINTS_HISTORY ->
                            Triple(SemanticIcon.PointHistBalance, Strings.points_history_topbar, WalletIntent.OnPointsHistoryClicked)
                    }
                    // The label comes from the string resource picked above, and the divider rule
                    // is the same as for external rows.
                    SwiftlyRowViewState.WithChevron(
                        icon = icon,
                        labelText = stringProvider.string(label),
                        showDivider = showDivider,
                        tapAction = if (intent == WalletIntent.OnAddedRewardsClicked) {
                            // Added rewards gets its own click handler object. Every other
                            // internal row gets a lambda that ignores its String argument and
                            // sends the chosen intent through onIntent.
                            WalletAddedRewardsClickHandler(this)
                        } else {
                            { _: String -> onIntent(intent) }
                        },
                    )
                }
            }
        }
        // The declared return type is ArrayList, so the read-only list from mapIndexed is copied
        // into one.
        return ArrayList(rows)
    }

    /**
     * Passed by reference to the challenge list builders. Routing through onIntent makes the click
     * reach handleIntent, which forwards the challenge id to the host.
     */
    private fun onChallengeClicked(id: String) = onIntent(WalletIntent.OnChallengeClicked(id))

    /**
     * Goes through handleIntent into activateChallenge, which tracks the activating and error
     * state for this id.
     */
    private fun onActivateChallengeClicked(id: String) = onIntent(WalletIntent.OnActivateChallengeClicked(id))

    /**
     * handleIntent looks up the prize for this id and ignores any prize that is not a REWARD.
     */
    private fun onChallengePrizeClicked(id: String) = onIntent(WalletIntent.OnChallengePrizeButtonClicked(id))

    /**
     * Unlike the other challenge callbacks, this one sends its event directly without going
     * through an intent.
     */
    private fun onViewAllChallengesClicked() = handleExternalEvent(WalletExternalEvent.DidClickViewAllChallenges)

    /**
     * Passes the id, the visibility flag, the telemetry logger and a ChallengeView event for the
     * same id to handleVisibilityEvent.
     */
    private fun onChallengeVisibilityChanged(id: String, visible: Boolean) =
        handleVisibilityEvent(id, visible, dependencies.telemetryLogger, ChallengeView(id))
}

/*
 * Drives a loyalty challenge detail screen: it loads one challenge, activates it on request, and
 * maps the model state into the screen's view state. onAttached stores the challenge id and keeps
 * the shopper account and store-selection flag in sync. loadData reads that stored id, fetches the
 * challenge and fills state through ChallengeDetailsStateUpdater. UI actions arrive as intents in
 * handleIntent, which either emits external events for navigation or runs the activation flow.
 * Activation moves challengeProgressStatus through Activating to Active or an error status, and
 * mapViewState derives the action button and availability alert from that status, the selected
 * store and the challenge's store availability.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import challengedetails.ChallengeDetailsStateUpdater
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ChallengeActionAttempt
import com.caltano.platform.framework.log.ChallengeActionFailure
import com.caltano.platform.framework.log.ChallengeDetailsShare
import com.caltano.platform.framework.log.ChallengeDetailsView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.navigation.TordaTecFactoryServiceImpl
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.ui.loyalty.challenges.toAnalyticsValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * Several dependencies are cast to concrete implementation classes wherever they are used (string
 * provider, app configuration provider, share link factory, shopper account interactor), so those
 * implementations must be the ones injected or the call that casts fails with ClassCastException.
 * The dispatcher and ChallengeDetailsModelStateFactory.instance are passed straight to the base
 * model.
 */
internal class DefaultChallengeDetailsViewModel(
    private val challengesInteractor: DefaultChallengesInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val tordaTecFactoryService: TordaTecFactoryService,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : BaseSwiftlyMviModel<ChallengeDetailsModelState, ChallengeDetailsArguments, ChallengeDetailsIntent, ChallengeDetailsViewState, ChallengeDetailsExternalEvent>(
    singleThreadDispatcher, ChallengeDetailsModelStateFactory.instance, viewModelDependencies
), ChallengeDetailsViewModel {
    override val refreshOnActive = true

    /**
     * Only the progress status changes here; mapViewState picks the action button's label, style
     * and enabled flag from it.
     */
    private fun updateChallengeState(newState: ChallengeProgressStatus) {
        updateState { copy(challengeProgressStatus = newState) }
    }

    /**
     * The status is set to Active first, which disables the button, and the success toast is then
     * shown from a coroutine started with launchAttached.
     */
    private fun updateChallengeToActiveState() {
        updateState { copy(challengeProgressStatus = ChallengeProgressStatus.Active) }
        launchAttached {
            showToastAlert(
                ToastAlertViewState.Success(title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenge_activation_alert_success_title))
            )
        }
    }

    /**
     * Builds the sign-in prompt shown after an unauthorized activation, using the wallet's
     * anonymous-state configuration to choose the layout and buttons. Every layout puts the cancel
     * button first and uses the same title with no description. For example,
     * SignUpAndSignInSeparate gives an icon dialog with three buttons in the order cancel, sign
     * up, sign in, while SignInOnly gives a dialog without an icon and two buttons, cancel and
     * sign in.
     */
    private fun showDialog(state: ChallengeDetailsModelState) {
        val anonymousDialogButtonOptions = (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration
            .walletConfig.anonymousStateConfig.anonymousDialogButtonOptions
        // Bound references to this instance, so a button tap later sends the matching intent back
        // into handleIntent.
        val signUpAction = ::onSignUpDialogActionClicked
        val signInAction = ::onSignInDialogActionClicked
        val dismissAction = ::onDismissDialog
        val stringProvider = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider
        val titleString = stringProvider.string(Strings.coupons_signin_dialog_title)
        val cancel = cancelButtonDialogState(stringProvider, dismissAction)

        // Local builders, so that only the buttons the chosen layout needs are created, and their
        // labels are resolved only then.
        fun signIn(): ModalButtonViewState = ModalButtonViewState(
            id = "ModalButtonViewState.signin",
            label = stringProvider.string(Strings.coupons_signin_dialog_signin),
            action = signInAction,
            role = ModalButtonRole.CONFIRMATION
        )

        fun signUp(): ModalButtonViewState = ModalButtonViewState(
            id = "ModalButtonViewState.signup",
            label = stringProvider.string(Strings.coupons_signin_dialog_signup),
            action = signUpAction,
            role = ModalButtonRole.CONFIRMATION
        )

        // The combined button uses the sign-up action, so tapping it emits OnSelectPromptSignUp,
        // never OnSelectPromptSignIn.
        fun signUpSignIn(): ModalButtonViewState = ModalButtonViewState(
            id = "ModalButtonViewState.signupsignin",
            label = stringProvider.string(Strings.coupons_signin_dialog_signup_or_signin),
            action = signUpAction,
            role = ModalButtonRole.CONFIRMATION
        )

        // Used as an expression with no else branch, so the compiler requires a branch for every
        // button option; adding an option means adding its layout here.
        val dialogViewState = when (anonymousDialogButtonOptions) {
            AnonymousDialogButtonOptions.SignInOnly -> {
                SwiftlyDialogViewState.ModalNoIcon(
                    title = titleString,
                    description = null,
                    onDismissRequest = dismissAction,
                    buttons = listOf(cancel, signIn())
                )
            }

            AnonymousDialogButtonOptions.SignUpAndSignInSeparate -> {
                SwiftlyDialogViewState.ModalWithIconVertical(
                    icon = SemanticIcon.Account,
                    title = titleString,
                    description = null,
                    buttons = listOf(cancel, signUp(), signIn()),
                    onDismissRequest = dismissAction,
                )
            }

            AnonymousDialogButtonOptions.SignUpAndSignInTogether -> {
                SwiftlyDialogViewState.ModalNoIcon(
                    title = titleString,
                    description = null,
                    buttons = listOf(cancel, signUpSignIn()),
                    onDismissRequest = dismissAction,
                )
            }

            AnonymousDialogButtonOptions.SignUpAndSignInTogetherWithIcon -> {
                SwiftlyDialogViewState.ModalWithIconVertical(
                    icon = SemanticIcon.Account,
                    title = titleString,
                    description = null,
                    buttons = listOf(cancel, signUpSignIn()),
                    onDismissRequest = dismissAction,
                )
            }

            AnonymousDialogButtonOptions.SignUpOnly -> {
                SwiftlyDialogViewState.ModalNoIcon(
                    title = titleString,
                    description = null,
                    onDismissRequest = dismissAction,
                    buttons = listOf(cancel, signUp())
                )
            }
        }
        // Resolves to the overload taking the built SwiftlyDialogViewState, not back to this
        // method, whose parameter is a model state.
        showDialog(dialogViewState)
    }

    /**
     * Logs the attempt, sets Activating so the button turns into a disabled "activating" button,
     * then calls the interactor. On success the status becomes Active and a toast appears. On
     * failure the failure is logged with a parsed reason, and the status becomes ActivateAuthError
     * for Error.Unauthorized or ActivateError for any other error. Both of those statuses keep an
     * enabled button, so the user can tap to try again.
     */
    private suspend fun ChallengeDetailsModelState.activateChallenge() {
        viewModelDependencies.telemetryLogger.logEvent(
            ChallengeActionAttempt(
                challengeId = challengeId,
                flagType = challenge?.flag?.toAnalyticsValue()
            )
        )
        // Set before the network call, so while the request is pending the button is shown
        // disabled.
        updateChallengeState(
            ChallengeProgressStatus.Activating
        )
        challengesInteractor.activateChallenge(challengeId)
            .doOnSuccess {
                updateChallengeToActiveState()
            }
            .doOnError { error ->
                viewModelDependencies.telemetryLogger.logEvent(
                    ChallengeActionFailure(
                        challengeId = challengeId,
                        errorReason = error.parseErrorForAnalytics(),
                        flagType = challenge?.flag?.toAnalyticsValue()
                    )
                )

                // Only an unauthorized error leads to sign-in handling; every other error type
                // just ends in ActivateError.
                if (error is Error.Unauthorized) {
                    updateChallengeState(
                        ChallengeProgressStatus.ActivateAuthError
                    )
                    // When this configuration flag is true, the sign-in dialog opens on this
                    // screen; when it is false, the failure is passed out as an external event for
                    // the host to act on.
                    if ((viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration.challengesConfiguration.promptForLoginBeforeNavigating) {
                        // The qualified receiver passes the model state this extension was called
                        // on.
                        showDialog(this@activateChallenge)
                    } else {
                        handleExternalEvent(ChallengeDetailsExternalEvent.DidActivateChallengeFailed)
                    }
                } else {
                    updateChallengeState(
                        ChallengeProgressStatus.ActivateError
                    )
                }
            }
    }

    /**
     * Fills the share template with the challenge's brand name and the configured app name; before
     * the challenge loads, the brand name is an empty string.
     */
    private fun ChallengeDetailsModelState.shareMessage(): String {
        return (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).formatted(
            Strings.share_challenge_details_share_content,
            challenge?.brandName.orEmpty(),
            (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.appName
        )
    }

    /**
     * Navigation intents only emit external events, OnRefresh reloads, and OnDialogDismissed
     * closes the dialog. Activation runs on the state snapshot given with the intent, so the id
     * and flag it logs come from that snapshot.
     */
    override suspend fun handleIntent(state: ChallengeDetailsModelState, intent: ChallengeDetailsIntent) {
        when (intent) {
            ChallengeDetailsIntent.OnBackPressed -> {
                handleExternalEvent(ChallengeDetailsExternalEvent.DidPressBack)
            }

            ChallengeDetailsIntent.OnRefresh -> {
                reloadData()
            }

            // Suspends for the whole activation request, including logging and the state updates
            // that follow.
            ChallengeDetailsIntent.OnChallengeActivateSelected -> {
                state.activateChallenge()
            }

            ChallengeDetailsIntent.OnSelectPromptSignIn -> {
                handleExternalEvent(ChallengeDetailsExternalEvent.DidSelectPromptSignIn)
            }

            ChallengeDetailsIntent.OnSelectPromptSignUp -> {
                handleExternalEvent(ChallengeDetailsExternalEvent.DidSelectPromptSignUp)
            }

            ChallengeDetailsIntent.OnDialogDismissed -> {
                dismissDialog()
            }

            is ChallengeDetailsIntent.OnViewRewardCtaPressed -> {
                // The reward id comes from onPrizeCtaClicked for a prize of type REWARD.
                handleExternalEvent(ChallengeDetailsExternalEvent.DidPressViewReward(intent.rewardId))
            }

            is ChallengeDetailsIntent.OnViewPointsCtaPressed -> {
                // For a prize of type POINTS, onPrizeCtaClicked passes the prize id, and it is
                // forwarded here as the transaction id.
                handleExternalEvent(ChallengeDetailsExternalEvent.DidPressViewPoints(intent.transactionId))
            }
        }
    }

    /**
     * Fetches the challenge for the id stored in onAttached, passing forceRefresh through. The
     * resulting value is returned as is, so only the success path is handled here. On success it
     * logs a view event, applies the fetched challenge through ChallengeDetailsStateUpdater, and
     * then emits an availability event.
     */
    override suspend fun loadData(forceRefresh: Boolean) =
        challengesInteractor.getChallengeDetails(modelState.challengeId, forceRefresh)
            .doOnSuccess { challenge ->
                viewModelDependencies.telemetryLogger.logEvent(
                    ChallengeDetailsView(
                        challengeId = challenge.challengeId,
                        flagType = challenge.flag.toAnalyticsValue()
                    )
                )
                // The update is issued before the availability event, so the new challenge data is
                // requested before any handler reacts to that event.
                updateState(ChallengeDetailsStateUpdater(this, challenge))
                // Any availability other than AVAILABLE sends the unavailable event.
                if (challenge.storeAvailability == OfferStoreAvailability.AVAILABLE) {
                    handleExternalEvent(ChallengeDetailsExternalEvent.DidLoadAvailableChallenge)
                } else {
                    handleExternalEvent(ChallengeDetailsExternalEvent.DidLoadUnavailableChallenge)
                }
            }

    /**
     * Two conditions gate the screen. The action button appears only if a store is selected and
     * the challenge is AVAILABLE, and the alert appears only once data has loaded. Example: with a
     * store selected, availability not AVAILABLE and status Available, the button is null and the
     * alert says the challenge is unavailable at the selected store. With no store selected, the
     * button is null and the alert asks the user to select a store.
     */
    override fun mapViewState(currentState: ChallengeDetailsModelState): ChallengeDetailsViewState {
        val isChallengeAvailable = currentState.challenge?.storeAvailability == OfferStoreAvailability.AVAILABLE
        val isDataLoaded = modelState.commonState.dataLoadState is LoadState.Loaded
        return ChallengeDetailsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenge_details_nav_title),
                    showBackButton = true,
                    onBackPressed = { launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) } },
                    trailingContent = listOf(
                        TopBarTrailingContent.ShareSheet(
                            SwiftlyShareSheetViewState.SharedText(
                                previewTitle = currentState.shareMessage(),
                                text = currentState.shareMessage() + " " + (tordaTecFactoryService as TordaTecFactoryServiceImpl).createLink(
                                    (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).tordaTecConfiguration,
                                    ScreenRoute.CHALLENGE_DETAIL_PAGE,
                                    mapOf("challengeId" to modelState.challengeId)
                                ).ifEmpty {
                                    // Used only when the primary link builder returns an empty
                                    // string; it is built from the deeplink configuration with the
                                    // same route and challengeId parameter. The shared text is the
                                    // message, one space, then whichever link was produced.
                                    tordaTecFactoryService.createLegacyLink(
                                        (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).deeplinkConfiguration,
                                        ScreenRoute.CHALLENGE_DETAIL_PAGE,
                                        mapOf("challengeId" to modelState.challengeId)
                                    )
                                },
                                onShareTap = {
                                    // Logged even when the challenge, and so its flag, is not loaded.
                                    viewModelDependencies.telemetryLogger.logEvent(
                                        ChallengeDetailsShare(currentState.challengeId, currentState.challenge?.flag?.toAnalyticsValue())
                                    )
                                }
                            )
                        )
                    )
                )
            ),
            challengeCardCore = currentState.toViewState(
                stringProvider = viewModelDependencies.stringProvider,
                dateTimeFormatter = viewModelDependencies.formatters.dateTimeFormatter,
                isDevOrQa = (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration.challengesConfiguration.storeTargetedChallengesEnabled,
                onCtaClick = ::onPrizeCtaClicked
            ),
            descriptionHeadline = SwiftlyHeadlineViewState.Simple(
                title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenge_details_description_title)
            ),
            description = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                Strings.challenge_details_description_message
            ),
            // the activation button is only offered once a store is selected and the challenge is available there
            ctaViewState = when (currentState.challengeProgressStatus) {
                // An auth failure shows the same enabled activate button as Available, so after
                // signing in the user can activate again from here.
                ChallengeProgressStatus.Available,
                ChallengeProgressStatus.ActivateAuthError -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text((viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenges_activate_cta)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = true,
                    )
                }

                // Expired uses the failed style and is disabled, so an expired challenge cannot be
                // activated.
                ChallengeProgressStatus.Expired -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text((viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.coupon_cta_expired)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Failed,
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = false,
                    )
                }

                // Active keeps the activate label but is disabled, which marks the challenge as
                // already activated.
                ChallengeProgressStatus.Active -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text((viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenges_activate_cta)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Inactive,
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = false,
                    )
                }

                // Shown while the activation request is in flight; it stays disabled until the
                // request succeeds or fails.
                ChallengeProgressStatus.Activating -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text((viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenges_activating_cta)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Inactive,
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = false,
                    )
                }

                // Enabled with the error label, so tapping it sends OnChallengeActivateSelected
                // again and retries.
                ChallengeProgressStatus.ActivateError -> {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text((viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenges_activation_error_cta)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Failed,
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = true,
                    )
                }

                else -> null
            }.takeIf { currentState.hasStoreSelected && isChallengeAvailable },
            termsAndConditionsHeadline = SwiftlyHeadlineViewState.Simple(title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.challenge_details_terms_and_conditions_title)),
            termsAndConditions = currentState.challenge?.termsAndConditions,
            notAvailableInContentAlertViewState = when {
                // if the store is selected but is not available
                currentState.hasStoreSelected -> {
                    // Available at the selected store means there is no alert, since the action
                    // button covers this case.
                    if (isChallengeAvailable) {
                        null
                    } else {
                        InContentAlertViewState.Neutral(
                            icon = SemanticIcon.Info,
                            titleSemanticText = SemanticText.Res(Strings.challenge_details_activation_unavailable_at_selected_store_alert_title),
                            subtitleSemanticText = SemanticText.Res(
                                Strings.challenge_details_activation_unavailable_at_selected_store_alert_subtitle
                            )
                        )
                    }
                }
                // if the store has not been selected
                else -> {
                    // This alert has a title only; the selected-store alert above also has a
                    // subtitle.
                    InContentAlertViewState.Neutral(
                        icon = SemanticIcon.Info,
                        titleSemanticText = SemanticText.Res(
                            Strings.challenge_details_activation_unavailable_select_a_store_alert
                        )
                    )
                }
            }.takeIf { isDataLoaded }
        )
    }

    /**
     * These three are the dialog's button and dismiss callbacks; each sends the intent that
     * handleIntent turns into an external event or a dialog dismissal.
     */
    private fun onSignUpDialogActionClicked() = onIntent(ChallengeDetailsIntent.OnSelectPromptSignUp)

    private fun onSignInDialogActionClicked() = onIntent(ChallengeDetailsIntent.OnSelectPromptSignIn)

    private fun onDismissDialog() = onIntent(ChallengeDetailsIntent.OnDialogDismissed)

    // A reward prize opens the reward; a points prize opens the points transaction it gave.
    private fun onPrizeCtaClicked(prizeId: String, prizeType: ChallengePrizeType) {
        // Used as an argument expression without else, so each ChallengePrizeType needs a branch.
        // For example, ("r1", REWARD) becomes OnViewRewardCtaPressed("r1").
        onIntent(
            when (prizeType) {
                ChallengePrizeType.REWARD -> ChallengeDetailsIntent.OnViewRewardCtaPressed(prizeId)
                ChallengePrizeType.POINTS -> ChallengeDetailsIntent.OnViewPointsCtaPressed(prizeId)
            }
        )
    }

    /**
     * Calls the base onAttached first, then stores the challenge id that loadData and the share
     * link read. It then collects the shopper account flow inside launchAttached, and
     * collectLatest drops any unfinished handling of an older value when a newer one arrives.
     */
    override fun onAttached(args: ChallengeDetailsArguments) {
        super.onAttached(args)
        updateState { copy(challengeId = args.challengeId) }
        launchAttached {
            (shopperAccountInteractor as DefaultShopperAccountInteractor).shopperAccountWithAuthFlow.collectLatest { shopperAccountWithAuthInfo ->
                val shopperAccount = shopperAccountWithAuthInfo.shopperAccount
                // A null account or a missing selected store makes hasStoreSelected false, which
                // hides the action button and shows the select-a-store alert once data has loaded.
                updateState { copy(shopperAccount = shopperAccount, hasStoreSelected = shopperAccount?.attributes?.selectedStore != null) }
            }
        }
    }
}

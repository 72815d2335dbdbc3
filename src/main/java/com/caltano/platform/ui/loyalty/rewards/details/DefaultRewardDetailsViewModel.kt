/*
 * Builds the details screen for one loyalty reward and runs the flow that activates it. When
 * attached, the model records the reward id and follows the shopper account to learn whether a
 * store is selected. loadData fetches the reward by that id, stores it in the model state and
 * sends an external event that depends on the reward's store availability. Each time the state
 * changes, mapViewState rebuilds the whole screen from the reward, the data load state, the
 * activation flags and the store selection. A button click becomes an intent, may pass through a
 * confirmation dialog, and ends in activateReward, whose result sets the loading or error flags
 * the button is drawn from.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import com.caltano.platform.domain.loyalty.models.rewards.RewardCreationSource
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.log.RewardClipAttempt
import com.caltano.platform.framework.log.RewardClipFailure
import com.caltano.platform.framework.log.RewardDetailsView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle
import com.caltano.platform.ui.componentCore.SwiftlyDecoratorViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * MVI model for the reward details screen. State changes go through updateState, user actions go
 * through onIntent into handleIntent, and mapViewState derives the rendered screen from the model
 * state.
 */
internal class DefaultRewardDetailsViewModel(
    private val rewardsInteractor: DefaultRewardsInteractor,
    private val appRatingInteractor: DefaultAppRatingInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : BaseSwiftlyMviModel<RewardDetailsModelState, RewardDetailsArguments, RewardDetailsIntent, RewardDetailsViewState, ExternalEvent>(
    singleThreadDispatcher,
    RewardDetailsModelStateFactory,
    viewModelDependencies
), RewardDetailsViewModel {

    /**
     * Pure mapping from model state to view state with no side effects. It reads both the given
     * state and the inherited dataLoadState, so a change in either one yields a new screen.
     */
    override fun mapViewState(currentState: RewardDetailsModelState): RewardDetailsViewState {
        val reward = currentState.reward
        // The date line appears only for ACTIVE rewards (expiring) and EXPIRED rewards (expired),
        // and only when endDate is not null. Any other state, or a null reward, gets no date text.
        val rewardExpirationDateText = when (reward?.state) {
            RewardState.ACTIVE -> reward.endDate?.let { expirationDate ->
                viewModelDependencies.stringProvider.formatted(
                    Strings.reward_details_expiring_date,
                    expirationDate
                )
            }

            RewardState.EXPIRED -> reward.endDate?.let { expirationDate ->
                viewModelDependencies.stringProvider.formatted(
                    Strings.reward_details_expired_date,
                    expirationDate
                )
            }

            else -> null
        }

        // This configuration flag switches the terms section to fixed resource text and adds two
        // more fixed sections below it.
        val showAdditionalContent = viewModelDependencies.appConfigurationProvider
            .loyaltyConfiguration.rewardsConfiguration.shouldShowAdditionalRewardContent

        // Skeleton placeholders are used for the "how it works" texts while the data is
        // Initialized or Loading, so they shimmer before the first result arrives.
        val isContentLoading = dataLoadState is LoadState.Loading ||
            dataLoadState is LoadState.Initialized
        // This is true while Loading or once Loaded, and false for Initialized and any other
        // state. The three lower sections are built only when it is true.
        val isContentLoaded = dataLoadState is LoadState.Loading ||
            dataLoadState is LoadState.Loaded

        // False whenever the reward is still null, so no action button can appear before a reward
        // exists.
        val isStoreAvailable = reward?.storeAvailability == OfferStoreAvailability.AVAILABLE
        // With no reward yet, the card shows its loading placeholder instead of the reward
        // details.
        val rewardCoreViewState = if (reward == null) {
            SwiftlyRewardCoreViewState.Loading
        } else {
            // Store availability is only shown for rewards that can still be activated or used
            val storeAvailability = if (
                viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.storeTargetedRewardsEnabled &&
                (reward.state == RewardState.AVAILABLE || reward.state == RewardState.ACTIVE || reward.state == RewardState.INSUFFICIENT_POINTS)
            ) {
                // If store-targeted rewards are disabled, or the reward is EXPIRED or USED, the
                // availability is dropped, so no store decorator is shown.
                reward.storeAvailability
            } else null
            // Maps the filtered availability to the green "available" or the "not available"
            // decorator. UNKNOWN and a filtered-out null both give no decorator.
            val storeDecorator = when (storeAvailability) {
                OfferStoreAvailability.AVAILABLE -> SwiftlyDecoratorViewState(
                    style = SwiftlyDecoratorStyle.AvailableAtYourStore(
                        viewModelDependencies.stringProvider.string(Strings.reward_store_available)
                    )
                )

                OfferStoreAvailability.UNAVAILABLE -> SwiftlyDecoratorViewState(
                    style = SwiftlyDecoratorStyle.NotAvailableAtYourStore(
                        viewModelDependencies.stringProvider.string(Strings.reward_store_unavailable)
                    )
                )

                OfferStoreAvailability.UNKNOWN, null -> null
            }
            // Arguments by position: id, a large remote detail image without padding, name,
            // description, an expired flag, the date text from above, a badge used only for
            // rewards created by a CHALLENGE, and the store decorator.
            SwiftlyRewardCoreViewState.Default(
                reward.internalId,
                SwiftlyImageViewState(
                    source = SwiftlyImageSource.Remote(reward.imageDetailsUrl),
                    size = SwiftlyImageSize.XLarge,
                    padding = SwiftlyImagePadding.None
                ),
                reward.displayName,
                reward.description,
                reward.state == RewardState.EXPIRED,
                rewardExpirationDateText,
                if (reward.source == RewardCreationSource.CHALLENGE) SwiftlyZalsaNoBadgeViewState() else null,
                storeDecorator
            )
        }

        // The "how it works" section is always built, even without a reward, because its texts
        // come only from resources.
        val howItWorksContentSection = RewardDetailsContentSection(
            titleViewState = SwiftlyTextViewState(
                text = viewModelDependencies.stringProvider.string(Strings.reward_details_how_it_works_title),
                typography = SemanticTypography.TitleBold,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isContentLoading
            ),
            descriptionViewState = SwiftlyTextViewState(
                text = viewModelDependencies.stringProvider.string(
                    Strings.reward_details_how_it_works_description
                ),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isContentLoading
            )
        )
        // Null unless isContentLoaded. When the additional-content flag is on, the terms text
        // comes from resources. When it is off, the reward's own termsAndConditions is used, and a
        // null or empty value removes the section. For example, with the flag off and
        // termsAndConditions equal to "", this section is null.
        val termsAndConditionsContentSection =
            if (isContentLoaded) {
                if (showAdditionalContent) {
                    RewardDetailsContentSection(
                        titleViewState = SwiftlyTextViewState(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.reward_details_terms_and_conditions_title
                            ),
                            typography = SemanticTypography.TitleBold,
                            color = SemanticColor.LayoutOnSurface,
                            skeleton = isContentLoading
                        ),
                        descriptionViewState = SwiftlyTextViewState(
                            text = viewModelDependencies.stringProvider.string(
                                Strings.reward_details_terms_and_conditions_description
                            ),
                            typography = SemanticTypography.BodyRegular,
                            color = SemanticColor.LayoutOnSurface,
                            skeleton = isContentLoading
                        )
                    )
                } else {
                    val rewardDescription = reward?.termsAndConditions
                    if (!rewardDescription.isNullOrEmpty()) {
                        RewardDetailsContentSection(
                            titleViewState = SwiftlyTextViewState(
                                text = viewModelDependencies.stringProvider.string(
                                    Strings.reward_details_terms_and_conditions_title
                                ),
                                typography = SemanticTypography.TitleBold,
                                color = SemanticColor.LayoutOnSurface,
                                skeleton = isContentLoading
                            ),
                            descriptionViewState = SwiftlyTextViewState(
                                text = rewardDescription,
                                typography = SemanticTypography.BodyRegular,
                                color = SemanticColor.LayoutOnSurface,
                                skeleton = isContentLoading
                            )
                        )
                    } else null
                }
            } else null

        // The two additional sections need both the flag and isContentLoaded. Their skeleton
        // follows only LoadState.Loading, because Initialized already makes isContentLoaded false.
        val howItWorksContentSectionAdditional = if (showAdditionalContent && isContentLoaded) {
            val isLoading = dataLoadState is LoadState.Loading
            RewardDetailsContentSection(
                titleViewState = SwiftlyTextViewState(
                    text = viewModelDependencies.stringProvider.string(Strings.reward_details_how_it_works_title_additional),
                    typography = SemanticTypography.TitleBold,
                    color = SemanticColor.LayoutOnSurface,
                    skeleton = isLoading
                ),
                descriptionViewState = SwiftlyTextViewState(
                    text = viewModelDependencies.stringProvider.string(Strings.reward_details_how_it_works_description_additional),
                    typography = SemanticTypography.BodyRegular,
                    color = SemanticColor.LayoutOnSurface,
                    skeleton = dataLoadState is LoadState.Loading
                )
            )
        } else null

        val termsAndConditionsAdditional = if (showAdditionalContent && isContentLoaded) {
            val isLoading = dataLoadState is LoadState.Loading
            RewardDetailsContentSection(
                titleViewState = SwiftlyTextViewState(
                    text = viewModelDependencies.stringProvider.string(Strings.reward_details_terms_and_conditions_title),
                    typography = SemanticTypography.TitleBold,
                    color = SemanticColor.LayoutOnSurface,
                    skeleton = isLoading
                ),
                descriptionViewState = SwiftlyTextViewState(
                    text = viewModelDependencies.stringProvider.string(Strings.reward_details_terms_and_conditions_description_additional),
                    typography = SemanticTypography.BodyRegular,
                    color = SemanticColor.LayoutOnSurface,
                    skeleton = dataLoadState is LoadState.Loading
                )
            )
        } else null

        // The button is chosen in priority order: an in-flight activation first, then a failed
        // activation, then the reward state. A pending activation therefore hides the retry button
        // until the request finishes.
        val button = if (currentState.isActivateLoading) {
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Icon(SwiftlyButtonIcon(SemanticIcon.Pending, SwiftlyIconOrientation.Leading)),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Loading,
                height = SwiftlyButtonHeight.Tall
            )
        } else if (currentState.isActivateError) {
            // A failed activation shows a short retry button. Its onClick starts the activation
            // flow again from the click intent, so the confirmation dialog can reappear.
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(SemanticIcon.Refresh, SwiftlyIconOrientation.Leading),
                    text = viewModelDependencies.stringProvider.string(Strings.reward_cta_error)
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Failed,
                height = SwiftlyButtonHeight.Short,
                onClick = this::onActivateClicked
            )
        } else {
            // The reward state decides the label and whether the button can be clicked. Only
            // AVAILABLE gets an onClick handler.
            when (reward?.state) {
                // When points are lacking, a locked, inactive button shows the point cost
                // formatted with the price formatter's number formatting, followed by the points
                // label.
                RewardState.INSUFFICIENT_POINTS -> {
                    val numberFormatter = viewModelDependencies.formatters.priceFormatter
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.IconWithText(
                            icon = SwiftlyButtonIcon(SemanticIcon.Lock, SwiftlyIconOrientation.Leading),
                            text = viewModelDependencies.stringProvider.formatted(
                                Strings.reward_cta_locked,
                                numberFormatter.formatNumber(reward.pointCost),
                                viewModelDependencies.stringProvider.string(Strings.loyalty_card_points_label)
                            )
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Inactive,
                        height = SwiftlyButtonHeight.Tall
                    )
                }

                // This is the only tappable state. The label combines the formatted pointCost with
                // the points label, and tapping it sends OnActivateClicked.
                RewardState.AVAILABLE -> {
                    val numberFormatter = viewModelDependencies.formatters.priceFormatter
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            viewModelDependencies.stringProvider.formatted(
                                Strings.reward_cta_available,
                                numberFormatter.formatNumber(reward.pointCost),
                                viewModelDependencies.stringProvider.string(Strings.loyalty_card_points_label)
                            )
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = this::onActivateClicked
                    )
                }

                // ACTIVE, EXPIRED and USED all show a non-clickable Success button with a check
                // icon. Only the label text differs between them.
                RewardState.ACTIVE -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.IconWithText(
                        icon = SwiftlyButtonIcon(SemanticIcon.Check, SwiftlyIconOrientation.Leading),
                        text = viewModelDependencies.stringProvider.string(Strings.reward_cta_added)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Success,
                    height = SwiftlyButtonHeight.Tall
                )

                RewardState.EXPIRED -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.IconWithText(
                        icon = SwiftlyButtonIcon(SemanticIcon.Check, SwiftlyIconOrientation.Leading),
                        text = viewModelDependencies.stringProvider.string(Strings.reward_cta_expired)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Success,
                    height = SwiftlyButtonHeight.Tall
                )

                RewardState.USED -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.IconWithText(
                        icon = SwiftlyButtonIcon(SemanticIcon.Check, SwiftlyIconOrientation.Leading),
                        text = viewModelDependencies.stringProvider.string(Strings.reward_cta_used)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Success,
                    height = SwiftlyButtonHeight.Tall
                )

                else -> SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        viewModelDependencies.stringProvider.string(Strings.common_empty)
                    ),
                    style = SwiftlyButtonStyle.Skeleton,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                )
            }
        }.let {
            // The button is kept only when a store is selected and the reward is AVAILABLE at it.
            // For example, with a store selected but availability UNKNOWN, the button becomes null
            // and the alert below is shown instead.
            if (currentState.hasStoreSelected && isStoreAvailable) {
                it
            } else {
                null
            }
        }

        // The title depends on whether a store is selected. With a store, it says activation is
        // unavailable there and adds a subtitle. Without a store, it asks the shopper to pick one
        // and has no subtitle.
        val alert = InContentAlertViewState.Neutral(
            title = when (currentState.hasStoreSelected) {
                true -> viewModelDependencies.stringProvider.string(Strings.reward_details_activation_unavailable_at_selected_store_alert_title)
                false -> viewModelDependencies.stringProvider.string(Strings.reward_details_activation_unavailable_select_a_store_alert)
            },
            subtitle = when (currentState.hasStoreSelected) {
                true -> viewModelDependencies.stringProvider.string(Strings.reward_details_activation_unavailable_at_selected_store_alert_subtitle)
                false -> null
            },
            icon = SemanticIcon.Info
        ).let {
            // The alert shows only once the data is Loaded, and only when the button was hidden
            // for a store reason. Once Loaded, this makes the button and the alert mutually
            // exclusive.
            if (dataLoadState == LoadState.Loaded && (!currentState.hasStoreSelected || !isStoreAvailable)) {
                it
            } else null
        }


        // Slot mapping: section one holds the terms (either source), section two holds the
        // additional "how it works" text, and section three holds the additional terms. Sections
        // that were not built stay null.
        return RewardDetailsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            rewardCore = rewardCoreViewState,
            howItWorksSection = howItWorksContentSection,
            contentSectionOne = termsAndConditionsContentSection,
            contentSectionTwo = howItWorksContentSectionAdditional,
            contentSectionThree = termsAndConditionsAdditional,
            actionButton = button,
            alert = alert
        )
    }

    /**
     * Returns the interactor's Outcome so the base model can track load success or failure.
     */
    override suspend fun loadData(refresh: Boolean): Outcome<*, *> {
        // Without a reward id there is nothing to fetch, so the load reports success and the
        // reward stays null.
        val rewardId = modelState.rewardId ?: return Outcome.Success(Unit)

        // A refresh passes forceRefresh = true. A plain load passes false.
        return rewardsInteractor.getRewardById(
            id = rewardId,
            forceRefresh = refresh
        ).doOnSuccess { reward ->
            updateState { copy(reward = reward) }
            // Only AVAILABLE sends the available event. UNAVAILABLE and UNKNOWN both send the
            // unavailable one.
            if (reward.storeAvailability == OfferStoreAvailability.AVAILABLE) {
                handleExternalEvent(RewardDetailsExternalEvent.DidLoadAvailableChallenge)
            } else {
                handleExternalEvent(RewardDetailsExternalEvent.DidLoadUnavailableChallenge)
            }
        }
    }

    /**
     * The activation runs through three intents: a click, an optional confirmation (accepted or
     * dismissed), and an accepted step that does the work. The callbacks below feed the later
     * intents back through onIntent.
     */
    override suspend fun handleIntent(state: RewardDetailsModelState, intent: RewardDetailsIntent) {
        when (intent) {
            is RewardDetailsIntent.OnActivateClicked -> {
                // The clip attempt is logged before any dialog appears, so a dismissed
                // confirmation still counts as an attempt.
                state.rewardId?.let { rewardId ->
                    viewModelDependencies.telemetryLogger.logEvent(RewardClipAttempt(rewardId))
                }
                // When confirmation is configured, a modal asks the shopper first. Otherwise the
                // flow skips straight to the accepted intent.
                if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.displayRewardPurchaseConfirmation) {
                    val onActivationConfirmationDismissed = this::onActivationConfirmationDismissed
                    val onActivationConfirmed = this::onActivationConfirmation
                    val icon = SemanticIcon.Rewards
                    val title = viewModelDependencies.stringProvider.string(Strings.reward_activation_confirmation_title)
                    val description = viewModelDependencies.stringProvider.string(Strings.reward_activation_confirmation_description)
                    val activate = viewModelDependencies.stringProvider.string(Strings.reward_activation_confirmation_activate)
                    val cancel = viewModelDependencies.stringProvider.string(Strings.reward_activation_confirmation_cancel)
                    // Cancel and a dismiss outside the buttons both lead to the dismissed intent.
                    // The call-to-action button leads to the accepted intent.
                    val buttons = ModalButtonViewState.defaultButtons(
                        cancelButtonText = cancel,
                        callToActionText = activate,
                        onCancel = onActivationConfirmationDismissed,
                        onCallToAction = onActivationConfirmed
                    )
                    val viewState = SwiftlyDialogViewState.ModalWithIconHorizontal(
                        icon = icon,
                        title = title,
                        description = description,
                        buttons = buttons,
                        onDismissRequest = onActivationConfirmationDismissed
                    )
                    showDialog(viewState)
                } else {
                    onIntent(RewardDetailsIntent.OnActivationConfirmationAccepted)
                }
            }

            is RewardDetailsIntent.OnActivationConfirmationDismissed -> {
                // Only closes the dialog. The loading and error flags stay as they were, so a
                // previous error button remains.
                dismissDialog()
            }

            is RewardDetailsIntent.OnActivationConfirmationAccepted -> {
                // Accepting without a reward id throws IllegalStateException. The intent is only
                // reachable from the button, which needs a loaded reward.
                val rewardId = checkNotNull(state.rewardId)
                // Repeated accepts, such as a double tap, are ignored while an activation is in
                // flight, so the reward is activated only once per request.
                if (state.isActivateLoading) return
                // Setting loading and clearing the error together switches the button straight
                // from retry to the pending spinner.
                updateState { copy(isActivateLoading = true, isActivateError = false) }
                // The dialog is dismissed after the state update, so the spinner is already set
                // when the modal closes. This also runs when no dialog was shown.
                dismissDialog()
                activateReward(rewardId)
            }
        }
    }

    /**
     * These method references are stored in view states. Each one only turns a UI callback into an
     * intent, so the logic stays in handleIntent.
     */
    private fun onActivateClicked() = onIntent(RewardDetailsIntent.OnActivateClicked)

    private fun onActivationConfirmation() = onIntent(RewardDetailsIntent.OnActivationConfirmationAccepted)

    private fun onActivationConfirmationDismissed() = onIntent(RewardDetailsIntent.OnActivationConfirmationDismissed)

    /**
     * Suspends until the interactor answers. Exactly one branch then clears isActivateLoading, so
     * the button always leaves its pending state.
     */
    private suspend fun activateReward(rewardId: String) {
        rewardsInteractor.activateReward(rewardId)
            .doOnSuccess { result ->
                // The reward turns active until the end date the activation returns, as in the cache.
                updateState { copy(reward = reward?.copy(endDate = result.expirationDate, state = RewardState.ACTIVE), isActivateLoading = false) }
                // An app rating prompt is considered only after a successful activation, and only
                // when the rating interactor allows it.
                if (appRatingInteractor.shouldRequestAppRatingForRewards()) {
                    showAppRating()
                }
            }
            .doOnError {
                // The failure is logged with the same reward id as the attempt. isActivateError
                // then makes mapViewState show the retry button.
                viewModelDependencies.telemetryLogger.logEvent(RewardClipFailure(rewardId))
                updateState { copy(isActivateLoading = false, isActivateError = true) }
            }
    }

    /**
     * super.onAttached runs first, then the attach is logged and the id is stored for loadData and
     * the activation intents.
     */
    override fun onAttached(args: RewardDetailsArguments) {
        super.onAttached(args)
        viewModelDependencies.telemetryLogger.logEvent(RewardDetailsView(args.rewardId))
        updateState { copy(rewardId = args.rewardId) }

        // collectLatest keeps only the newest account emission. A null account or a missing
        // selected store makes hasStoreSelected false, which hides the button and changes the
        // alert text.
        launchAttached {
            shopperAccountInteractor.shopperAccountFlow.collectLatest { account ->
                updateState { copy(hasStoreSelected = account?.attributes?.selectedStore != null) }
            }
        }
    }
}

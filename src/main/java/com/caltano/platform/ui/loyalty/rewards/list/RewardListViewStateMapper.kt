package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardCreationSource
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardCollapsedViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState
import com.caltano.platform.ui.loyalty.wallet.SectionState
import com.caltano.platform.util.SwiftlyNumberFormatter

/**
 * Always returns SectionState.Loaded, including while loading. The loading flag swaps the lists
 * for four skeleton cards and the points card for its Loading form. dataDisplayMode decides which
 * lists exist: GRID builds only the vertical list, CAROUSEL only the horizontal one, and a null
 * mode builds both. Each list picks between skeleton, empty and content in that order. So loading
 * = true with a non-empty rewards list still shows skeletons.
 */
public fun rewardsListViewStateLoaded(
    currentState: RewardListModelState,
    loading: Boolean,
    stringProvider: SwiftlyStringProvider,
    numberFormatter: SwiftlyNumberFormatter,
    showActivationConfirmations: Boolean,
    challengeOnlyEmptyState: Boolean,
    onViewAllClicked: (String) -> Unit,
    onEmptyListActionClick: (() -> Unit)?,
    onRewardClicked: (String) -> Unit,
    onActivateRewardClicked: (String) -> Unit,
    onConfirmationDialogAccepted: () -> Unit,
    onActivationConfirmationDismissed: () -> Unit,
    onViewEvent: (rewardId: String, state: Boolean) -> Unit,
): SectionState.Loaded {
    // GRID leaves the horizontal list null. The else branch covers CAROUSEL and also a null
    // display mode.
    val horizontalListViewState = when (currentState.dataDisplayMode) {
        RewardsListDataDisplayMode.GRID -> null
        else -> when {
            // This is checked before rewards.isEmpty(), so any existing rewards are hidden behind
            // exactly four skeleton cards while loading.
            loading -> SwiftlyHorizontalListViewState.Rewards(
                isSkeleton = true,
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                adPlacementViewState = null,
                rewardViewStates = List(4) { SwiftlyRewardCardViewState.Skeleton() },
            )

            // With no rewards, the horizontal list shows a headline and a short primary button.
            // The button calls onViewAllClicked with an empty string, the same argument the host
            // headline's added tap action uses.
            currentState.rewards.isEmpty() -> SwiftlyHorizontalListViewState.Empty(
                headlineViewState = currentState.hostModeHeadlineViewState?.let {
                    // A host-supplied headline wins over one derived from the fetch mode. The host
                    // headline gets a view-all tap only if it has none of its own. Without a host
                    // headline, toHeadlineViewState gets onViewAllClicked directly as its tap
                    // action.
                    addTapActionIfMissing(it) { onViewAllClicked.invoke("") }
                } ?: currentState.toHeadlineViewState(stringProvider, onViewAllClicked),
                adPlacementViewState = null,
                swiftlyButtonViewState = SwiftlyButtonViewState(
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Short,
                    content = SwiftlyButtonContent.Text(stringProvider.string(Strings.loyalty_rewards_empty_cta_text)),
                    onClick = {
                        onViewAllClicked.invoke("")
                    },
                ),
            )
            else -> SwiftlyHorizontalListViewState.Rewards(
                isSkeleton = false,
                headlineViewState = currentState.hostModeHeadlineViewState?.let {
                    // Same headline rule as the empty branch, so the headline of a non-empty list
                    // matches that of an empty one.
                    addTapActionIfMissing(it) { onViewAllClicked.invoke("") }
                } ?: currentState.toHeadlineViewState(stringProvider, onViewAllClicked),
                adPlacementViewState = null,
                rewardViewStates = currentState.rewards.map { reward ->
                    reward.toDomainViewState(
                        stringProvider = stringProvider,
                        observedRewards = currentState.observedRewards,
                        activatingRewardId = currentState.activatingLoadingRewardId,
                        activateErrorRewardIds = currentState.activateErrorRewardIds,
                        numberFormatter = numberFormatter,
                        onRewardClicked = onRewardClicked,
                        onActivateRewardClicked = onActivateRewardClicked,
                        onVisibilityChanged = onViewEvent,
                    )
                },
            )
        }
    }

    // CAROUSEL leaves the vertical list null, so GRID and a null display mode both build it.
    val verticalListViewState = when (currentState.dataDisplayMode) {
        RewardsListDataDisplayMode.CAROUSEL -> null
        else -> when {
            // The skeleton vertical list takes no headline argument, unlike the skeleton
            // horizontal list.
            loading -> SwiftlyVerticalListViewState.Rewards(
                rewardsViewState = List(4) { SwiftlyRewardCardViewState.Skeleton() },
                isSkeleton = true,
            )

            // An empty vertical list shows an error-coloured icon with the
            // loyalty_rewards_empty_title text under the usual headline. This sits apart from
            // emptyListViewState below, which is built separately from the load state.
            currentState.rewards.isEmpty() -> SwiftlyVerticalListViewState.Empty(
                headlineViewState = currentState.hostModeHeadlineViewState?.let {
                    addTapActionIfMissing(it) { onViewAllClicked.invoke("") }
                } ?: currentState.toHeadlineViewState(stringProvider, onViewAllClicked),
                emptyViewState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Error,
                    iconColor = SemanticColor.TextInputError,
                    text = stringProvider.string(Strings.loyalty_rewards_empty_title),
                ),
            )

            else -> SwiftlyVerticalListViewState.Rewards(
                headlineViewState = currentState.hostModeHeadlineViewState?.let {
                    // The mapping below matches the horizontal branch argument for argument, so a
                    // reward gets the same card in either list.
                    addTapActionIfMissing(it) { onViewAllClicked.invoke("") }
                } ?: currentState.toHeadlineViewState(stringProvider, onViewAllClicked),
                rewardsViewState = currentState.rewards.map { reward ->
                    reward.toDomainViewState(
                        stringProvider = stringProvider,
                        observedRewards = currentState.observedRewards,
                        activatingRewardId = currentState.activatingLoadingRewardId,
                        activateErrorRewardIds = currentState.activateErrorRewardIds,
                        numberFormatter = numberFormatter,
                        onRewardClicked = onRewardClicked,
                        onActivateRewardClicked = onActivateRewardClicked,
                        onVisibilityChanged = onViewEvent,
                    )
                },
                isSkeleton = false,
            )
        }
    }

    // The points value goes through numberFormatter, and the label string is uppercased here
    // rather than in the string resource.
    val summaryCardState = if (loading) SwiftlyLoyaltyCardCollapsedViewState.Loading else SwiftlyLoyaltyCardCollapsedViewState.Points(
        points = numberFormatter.formatNumber(currentState.points),
        pointsLabel = stringProvider.string(Strings.loyalty_card_points_label).uppercase(),
    )

    // The dialog view state is built on every call, and only showConfirmationDialog decides
    // whether it appears. Cancel and dismiss both go to onActivationConfirmationDismissed, so the
    // two paths cannot be told apart. The activate button goes to onConfirmationDialogAccepted.
    val confirmationDialog = SwiftlyDialogViewState.ModalWithIconHorizontal(
        icon = SemanticIcon.Rewards,
        title = stringProvider.string(Strings.reward_activation_confirmation_title),
        description = stringProvider.string(Strings.reward_activation_confirmation_description),
        buttons = ModalButtonViewState.defaultButtons(
            cancelButtonText = stringProvider.string(Strings.reward_activation_confirmation_cancel),
            callToActionText = stringProvider.string(Strings.reward_activation_confirmation_activate),
            onCancel = onActivationConfirmationDismissed,
            onCallToAction = onConfirmationDialogAccepted,
        ),
        onDismissRequest = onActivationConfirmationDismissed,
    )

    // The dialog is shown only when some reward is pending confirmation and
    // showActivationConfirmations is true. A pending id with the flag off shows nothing. A null
    // onEmptyListActionClick becomes a no-op for the list itself, but buildEmptyState below still
    // receives the raw nullable value.
    return SectionState.Loaded(
        rewards = SwiftlyRewardsListViewState(
            dataDisplayMode = currentState.dataDisplayMode,
            verticalListViewState = verticalListViewState,
            horizontalListViewState = horizontalListViewState,
            onEmptyListActionClick = onEmptyListActionClick ?: {},
            collapsedLoyaltyCardViewState = summaryCardState,
            showConfirmationDialog = currentState.activationPendingConfirmationRewardId != null && showActivationConfirmations,
            swiftlyDialogViewState = confirmationDialog,
            // The empty state is only built once the list has loaded or while it is refreshing
            emptyListViewState = if (currentState.rewards.isEmpty()) {
                // Failed and Initialized produce no empty state, so a failed or not-yet-started
                // fetch never shows the empty-list message.
                when (val loadState = currentState.commonState.dataLoadState) {
                    LoadState.Failed,
                    LoadState.Initialized,
                    -> null

                    // After a finished load with zero rewards, the empty state depends on the
                    // fetch mode inside buildEmptyState, which can still return null.
                    LoadState.Loaded -> buildEmptyState(
                        currentState = currentState,
                        stringProvider = stringProvider as AndroidSwiftlyStringProvider,
                        challengeCategoryEmptyState = challengeOnlyEmptyState,
                        onEmptyListCtaClicked = onEmptyListActionClick,
                    )

                    is LoadState.Loading -> if (loadState.isRefreshing) {
                        // A refresh of a list that is already empty keeps building the empty
                        // state, so it stays on screen during the refresh.
                        buildEmptyState(
                            currentState = currentState,
                            stringProvider = stringProvider as AndroidSwiftlyStringProvider,
                            challengeCategoryEmptyState = challengeOnlyEmptyState,
                            onEmptyListCtaClicked = onEmptyListActionClick,
                        )
                    } else {
                        // A first load that is not a refresh gives no empty state while it runs.
                        null
                    }
                }
            } else {
                // A non-empty rewards list never gets an empty state, whatever the load state.
                null
            },
        ),
    )
}

/**
 * Returns the headline unchanged when it already has a tap action. Otherwise it returns a copy
 * whose tap action runs action. A headline's own action is never replaced.
 */
private fun addTapActionIfMissing(
    viewState: SwiftlyHeadlineViewState,
    action: () -> Unit,
): SwiftlyHeadlineViewState {
    // Only a null tapAction counts as missing. A non-null no-op action blocks the one passed in.
    return if (viewState.tapAction == null) {
        viewState.copyCommon(tapAction = { action() })
    } else {
        viewState
    }
}

/**
 * Builds one reward card and checks three things in a fixed order. First is the activation in
 * progress, then an activation error, then the reward's own state. For example, if reward "r1" is
 * both activatingRewardId and listed in activateErrorRewardIds, it renders as Activating. Every
 * branch passes internalId as both leading positional arguments, and every card's remote image
 * comes from imageDetailsUrl. Card and CTA callbacks are passed through as given, so the card
 * decides which id it hands them.
 */
public fun Reward.toDomainViewState(
    stringProvider: SwiftlyStringProvider,
    observedRewards: List<Reward>,
    activatingRewardId: String?,
    activateErrorRewardIds: List<String>,
    numberFormatter: SwiftlyNumberFormatter,
    onRewardClicked: (String) -> Unit,
    onActivateRewardClicked: (String) -> Unit,
    onVisibilityChanged: (rewardId: String, state: Boolean) -> Unit,
): SwiftlyRewardCardViewState.Content {
    // Prefers a matching reward from observedRewards, matched by internalId. With duplicates the
    // first match wins, and with no match or an empty list the receiver itself is used. All later
    // fields, including state, come from this chosen copy.
    val updatedReward = observedRewards.firstOrNull { it.internalId == this.internalId } ?: this

    // The tracker is keyed by the chosen reward's internalId and reports through
    // onVisibilityChanged as a (rewardId, state) pair.
    val rewardViewPortState = SwiftlyVisibilityTrackerViewState(
        id = updatedReward.internalId,
        onVisibilityChanged = onVisibilityChanged,
    )

    return when {
        // While a reward is activating its card has no CTA, and tapping the card does nothing.
        activatingRewardId == updatedReward.internalId -> {
            SwiftlyRewardCardViewState.Content.Activating(
                updatedReward.internalId,
                updatedReward.internalId,
                imageSource = SwiftlyImageSource.Remote(
                    urlString = updatedReward.imageDetailsUrl,
                    imageType = SwiftlyImageSource.ImageType.Generic,
                ),
                imageSourceUrl = updatedReward.imageDetailsUrl,
                brandText = updatedReward.brand,
                valueText = updatedReward.value,
                onCardClick = {},
                descriptionText = updatedReward.description,
                visibilityTrackerViewState = rewardViewPortState,
            )
        }

        // An id in activateErrorRewardIds shows the error card even if the reward's state is
        // AVAILABLE. Its CTA uses onActivateRewardClicked, the same handler as the Available
        // card's CTA.
        activateErrorRewardIds.contains(updatedReward.internalId) -> {
            SwiftlyRewardCardViewState.Content.Error(
                updatedReward.internalId,
                updatedReward.internalId,
                imageSource = SwiftlyImageSource.Remote(
                    urlString = updatedReward.imageDetailsUrl,
                    imageType = SwiftlyImageSource.ImageType.Generic,
                ),
                imageSourceUrl = updatedReward.imageDetailsUrl,
                brandText = updatedReward.brand,
                valueText = updatedReward.value,
                descriptionText = updatedReward.description,
                visibilityTrackerViewState = rewardViewPortState,
                buttonText = stringProvider.string(Strings.reward_cta_error),
                onCtaClick = onActivateRewardClicked,
                onCardClick = onRewardClicked,
            )
        }

        else -> when (updatedReward.state) {
            // The CTA text is reward_cta_available filled with the formatted pointCost and then
            // the points label. For example, a pointCost of 1500 goes through
            // numberFormatter.formatNumber, and that result is the first format argument. Tapping
            // the CTA calls onActivateRewardClicked.
            RewardState.AVAILABLE -> SwiftlyRewardCardViewState.Content.Available(
                updatedReward.internalId,
                updatedReward.internalId,
                imageSource = SwiftlyImageSource.Remote(
                    urlString = updatedReward.imageDetailsUrl,
                    imageType = SwiftlyImageSource.ImageType.Generic,
                ),
                imageSourceUrl = updatedReward.imageDetailsUrl,
                brandText = updatedReward.brand,
                valueText = updatedReward.value,
                onCardClick = onRewardClicked,
                descriptionText = updatedReward.description,
                visibilityTrackerViewState = rewardViewPortState,
                buttonText = stringProvider.formatted(
                    Strings.reward_cta_available,
                    numberFormatter.formatNumber(updatedReward.pointCost),
                    stringProvider.string(Strings.loyalty_card_points_label),
                ),
                onCtaClick = onActivateRewardClicked,
            )

            // ACTIVE and USED share the Added card and differ only in CTA text: ACTIVE uses
            // reward_cta_added and USED uses reward_cta_used.
            RewardState.ACTIVE,
            RewardState.USED,
            -> SwiftlyRewardCardViewState.Content.Added(
                updatedReward.internalId,
                updatedReward.internalId,
                imageSource = SwiftlyImageSource.Remote(
                    urlString = updatedReward.imageDetailsUrl,
                    imageType = SwiftlyImageSource.ImageType.Generic,
                ),
                imageSourceUrl = updatedReward.imageDetailsUrl,
                zalsaNoBadge = SwiftlyZalsaNoBadgeViewState().takeIf {
                    // The badge exists only for rewards whose source is CHALLENGE, because takeIf
                    // yields null otherwise. Likewise, expirationDate below is null when endDate
                    // is null, and otherwise endDate is formatted into rewards_card_expiry_prefix.
                    // The Added card gets no onCtaClick.
                    updatedReward.source == RewardCreationSource.CHALLENGE
                },
                brandText = updatedReward.brand,
                valueText = updatedReward.value,
                descriptionText = updatedReward.description,
                visibilityTrackerViewState = rewardViewPortState,
                buttonText = stringProvider.string(
                    if (updatedReward.state == RewardState.ACTIVE) {
                        Strings.reward_cta_added
                    } else {
                        Strings.reward_cta_used
                    },
                ),
                onCardClick = onRewardClicked,
                expirationDate = updatedReward.endDate?.let { date ->
                    stringProvider.formatted(Strings.rewards_card_expiry_prefix, date)
                },
            )

            // An INSUFFICIENT_POINTS reward shows the same cost and label text as an available one, but in the
            // lock label, and it has no activate action.
            RewardState.INSUFFICIENT_POINTS -> SwiftlyRewardCardViewState.Content.Locked(
                updatedReward.internalId,
                updatedReward.internalId,
                imageSource = SwiftlyImageSource.Remote(
                    urlString = updatedReward.imageDetailsUrl,
                    imageType = SwiftlyImageSource.ImageType.Generic,
                ),
                imageSourceUrl = updatedReward.imageDetailsUrl,
                brandText = updatedReward.brand,
                valueText = updatedReward.value,
                descriptionText = updatedReward.description,
                onCardClick = onRewardClicked,
                visibilityTrackerViewState = rewardViewPortState,
                buttonText = stringProvider.formatted(
                    Strings.reward_cta_locked,
                    numberFormatter.formatNumber(updatedReward.pointCost),
                    stringProvider.string(Strings.loyalty_card_points_label),
                ),
            )

            // A REDEEMING, REVOKED or UNKNOWN state reported in the reward's state gets the same error card as an id
            // in activateErrorRewardIds.
            RewardState.REDEEMING, RewardState.REVOKED, RewardState.UNKNOWN -> SwiftlyRewardCardViewState.Content.Error(
                updatedReward.internalId,
                updatedReward.internalId,
                imageSource = SwiftlyImageSource.Remote(
                    urlString = updatedReward.imageDetailsUrl,
                    imageType = SwiftlyImageSource.ImageType.Generic,
                ),
                imageSourceUrl = updatedReward.imageDetailsUrl,
                brandText = updatedReward.brand,
                valueText = updatedReward.value,
                descriptionText = updatedReward.description,
                visibilityTrackerViewState = rewardViewPortState,
                buttonText = stringProvider.string(Strings.reward_cta_error),
                onCtaClick = onActivateRewardClicked,
                onCardClick = onRewardClicked,
            )

            // An EXPIRED reward reuses the Locked card but shows the reward_cta_expired
            // text, with no point cost.
            RewardState.EXPIRED -> {
                // Only onCardClick is wired here, as on the INSUFFICIENT_POINTS card. No
                // onCtaClick is passed.
                SwiftlyRewardCardViewState.Content.Locked(
                    updatedReward.internalId,
                    updatedReward.internalId,
                    imageSource = SwiftlyImageSource.Remote(
                        urlString = updatedReward.imageDetailsUrl,
                        imageType = SwiftlyImageSource.ImageType.Generic,
                    ),
                    imageSourceUrl = updatedReward.imageDetailsUrl,
                    brandText = updatedReward.brand,
                    valueText = updatedReward.value,
                    descriptionText = updatedReward.description,
                    visibilityTrackerViewState = rewardViewPortState,
                    onCardClick = onRewardClicked,
                    buttonText = stringProvider.string(Strings.reward_cta_expired),
                )
            }
        }
    }
}

/**
 * Build the empty state view state for rewards lists.
 *
 * @param currentState Current view model state
 * @param stringProvider Strings to be used for the empty state
 * @param challengeCategoryEmptyState Flag that selects the challenge-only description for the
 * empty state of the ACTIVE rewards list
 * @param onEmptyListCtaClicked Call back to be invoked when the empty state CTA is clicked
 */
public fun buildEmptyState(
    currentState: RewardListModelState,
    stringProvider: AndroidSwiftlyStringProvider,
    challengeCategoryEmptyState: Boolean,
    onEmptyListCtaClicked: (() -> Unit)?,
): SwiftlyListEmptyStateViewState? = currentState.dataFetchMode?.let {
    // A null dataFetchMode makes the whole result null through let. A HostManaged list also gets
    // no empty state, so only SelfManaged lists produce one. The title, subtitle, image and CTA
    // handler each depend on the SelfManaged kind.
    when (it) {
        RewardsListDataFetchMode.HostManaged,
        -> null

        is RewardsListDataFetchMode.SelfManaged -> {
            // AVAILABLE lists get no title, only a subtitle. ACTIVE and USED get their own titles.
            val title = when (it.kind) {
                RewardState.AVAILABLE -> null
                RewardState.ACTIVE -> stringProvider.string(Strings.added_rewards_emptystate_title)
                RewardState.USED -> stringProvider.string(Strings.redeemed_rewards_emptystate_title)
                RewardState.EXPIRED -> throw NotImplementedError()
                // INSUFFICIENT_POINTS, REDEEMING, REVOKED and UNKNOWN all use common_empty for
                // both title and subtitle.
                RewardState.INSUFFICIENT_POINTS -> stringProvider.string(Strings.common_empty)
                RewardState.REDEEMING, RewardState.REVOKED, RewardState.UNKNOWN -> stringProvider.string(Strings.common_empty)
            }
            // The same structure is built for every SelfManaged kind. Only the texts, the image
            // and whether the CTA handler is wired vary.
            SwiftlyListEmptyStateViewState(
                title = title,
                subtitle = when (it.kind) {
                    RewardState.AVAILABLE -> {
                        stringProvider.string(Strings.available_rewards_emptystate_description)
                    }

                    RewardState.ACTIVE -> {
                        // The challengeCategoryEmptyState flag only changes the ACTIVE message.
                        // Other kinds ignore it.
                        if (challengeCategoryEmptyState) {
                            stringProvider.string(Strings.added_rewards_emptystate_description_challenge_only)
                        } else {
                            stringProvider.string(Strings.added_rewards_emptystate_description)
                        }
                    }

                    RewardState.USED -> stringProvider.string(Strings.redeemed_rewards_emptystate_description)
                    RewardState.EXPIRED -> throw NotImplementedError()
                    RewardState.INSUFFICIENT_POINTS -> stringProvider.string(Strings.common_empty)
                    RewardState.REDEEMING, RewardState.REVOKED, RewardState.UNKNOWN -> stringProvider.string(Strings.common_empty)
                },
                imageViewState = SwiftlyFullWidthImageViewState(
                    imageSource = SwiftlyImageSource.Semantic(
                        when (it.kind) {
                            // Only AVAILABLE, ACTIVE and USED have their own image. All other
                            // kinds fall back to BrowseNoRewards, the same image AVAILABLE uses.
                            RewardState.AVAILABLE -> SemanticImage.BrowseNoRewards
                            RewardState.ACTIVE -> SemanticImage.AddedNoRewards
                            RewardState.USED -> SemanticImage.RedeemedNoRewards
                            else -> SemanticImage.BrowseNoRewards
                        },
                    ),
                    background = SwiftlyImageBackground.Clear,
                ),
                bottomCtaState = SwiftlyButtonViewState(
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                    content = SwiftlyButtonContent.Text(stringProvider.string(Strings.empty_rewards_cta)),
                ),
                bottomCtaAction = when (it.kind) {
                    // The CTA button is always built, but only ACTIVE and USED wire the click.
                    // For every other kind the handler is null, even when a callback was passed
                    // in.
                    RewardState.ACTIVE, RewardState.USED -> onEmptyListCtaClicked
                    else -> null
                },
            )
        }
    }
}

/**
 * Build the view state for the headline view.
 *
 * @param stringProvider Provides localized resource strings
 * @param tapAction The action to execute when the view all button is clicked
 * */
public fun RewardListModelState.toHeadlineViewState(
    stringProvider: SwiftlyStringProvider,
    tapAction: (String) -> Unit,
): SwiftlyHeadlineViewState {
    // The count is read for every call but only used in the GRID header.
    val rewardsCount = rewards.size
    // A HostManaged or null fetch mode gives only a skeleton headline. For host-managed lists a
    // real headline comes from hostModeHeadlineViewState in rewardsListViewStateLoaded, when it is
    // set.
    return when (val fetchMode = dataFetchMode) {
        RewardsListDataFetchMode.HostManaged,
        null,
        -> SwiftlyHeadlineViewState.Skeleton()

        is RewardsListDataFetchMode.SelfManaged -> {
            // The header text is computed before the display mode picks the headline type. With a
            // null display mode it is computed and then discarded for a skeleton.
            val header = when (dataDisplayMode) {
                RewardsListDataDisplayMode.GRID -> {
                    if (fetchMode.kind == RewardState.ACTIVE) {
                        // GRID shows a count. For example, 3 rewards are formatted into
                        // added_rewards_list_count_label for ACTIVE lists, and into
                        // rewards_list_count_label for every other kind.
                        stringProvider.formatted(Strings.added_rewards_list_count_label, rewardsCount)
                    } else {
                        stringProvider.formatted(Strings.rewards_list_count_label, rewardsCount)
                    }
                }

                // CAROUSEL and null share a fixed title per kind, with no count. Kinds other than
                // AVAILABLE, ACTIVE and USED get an empty header.
                RewardsListDataDisplayMode.CAROUSEL,
                null,
                -> when (fetchMode.kind) {
                    RewardState.AVAILABLE -> stringProvider.string(Strings.available_rewards_carousel_headline_title)
                    RewardState.ACTIVE -> stringProvider.string(Strings.added_rewards_carousel_headline_title)
                    RewardState.USED -> stringProvider.string(Strings.used_rewards_carousel_headline_title)
                    RewardState.EXPIRED,
                    RewardState.INSUFFICIENT_POINTS,
                    RewardState.REDEEMING, RewardState.REVOKED, RewardState.UNKNOWN,
                    -> ""
                }
            }
            when (dataDisplayMode) {
                // A GRID headline has a no-op tap, so the tapAction argument is ignored in grid
                // mode.
                RewardsListDataDisplayMode.GRID -> SwiftlyHeadlineViewState.Simple(
                    title = SemanticText.Raw(header),
                    tapAction = {},
                )

                // Only the CAROUSEL headline forwards tapAction, as a ViewAll headline.
                RewardsListDataDisplayMode.CAROUSEL -> SwiftlyHeadlineViewState.ViewAll(
                    title = SemanticText.Raw(header),
                    tapAction = tapAction,
                )

                // A null display mode always gives a skeleton headline, whatever the fetch kind.
                null -> SwiftlyHeadlineViewState.Skeleton()
            }
        }
    }
}

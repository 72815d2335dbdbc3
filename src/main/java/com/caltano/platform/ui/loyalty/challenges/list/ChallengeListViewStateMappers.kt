/*
 * Turns the challenge list model state into the view states for the challenge screens: four list
 * views plus a total count. The entry extension splits challenges by progress status into an
 * activated group (Active, Complete) and a not-yet-activated group. It converts each challenge to
 * a card through toViewState, then wraps the cards in vertical or horizontal list states whose
 * empty, skeleton and headline choices depend on commonState.dataLoadState. A null challenge list
 * counts as still loading and fills every list with placeholder skeleton cards. The click and
 * visibility callbacks are only stored in the card view states and are keyed by challenge id.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeProgress
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter

/**
 * Builds all four list states in one call; none of the callbacks is invoked here.
 */
internal fun ChallengeListModelState.mapToChallengesViewStates(
    stringProvider: SwiftlyStringProvider,
    dateTimeFormatter: MultiplatformDateTimeFormatter,
    onClick: (challengeId: String) -> Unit,
    onCtaClick: (challengeId: String) -> Unit,
    prizeButtonAction: (challengeId: String) -> Unit,
    onVisibilityChanged: (challengeId: String, isVisible: Boolean) -> Unit,
): ChallengesListsViewStates {
    // Copying the property into a local lets the null check smart-cast it for the rest of this
    // branch.
    val challenges = challengeList
    if (challenges != null) {
        // Statuses in this filter go to the available list. Unknown is in neither filter, so such
        // challenges are left out of every list and out of allChallengesCount.
        val nonActivatedChallenges = challenges.filter {
            it.uiProgressState == ChallengeProgressStatus.Available ||
                it.uiProgressState == ChallengeProgressStatus.Activating ||
                it.uiProgressState == ChallengeProgressStatus.InitialActivation ||
                it.uiProgressState == ChallengeProgressStatus.Expired ||
                it.uiProgressState == ChallengeProgressStatus.Disabled ||
                it.uiProgressState == ChallengeProgressStatus.ActivateError ||
                it.uiProgressState == ChallengeProgressStatus.ActivateAuthError
        }
        // Only Active and Complete challenges form the activated group.
        val activatedChallenges = challenges.filter {
            it.uiProgressState == ChallengeProgressStatus.Active ||
                it.uiProgressState == ChallengeProgressStatus.Complete
        }
        // Each group keeps the order it had in challengeList; mapNotNull drops any challenge for
        // which toViewState returns null.
        val inProgressChallengesUiState = activatedChallenges.mapNotNull {
            it.toViewState(
                stringProvider = stringProvider,
                dateTimeFormatter = dateTimeFormatter,
                onClick = onClick,
                onCtaClick = onCtaClick,
                prizeButtonAction = prizeButtonAction,
                onVisibilityChanged = onVisibilityChanged,
            )
        }
        val notActivatedChallengesUiState = nonActivatedChallenges.mapNotNull {
            it.toViewState(
                stringProvider = stringProvider,
                dateTimeFormatter = dateTimeFormatter,
                onClick = onClick,
                onCtaClick = onCtaClick,
                prizeButtonAction = prizeButtonAction,
                onVisibilityChanged = onVisibilityChanged,
            )
        }
        // Combined lists put all activated challenges before all non-activated ones. For example,
        // a challengeList of [Available A, Active B] renders as B then A.
        val allChallengesUiState = (activatedChallenges + nonActivatedChallenges).mapNotNull {
            it.toViewState(
                stringProvider = stringProvider,
                dateTimeFormatter = dateTimeFormatter,
                onClick = onClick,
                onCtaClick = onCtaClick,
                prizeButtonAction = prizeButtonAction,
                onVisibilityChanged = onVisibilityChanged,
            )
        }

        // Built the same way and in the same activated-first order as allChallengesUiState. This
        // list feeds the all-challenges vertical list, while the other feeds the horizontal list.
        val allAvailableOpenChallengesUiState = (activatedChallenges + nonActivatedChallenges).mapNotNull {
            it.toViewState(
                stringProvider = stringProvider,
                dateTimeFormatter = dateTimeFormatter,
                onClick = onClick,
                onCtaClick = onCtaClick,
                prizeButtonAction = prizeButtonAction,
                onVisibilityChanged = onVisibilityChanged,
            )
        }
        // These empty-state texts are shared by the available list and the all-challenges list.
        val notActivatedChallengesTitle = stringProvider.string(Strings.available_challenges_empty_title)
        val notActivatedChallengesSubtitle = stringProvider.string(Strings.available_challenges_empty_subtitle)

        val notActivatedChallengesState = swiftlyVerticalListViewState(
            stringProvider = stringProvider,
            list = notActivatedChallengesUiState,
            emptyTitle = notActivatedChallengesTitle,
            emptySubtitle = notActivatedChallengesSubtitle,
            headlineTitle = stringProvider.string(Strings.available_challenges_list_headline_title),
        )

        // No headlineTitle is passed, so the activated list takes the default activated headline
        // from swiftlyVerticalListViewState.
        val activatedChallengesState = swiftlyVerticalListViewState(
            stringProvider = stringProvider,
            list = inProgressChallengesUiState,
            emptyTitle = stringProvider.string(Strings.activated_challenges_empty_title),
            emptySubtitle = stringProvider.string(Strings.activated_challenges_empty_subtitle),
        )
        // The horizontal list has no empty variant; with zero cards it is still a Challenges state
        // with an empty card list.
        val swiftlyHorizontalListViewState =
            swiftlyHorizontalListViewState(stringProvider = stringProvider, list = allChallengesUiState)

        val allChallengesState = allChallengesVerticalListViewState(
            stringProvider = stringProvider,
            list = allAvailableOpenChallengesUiState,
            emptyTitle = notActivatedChallengesTitle,
            emptySubtitle = notActivatedChallengesSubtitle,
        )

        // The count is the sum of the two filtered groups. It matches the number of mapped cards,
        // because toViewState returns null only for Unknown, which both filters exclude.
        return ChallengesListsViewStates(
            allChallengesCount = activatedChallenges.size + nonActivatedChallenges.size,
            availableChallengesVerticalList = notActivatedChallengesState,
            activatedChallengesVerticalList = activatedChallengesState,
            availableChallengesHorizontalList = swiftlyHorizontalListViewState,
            allChallengesViewState = allChallengesState,
        )
    } else {
        // Three placeholder cards with ids loading0, loading1 and loading2, so each placeholder
        // has a distinct id.
        val loadingState = (0..2).map {
            SwiftlyChallengeCardViewState.Skeleton("").copy(id = "loading$it")
        }

        // Every list gets the same three placeholders. Because that list is never empty, the Empty
        // branches are not taken and the blank empty-state texts are never displayed.
        return ChallengesListsViewStates(
            allChallengesCount = 0,
            availableChallengesVerticalList = swiftlyVerticalListViewState(
                stringProvider = stringProvider,
                list = loadingState,
                emptyTitle = "",
                emptySubtitle = "",
                headlineTitle = stringProvider.string(Strings.available_challenges_list_headline_title),
            ),
            activatedChallengesVerticalList = swiftlyVerticalListViewState(
                stringProvider = stringProvider,
                list = loadingState,
                emptyTitle = "",
                emptySubtitle = "",
            ),
            availableChallengesHorizontalList = swiftlyHorizontalListViewState(
                stringProvider = stringProvider,
                list = loadingState,
            ),
            allChallengesViewState = allChallengesVerticalListViewState(
                stringProvider = stringProvider,
                list = loadingState,
                emptyTitle = "",
                emptySubtitle = "",
            ),
        )
    }
}

/**
 * Builder for the all-challenges list. Unlike swiftlyVerticalListViewState, its headline shows a
 * count and turns into a skeleton while data is loading.
 */
private fun ChallengeListModelState.allChallengesVerticalListViewState(
    stringProvider: SwiftlyStringProvider,
    list: List<SwiftlyChallengeCardViewState>,
    emptyTitle: String,
    emptySubtitle: String,
): SwiftlyVerticalListViewState {
    // The empty state appears only once data is Loaded. An empty list in any other load state
    // falls through to a Challenges list with zero cards.
    return if (this.commonState.dataLoadState is LoadState.Loaded && list.isEmpty()) {
        SwiftlyVerticalListViewState.Empty(
            headlineViewState = SwiftlyHeadlineViewState.Simple(
                title = stringProvider.string(Strings.available_challenges_list_headline_title),
            ),
            emptyViewState = SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Account,
                iconColor = SemanticColor.AccentsAccent,
                title = emptyTitle,
                text = emptySubtitle,
            ),
        )
    } else {
        // Here Initialized also counts as loading, so the headline and cards show as skeletons
        // before the first load has started.
        val isLoading = this.commonState.dataLoadState is LoadState.Initialized || this.commonState.dataLoadState is LoadState.Loading
        SwiftlyVerticalListViewState.Challenges(
            headlineViewState = if (isLoading) {
                SwiftlyHeadlineViewState.Skeleton()
            } else {
                // list.size is passed in both count positions of pluralFormatted. With 4 cards,
                // the headline is built from challenge_list_headline with 4 and 4.
                SwiftlyHeadlineViewState.Simple(
                    title = stringProvider.pluralFormatted(Strings.challenge_list_headline, list.size, list.size),
                )
            },
            challengeCardViewStates = ArrayList(list),
            isSkeleton = isLoading,
        )
    }
}

/**
 * Shared builder for the available and activated vertical lists. headlineTitle defaults to the
 * activated headline, so the available list must pass its own title. The default is resolved
 * through stringProvider only when the argument is omitted.
 */
private fun ChallengeListModelState.swiftlyVerticalListViewState(
    stringProvider: SwiftlyStringProvider,
    list: List<SwiftlyChallengeCardViewState>,
    emptyTitle: String,
    emptySubtitle: String,
    headlineTitle: String = stringProvider.string(Strings.activated_challenges_list_headline_title),
): SwiftlyVerticalListViewState = if (this.commonState.dataLoadState is LoadState.Loaded && list.isEmpty()) {
    // This headline text is the same in both branches.
    SwiftlyVerticalListViewState.Empty(
        headlineViewState = SwiftlyHeadlineViewState.Simple(
            title = headlineTitle,
        ),
        emptyViewState = SwiftlyEmptyStateViewState(
            icon = SemanticIcon.Account,
            iconColor = SemanticColor.AccentsAccent,
            title = emptyTitle,
            text = emptySubtitle,
        ),
    )
} else {
    // Only Loading marks the cards as skeletons here; Initialized does not, unlike
    // allChallengesVerticalListViewState. The headline stays real text in either case.
    val isLoading = this.commonState.dataLoadState is LoadState.Loading
    SwiftlyVerticalListViewState.Challenges(
        headlineViewState = SwiftlyHeadlineViewState.Simple(
            title = headlineTitle,
        ),
        challengeCardViewStates = ArrayList(list),
        isSkeleton = isLoading,
    )
}

/**
 * Horizontal row with a ViewAll headline. It is marked as a skeleton only in the Loading state,
 * and the card list is passed through as given.
 */
private fun ChallengeListModelState.swiftlyHorizontalListViewState(
    stringProvider: SwiftlyStringProvider,
    list: List<SwiftlyChallengeCardViewState>,
) = SwiftlyHorizontalListViewState.Challenges(
    isSkeleton = this.commonState.dataLoadState is LoadState.Loading,
    headlineViewState = SwiftlyHeadlineViewState.ViewAll(
        title = stringProvider.string(Strings.available_challenges_list_headline_title),
    ),
    challengeCardViewStates = list,
)

/**
 * Fraction of the challenge's progress toward its total, clamped by toPercentage.
 */
private val StatefulChallenge.progressPercent: Float
    get() = this.progress.toPercentage()

/**
 * Divides progress by total as floats and clamps the result to the range 0 to 1. For example, 3 of
 * 5 gives 0.6, 7 of 5 gives 1.4 and then 1, and a negative progress gives 0. With total 0, a
 * positive progress gives infinity, clamped to 1, while 0 of 0 gives NaN, which coerceIn returns
 * unchanged.
 */
fun ChallengeProgress.toPercentage(): Float = (progress.toFloat() / total).coerceIn(0f, 1f)

/**
 * Only FEATURED produces a flag; NONE yields null, so the card is built without a flag.
 */
private fun ChallengeFlag.toSwiftlyFlagViewState(
    stringProvider: SwiftlyStringProvider,
) = when (this) {
    ChallengeFlag.FEATURED -> SwiftlyFlagViewState(
        text = stringProvider.string(Strings.coupon_flag_featured),
        style = SwiftlyFlagStyle.CouponFeatured,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor,
    )
    ChallengeFlag.NONE -> null
}

/**
 * Maps one challenge to the card variant for its uiProgressState, or to null for Unknown. Callers
 * use mapNotNull, so a null result simply removes the challenge from the list.
 */
fun StatefulChallenge.toViewState(
    stringProvider: SwiftlyStringProvider,
    dateTimeFormatter: MultiplatformDateTimeFormatter,
    onClick: (String) -> Unit,
    onCtaClick: (String) -> Unit,
    prizeButtonAction: (String) -> Unit,
    onVisibilityChanged: (challengeId: String, isVisible: Boolean) -> Unit,
): SwiftlyChallengeCardViewState.Content? {
    // One tracker per card, keyed by challengeId, is shared by whichever branch is taken, so
    // visibility events carry this challenge's id.
    val visibilityTracker = SwiftlyVisibilityTrackerViewState(
        id = this.challengeId,
        onVisibilityChanged = onVisibilityChanged,
    )

    // The when lists every status with no else branch, so adding a value to
    // ChallengeProgressStatus requires a new branch here before the code compiles.
    return when (uiProgressState) {
        // Active cards describe the end date through the prefixed format. The progress text is
        // built from progressDisplay, delimiter and totalDisplay, while the bar length comes from
        // progressPercent.
        ChallengeProgressStatus.Active ->
            SwiftlyChallengeCardViewState.Content.Active(
                id = this.challengeId,
                imageUrl = this.imageThumbnailUrl,
                brandName = this.brandName,
                challengeTitle = this.displayName,
                challengeDescription = stringProvider.formatted(
                    Strings.challenge_core_activated_end_date_prefix,
                    this.endDateDisplay,
                ),
                onClick = onClick,
                progress = SwiftlyProgressBarViewState(
                    currentProgressText = stringProvider.formatted(
                        Strings.challenges_progress_text,
                        progress.progressDisplay,
                        progress.delimiter,
                        progress.totalDisplay,
                    ),
                    progress = this.progressPercent,
                    sizeType = SwiftlyProgressBarSizeType.Thin,
                    textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
                ),
                statusTagText = stringProvider.string(Strings.challenges_tag_active),
                divider = SwiftlyDividerViewState(orientation = SwiftlyDividerOrientation.Horizontal),
                flag = flag.toSwiftlyFlagViewState(stringProvider),
                visibilityTrackerViewState = visibilityTracker,
            )

        // Available and InitialActivation share one NonActivated card. Only NonActivated and Error
        // cards receive onCtaClick. A null activationDaysRemainingText becomes an empty
        // description.
        ChallengeProgressStatus.Available,
        ChallengeProgressStatus.InitialActivation,
        -> SwiftlyChallengeCardViewState.Content.NonActivated(
            id = this.challengeId,
            imageUrl = this.imageThumbnailUrl,
            brandName = this.brandName,
            challengeTitle = this.displayName,
            challengeDescription = this.activationDaysRemainingText ?: "",
            activateCta = SwiftlyButtonViewState(
                style = SwiftlyButtonStyle.Primary,
                content = SwiftlyButtonContent.Text(stringProvider.string(Strings.challenges_activate_cta)),
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
            ),
            onClick = onClick,
            onCtaClick = onCtaClick,
            flag = flag.toSwiftlyFlagViewState(stringProvider),
            visibilityTrackerViewState = visibilityTracker,
        )

        // A Complete card replaces the progress bar with a prize message whenever the challenge
        // has a prize type.
        ChallengeProgressStatus.Complete -> {
            SwiftlyChallengeCardViewState.Content.Complete(
                id = this.challengeId,
                imageUrl = this.imageThumbnailUrl,
                brandName = this.brandName,
                challengeTitle = this.displayName,
                challengeDescription = this.endDateDisplay,
                onClick = onClick,
                challengeStatusStyle = when (challengePrize?.type) {
                    // With no prize, challengePrize?.type is null, so a completed challenge still
                    // shows its progress bar built like the Active one.
                    null -> SwiftlyChallengeStatusStyle.ProgressBar(
                        progress = SwiftlyProgressBarViewState(
                            currentProgressText = stringProvider.formatted(
                                Strings.challenges_progress_text,
                                progress.progressDisplay,
                                progress.delimiter,
                                progress.totalDisplay,
                            ),
                            progress = this.progressPercent,
                            sizeType = SwiftlyProgressBarSizeType.Thin,
                            textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
                        ),
                    )
                    // For a points prize, the subtitle argument is the prize's expiration date
                    // formatted as MonthDayDoubleDigit, or an empty argument when the prize has no
                    // expiration date. The button calls prizeButtonAction. This branch passes no
                    // id, while the reward branch passes challengeId.
                    ChallengePrizeType.POINTS -> SwiftlyChallengeStatusStyle.PrizeMessage(
                        prizeMessage = SwiftlyZalsaNoMessageViewState.Success(
                            message = stringProvider.string(Strings.challenge_card_completed_points_issued_title),
                            expiration = stringProvider.formatted(
                                Strings.challenge_card_completed_points_issued_subtitle,
                                this.challengePrize?.expirationDate?.date?.let {
                                    dateTimeFormatter.format(
                                        it,
                                        DateFormat.MonthDayDoubleDigit,
                                    )
                                }
                                    ?: "",
                            ),
                            buttonText = stringProvider.string(Strings.challenge_card_completed_points_issued_cta),
                            onCtaClick = prizeButtonAction,
                        ),
                    )
                    // The remaining prize type is an issued reward
                    else -> SwiftlyChallengeStatusStyle.PrizeMessage(
                        prizeMessage = SwiftlyZalsaNoMessageViewState.Success(
                            id = challengeId,
                            message = stringProvider.string(Strings.challenge_card_completed_reward_issued_title),
                            expiration = stringProvider.formatted(
                                Strings.challenge_card_completed_reward_issued_subtitle,
                                this.challengePrize?.expirationDate?.date?.let {
                                    dateTimeFormatter.format(
                                        it,
                                        DateFormat.MonthDayDoubleDigit,
                                    )
                                }
                                    ?: "",
                            ),
                            buttonText = stringProvider.string(Strings.challenge_card_completed_reward_issued_cta),
                            onCtaClick = prizeButtonAction,
                        ),
                    )
                },
                statusTagText = stringProvider.string(Strings.challenges_tag_complete),
                divider = SwiftlyDividerViewState(orientation = SwiftlyDividerOrientation.Horizontal),
                flag = flag.toSwiftlyFlagViewState(stringProvider),
                visibilityTrackerViewState = visibilityTracker,
            )
        }

        // Expired cards get a Failed-state button with the expired label and the end date as
        // description. No onCtaClick is passed, but tapping the card still reaches onClick.
        ChallengeProgressStatus.Expired -> SwiftlyChallengeCardViewState.Content.Expired(
            id = this.challengeId,
            imageUrl = this.imageThumbnailUrl,
            brandName = this.brandName,
            challengeTitle = this.displayName,
            challengeDescription = this.endDateDisplay,
            activateCta = SwiftlyButtonViewState(
                style = SwiftlyButtonStyle.Primary,
                content = SwiftlyButtonContent.Text(stringProvider.string(Strings.coupon_cta_expired)),
                state = SwiftlyButtonState.Failed,
                height = SwiftlyButtonHeight.Tall,
            ),
            onClick = onClick,
            flag = flag.toSwiftlyFlagViewState(stringProvider),
            visibilityTrackerViewState = visibilityTracker,
        )

        // Activating cards show an Inactive button with the activating label and keep the
        // days-remaining description. No onCtaClick is passed.
        ChallengeProgressStatus.Activating -> SwiftlyChallengeCardViewState.Content.Activating(
            id = this.challengeId,
            imageUrl = this.imageThumbnailUrl,
            brandName = this.brandName,
            challengeTitle = this.displayName,
            challengeDescription = this.activationDaysRemainingText ?: "",
            onClick = onClick,
            activateCta = SwiftlyButtonViewState(
                style = SwiftlyButtonStyle.Primary,
                content = SwiftlyButtonContent.Text(stringProvider.string(Strings.challenges_activating_cta)),
                state = SwiftlyButtonState.Inactive,
                height = SwiftlyButtonHeight.Tall,
            ),
            flag = flag.toSwiftlyFlagViewState(stringProvider),
            visibilityTrackerViewState = visibilityTracker,
        )

        // Both activation error statuses map to the same Error card. Its Active button is wired to
        // the same onCtaClick that NonActivated cards use.
        ChallengeProgressStatus.ActivateError,
        ChallengeProgressStatus.ActivateAuthError,
        -> SwiftlyChallengeCardViewState.Content.Error(
            id = this.challengeId,
            imageUrl = this.imageThumbnailUrl,
            brandName = this.brandName,
            challengeTitle = this.displayName,
            challengeDescription = this.activationDaysRemainingText ?: "",
            onClick = onClick,
            onCtaClick = onCtaClick,
            activateCta = SwiftlyButtonViewState(
                style = SwiftlyButtonStyle.Primary,
                content = SwiftlyButtonContent.Text(stringProvider.string(Strings.challenges_activation_error_cta)),
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
            ),
            flag = flag.toSwiftlyFlagViewState(stringProvider),
            visibilityTrackerViewState = visibilityTracker,
        )

        // Disabled cards reuse the activate label, but with an Inactive button and no onCtaClick,
        // and show the end date instead of days remaining.
        ChallengeProgressStatus.Disabled
        -> SwiftlyChallengeCardViewState.Content.Disabled(
            id = this.challengeId,
            imageUrl = this.imageThumbnailUrl,
            brandName = this.brandName,
            challengeTitle = this.displayName,
            challengeDescription = this.endDateDisplay,
            onClick = onClick,
            activateCta = SwiftlyButtonViewState(
                style = SwiftlyButtonStyle.Primary,
                content = SwiftlyButtonContent.Text(stringProvider.string(Strings.challenges_activate_cta)),
                state = SwiftlyButtonState.Inactive,
                height = SwiftlyButtonHeight.Tall,
            ),
            flag = flag.toSwiftlyFlagViewState(stringProvider),
            visibilityTrackerViewState = visibilityTracker,
        )

        // Unknown has no card; returning null is how it is dropped by the callers' mapNotNull.
        ChallengeProgressStatus.Unknown -> null
    }
}

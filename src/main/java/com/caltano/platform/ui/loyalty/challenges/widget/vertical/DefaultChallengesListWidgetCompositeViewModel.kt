/*
 * Wraps a single challenge-list child view model in a composite that adds a reward-points header
 * and a help bottom sheet. The composite gives the child arguments asking for every challenge,
 * translates two of the child's outbound events into its own external events, and loads the reward
 * points balance into its model state. Help intents toggle a shouldShowHelpSheet flag in that
 * state. mapViewState reads that flag, the balance and a configuration switch to decide whether
 * the header and sheet appear. The sheet's close button and dismiss callback send intents back in,
 * which closes the loop.
 */
package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType.OnLight
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListArguments
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The children list holds only challengeListViewModel, and the same instance is kept as a property
 * so getChildArguments can recognise it by comparison.
 */
class DefaultChallengesListWidgetCompositeViewModel(
    private val challengeListViewModel: ChallengeListViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    private val rewardPointsInteractor: DefaultRewardPointsInteractor,
) : CompositeViewModel<ChallengeListWidgetCompositeModelState, ChallengesListWidgetCompositeArguments, ChallengesListWidgetCompositeIntent, ChallengesListWidgetCompositeViewState, ChallengesListWidgetCompositeExternalEvent>(
    children = listOf(challengeListViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = ChallengeListWidgetCompositeModelStateFactory(),
),
    ChallengesListWidgetCompositeViewModel
{
    // The constructor parameter is stored as a field so mapViewState can read the string provider
    // and app configuration from it.
    private val viewModelDependencies: ViewModelDependencies = viewModelDependencies

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: ChallengesListWidgetCompositeArguments,
    ): Arguments {
        // Children are matched against the held instance, and any other child throws. A child
        // added to the children list therefore also needs a branch here.
        return when (child) {
            challengeListViewModel -> {
                // Int.MAX_VALUE as maxToShow removes the cap, so the child lists every challenge
                // it has.
                ChallengeListArguments.All(maxToShow = Int.MAX_VALUE)
            }

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Only two child events are mapped; for example, a DidSelectChallenge from the child keeps
        // its challengeId in the widget's DidSelectChallenge. The early return means unmatched
        // events never reach handleExternalEvent.
        val widgetEvent = when (externalEvent) {
            is ChallengeListExternalEvent.DidSelectChallenge -> {
                ChallengesListWidgetCompositeExternalEvent.DidSelectChallenge(
                    challengeId = externalEvent.challengeId
                )
            }
            is ChallengeListExternalEvent.ListAuthorizationRequired -> {
                ChallengesListWidgetCompositeExternalEvent.AuthorizationRequired
            }
            // Other child events are not forwarded
            else -> return
        }

        // Emits the translated event as this composite's own external event, for whatever hosts
        // the widget.
        handleExternalEvent(widgetEvent)
    }

    override suspend fun handleIntent(
        state: ChallengeListWidgetCompositeModelState,
        intent: ChallengesListWidgetCompositeIntent,
    ) {
        // Each intent only sets the help-sheet flag. Pressing help while the sheet is already open
        // leaves the flag true, so there is no toggling.
        when (intent) {
            ChallengesListWidgetCompositeIntent.OnHelpPressed -> {
                updateState {
                    it.copy(
                        shouldShowHelpSheet = true
                    )
                }
            }
            ChallengesListWidgetCompositeIntent.OnSheetDismissed -> {
                updateState {
                    it.copy(
                        shouldShowHelpSheet = false
                    )
                }
            }
        }
    }

    // The interactor result is returned as loadData's result, and the refresh flag is passed
    // through unchanged. Only success writes the balance; on failure pointsBalance keeps its
    // previous value, which may still be null and so hide the header.
    override suspend fun loadData(refresh: Boolean) =
        rewardPointsInteractor.getRewardPointsBalance(refresh = refresh)
            .doOnSuccess { rewardBalance ->
                updateState {
                    it.copy(
                        pointsBalance = rewardBalance.pointsBalance
                    )
                }
            }

    override fun mapViewState(currentState: ChallengeListWidgetCompositeModelState): ChallengesListWidgetCompositeViewState {
        val commonViewState = mapCommonState(
            currentState,
            stringProvider = viewModelDependencies.stringProvider,
        )

        // The header needs both this configuration switch and a non-null balance. With
        // displayPoints true and a balance of 250, the header title is formatted with "250" and a
        // trailing help icon; if either condition fails, the header is null.
        val displayPoints =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.displayPoints
        val stringProvider = viewModelDependencies.stringProvider
        // Both the sheet state and its content are built on every mapping, but takeIf turns each
        // into null unless shouldShowHelpSheet is true. The two therefore appear and disappear
        // together.
        return ChallengesListWidgetCompositeViewState(
            commonViewState = commonViewState,
            headerTextViewState = if (displayPoints && currentState.pointsBalance != null) {
                SwiftlyHeadlineViewState.TrailingIcon(
                    title = stringProvider.formatted(
                        Strings.verticals_challenges_list_header,
                        currentState.pointsBalance.toString()
                    ),
                    iconTrailing = SemanticIcon.Help,
                )
            } else {
                null
            },
            bottomSheetViewState = SwiftlyBottomSheetViewState(
                id = "",
                title = stringProvider.string(Strings.challenges_point_based_program_about_title),
                closeButton = SwiftlyCloseButtonViewState(
                    buttonType = OnLight,
                    clickAction = { onIntent(ChallengesListWidgetCompositeIntent.OnSheetDismissed) },
                ),
                onDismissRequest = { onIntent(ChallengesListWidgetCompositeIntent.OnSheetDismissed) },
            ).takeIf { currentState.shouldShowHelpSheet },
            bottomSheetContent = BottomSheetContentWrapper(
                brandImage = SwiftlyImageViewState(
                    source = SwiftlyImageSource.Semantic(
                        semanticImage = SemanticImage.SwiftlyCouponImage,
                    ),
                    size = SwiftlyImageSize.XLarge,
                    id = "",
                ),
                titleHeadline = SwiftlyHeadlineViewState.Simple(
                    title = stringProvider.string(Strings.challenges_point_based_program_about_subtitle),
                ),
                content = SwiftlyTextViewState(
                    id = "",
                    text = stringProvider.string(Strings.challenges_point_based_program_about_content),
                    typography = SemanticTypography.BodyRegular,
                    color = SemanticColor.LayoutOnSurface,
                ),
                ctaButton = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = stringProvider.string(Strings.challenges_point_based_program_about_cta)
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                ),
            ).takeIf { currentState.shouldShowHelpSheet }
        )
    }
}

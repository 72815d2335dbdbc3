/*
 * Renders the detail view of one reward-points history entry from the view model's state, choosing
 * one of three layouts: a shimmering skeleton, an error empty state or the loaded content. Each
 * layout sits in the same vertically scrolling, centred column with large spacing. Loaded content
 * stacks three blocks: a top block (icon, balance change, title, optional earned date, expiry
 * line), a running-balance section, and a reason area whose body depends on the ContentView
 * subtype. Challenge and reward entries fall back to an empty-state section when their card state
 * is null.
 */
package com.caltano.platform.compose.loyalty.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhrewardcard.SwiftlyHRewardCard
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.foregroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState.ContentView
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsViewModel
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun RewardPointsHistoryDetailsScreen(viewModel: RewardPointsHistoryDetailsViewModel) {
    // The view model's current viewState is the initial value until the flow emits, so the first
    // frame shows real state rather than nothing; each later emission recomposes the screen.
    val viewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)

    // Binding contentViewState as a val lets each branch smart-cast it to its subtype before
    // passing it on.
    when (val contentViewState = viewState.contentViewState) {
        is RewardPointsHistoryDetailsContentViewState.Skeleton -> SkeletonContent(contentViewState)
        is RewardPointsHistoryDetailsContentViewState.Error -> ErrorContent(contentViewState)
        is ContentView -> LoadedContent(contentViewState)
    }
}

/**
 * Top, centre and bottom are emitted in this order inside ScrollableContent, so they stack
 * vertically with large gaps between them.
 */
@Composable
private fun LoadedContent(contentViewState: ContentView) = ScrollableContent {
    TopContent(contentViewState)
    CenterContent(contentViewState)
    BottomContent(contentViewState)
}

/**
 * The skeleton repeats the loaded top block with a shimmering generic icon, then shows one
 * skeleton row without a divider where the balance and reason areas would be.
 */
@Composable
private fun SkeletonContent(contentViewState: RewardPointsHistoryDetailsContentViewState.Skeleton) = ScrollableContent {
    SkeletonTopContent(contentViewState)
    SwiftlyRow(state = SwiftlyRowViewState.Skeleton(showDivider = false))
}

/**
 * An error replaces the whole screen body with the empty state carried by the error state.
 */
@Composable
private fun ErrorContent(contentViewState: RewardPointsHistoryDetailsContentViewState.Error) = ScrollableContent {
    SwiftlyEmptyState(contentViewState.emptyStateViewState)
}

/**
 * Every state is wrapped here, so scroll behaviour, spacing and centring are the same for the
 * skeleton, error and loaded views; rememberScrollState keeps the scroll position across
 * recompositions.
 */
@Composable
private fun ScrollableContent(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * Unlike TopContent, this shows all four texts without conditions or test tags, and puts the
 * expiring text on its own line rather than in a row with a date.
 */
@Composable
private fun SkeletonTopContent(contentViewState: RewardPointsHistoryDetailsContentViewState.Skeleton) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Passing true turns on the shimmer overlay for the placeholder icon.
        IconContent(SemanticIcon.PointHistGeneric, true)

        Column(
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SwiftlyText(contentViewState.balanceChangeTextViewState)
            SwiftlyText(contentViewState.titleTextViewState)
            SwiftlyText(contentViewState.earnedDateTextViewState)
            SwiftlyText(contentViewState.expiringTextViewState)
        }
    }
}

/**
 * The icon comes from the state here, and each text gets a test tag so UI tests can find it.
 */
@Composable
private fun TopContent(contentViewState: ContentView) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconContent(contentViewState.icon)
        Column(
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SwiftlyText(
                contentViewState.balanceChangeTextViewState,
                modifier = Modifier.testTag(TestTag.RewardPointsHistoryDetailsBalanceChange),
            )
            SwiftlyText(
                contentViewState.titleTextViewState,
                modifier = Modifier.testTag(TestTag.RewardPointsHistoryDetailsTextSubtitle)
            )
            // The earned date is nullable. When it is null, no text is emitted, and spacedBy
            // leaves no empty gap because it only spaces children that are present.
            contentViewState.earnedDateTextViewState?.let {
                SwiftlyText(
                    it,
                    modifier = Modifier.testTag(TestTag.RewardPointsHistoryDetailsEarnedDate)
                )
            }
            // The expiry label and date sit side by side with an extra-small gap. Top alignment
            // keeps both starting on the same baseline row if one of them wraps to more lines.
            Row(
                horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.extraSmall),
                verticalAlignment = Alignment.Top,
            ) {
                SwiftlyText(contentViewState.expiringTextViewState)
                SwiftlyText(
                    contentViewState.expiringDateTextViewState,
                    modifier = Modifier.testTag(TestTag.RewardPointsHistoryDetailsExpiringDate)
                )
            }
        }
    }
}

/**
 * Draws a 40dp tile behind a 28dp icon, leaving a 6dp margin on each side. The icon's name is used
 * as its content description.
 */
@Composable
private fun IconContent(icon: SemanticIcon, shimmer: Boolean = false) {
    // The clip comes before the background, so the rectangular background is cut to the
    // rounded-corner shape.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(SwiftlyRadius.small))
            .background(LocalComposeSwiftlyColor.current.accentsNeutralSurface, RectangleShape)
            .then(if (shimmer) Modifier.foregroundShimmer() else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painter(icon),
            contentDescription = icon.name,
            modifier = Modifier.size(28.dp),
            tint = SemanticColor.AccentsOnNeutralSurface.toThemeColor(),
        )
    }
}

/**
 * Shows the running balance as a single tagged section between the top block and the reason area.
 */
@Composable
private fun CenterContent(contentViewState: ContentView) {
    SwiftlySection(
        state = contentViewState.balanceViewState,
        modifier = Modifier.testTag(TestTag.RewardPointsHistoryDetailsRunningBalance),
    )
}

/**
 * Renders the reason headline followed by a body chosen by the ContentView subtype.
 */
@Composable
private fun BottomContent(contentViewState: ContentView) {
    // The local helper gives every plain reason section the same bottom padding and shared test
    // tag.
    @Composable
    fun section(viewState: SwiftlySectionViewState) {
        SwiftlySection(
            viewState,
            modifier = Modifier
                .padding(bottom = SwiftlySpacing.large)
                .testTag(TestTag.RewardPointsHistoryDetailsSectionContent)
        )
    }

    // Cards get horizontal and bottom padding here, while sections drawn by the helper only get
    // bottom padding.
    val bottomContentPadding = Modifier.padding(
        start = SwiftlySpacing.large,
        end = SwiftlySpacing.large,
        bottom = SwiftlySpacing.large,
    )
    // The column has no spacing, so the body sits directly under the headline.
    Column(modifier = Modifier) {
        SwiftlyHeadline(
            contentViewState.reasonHeadlineViewState,
            modifier = Modifier.testTag(TestTag.RewardPointsHistoryDetailsSectionHeadline),
        )
        // Each plain branch relies on the smart cast to reach its own subtype's
        // reasonSectionViewState.
        when (contentViewState) {
            is ContentView.InStorePurchase -> section(contentViewState.reasonSectionViewState)
            is ContentView.BalanceAdjustment -> section(contentViewState.reasonSectionViewState)
            is ContentView.ExpiredPoints -> section(contentViewState.reasonSectionViewState)
            is ContentView.CashOut -> section(contentViewState.reasonSectionViewState)
            is ContentView.Generic -> section(contentViewState.reasonSectionViewState)
            is ContentView.ChallengeCompleted -> {
                // If reasonChallengeCardViewState is null, let is skipped, the expression yields
                // null, and the elvis draws reasonEmptyViewState as a section instead. When the
                // card is present, let returns Unit, so the fallback is not drawn.
                contentViewState.reasonChallengeCardViewState?.let {
                    SwiftlyChallengeCard(
                        state = it,
                        hasWidthLimit = false,
                        modifier = bottomContentPadding.testTag(TestTag.RewardPointsHistoryDetailsChallengeCard)
                    )
                } ?: section(contentViewState.reasonEmptyViewState)
            }
            is ContentView.RewardPurchase -> {
                // This follows the same fallback as the challenge branch: a null
                // reasonRewardCardViewState shows the reasonEmptyViewState section. This card is
                // given no width-limit argument.
                contentViewState.reasonRewardCardViewState?.let {
                    SwiftlyHRewardCard(
                        state = it,
                        modifier = bottomContentPadding.testTag(TestTag.RewardPointsHistoryDetailsRewardCard)
                    )
                } ?: section(contentViewState.reasonEmptyViewState)
            }
        }
    }
}

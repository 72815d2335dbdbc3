/*
 * Draws a reward points history screen from a view model's state and keeps it in step with that
 * view model's state flow. The public entry point collects the state and hands its content state
 * to Content, which picks one of three layouts: placeholder skeletons, a full-screen empty state
 * on error, or the loaded balance header, tabs and a scrollable activity section. PointsHeader and
 * PointsHeaderSkeleton are paired, with the skeleton reusing the header's typography, colors and
 * horizontal padding so the swap to real data keeps its rough shape. The private section states at
 * the end hold fixed sample rows in skeleton, points-history and extra-text forms.
 */
package com.caltano.platform.compose.loyalty.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabs
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState.Error
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState.Loaded
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryContentState.Skeleton
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryViewModel
import com.caltano.platform.util.testTag.TestTag

/**
 * Public entry point, which recomposes whenever the view model's state flow emits a new value.
 */
@Composable
public fun RewardPointsHistoryScreen(viewModel: RewardPointsHistoryViewModel) {
    // The view model's current viewState is the initial value, so the first composition already
    // has real state before the flow emits. Reading through the delegated property subscribes this
    // composable to later emissions.
    val state by viewModel.viewStateFlow.collectAsState(viewModel.viewState)

    // The Box takes the whole screen, and its default top-start alignment pins the column there.
    // Its bounded height also limits the column below, which the scrolling activity section inside
    // Content depends on.
    Box(
        modifier = Modifier.Companion.fillMaxSize(),
    ) {
        // Only contentState is passed down, so Content and everything below it depend only on that
        // part of the screen state.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Content(state.contentState)
            },
        )
    }
}

/**
 * Picks a layout by the runtime type of the content state. Each branch reads only the view states
 * carried by that subtype, so this function holds no state of its own.
 */
@Composable
private fun Content(state: RewardPointsHistoryContentState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            when (state) {
                is Skeleton -> {
                    // The skeleton branch lays out its parts in the same order and with the same
                    // spacer as the loaded branch, so positions barely shift when loading
                    // finishes.
                    PointsHeaderSkeleton()
                    SwiftlyTabs(state.tabsViewState)
                    Spacer(Modifier.Companion.height(SwiftlySpacing.small))
                    // Unlike the loaded branch, the skeleton section is not wrapped in a scroll
                    // container, so it only shows as many rows as fit.
                    SwiftlySection(state.sectionViewState)
                }

                is Error -> {
                    // On error the header and tabs are dropped entirely, and the empty state is
                    // the only child of the column.
                    SwiftlyEmptyState(state.emptyStateViewState)
                }

                is Loaded -> {
                    PointsHeader(state)
                    SwiftlyTabs(state.tabsViewState)
                    Spacer(Modifier.Companion.height(SwiftlySpacing.small))
                    // Only this inner column scrolls, so the header and tabs stay fixed while the
                    // activity list moves. rememberScrollState keeps the scroll position across
                    // recompositions. The test tag sits on the scroll container rather than on the
                    // section itself.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.Companion.verticalScroll(rememberScrollState())
                            .testTag(TestTag.RewardPointsHistoryActivitySection),
                        content = {
                            SwiftlySection(state.sectionViewState)
                        },
                    )
                }
            }
        },
    )
}

/**
 * Builds a two-row header. The first row holds the balance and its label, bottom-aligned so the
 * small caption sits on the baseline area of the large number. The second row holds optional
 * expiring-soon text.
 */
@Composable
private fun PointsHeader(loaded: Loaded) {
    // The large horizontal padding matches PointsHeaderSkeleton, so the text starts at the same
    // inset in both states.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion.padding(horizontal = SwiftlySpacing.large)
            .testTag(TestTag.RewardPointsHistoryHeader),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.small),
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier.Companion.fillMaxWidth().wrapContentHeight(),
                content = {
                    SwiftlyText(
                        text = loaded.balanceText,
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.DisplaySemiBold,
                            color = LocalComposeSwiftlyColor.current.pricesDiscountValue,
                        ),
                        modifier = Modifier.testTag(TestTag.RewardPointsHistoryBalanceText),
                    )
                    SwiftlyText(
                        text = loaded.balanceLabelText,
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.CaptionRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                        ),
                        modifier = Modifier.padding(bottom = SwiftlySpacing.xSmall)
                            .testTag(TestTag.RewardPointsHistoryBalanceLabelText),
                    )
                },
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.xxSmall),
                verticalAlignment = Alignment.Top,
                content = {
                    loaded.expiringSoonAmountText?.let {
                        // The amount text is drawn only when the state supplies one. If both
                        // expiring fields are null, the second row has no children and adds no
                        // visible height.
                        SwiftlyText(
                            text = it,
                            style = SwiftlyTextStyle(
                                typography = SwiftlyTypography.CaptionMedium,
                                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                            ),
                            modifier = Modifier.padding(bottom = SwiftlySpacing.xSmall)
                                .testTag(TestTag.RewardPointsHistoryExpiringSoonAmountText),
                        )
                    }
                    loaded.expiringSoonDateText?.let {
                        // The date uses the additionalFail color so it reads as a warning next to
                        // the neutral amount. Both texts keep the same xSmall bottom padding, so
                        // they stay level in the top-aligned row.
                        SwiftlyText(
                            text = it,
                            style = SwiftlyTextStyle(
                                typography = SwiftlyTypography.CaptionMedium,
                                color = LocalComposeSwiftlyColor.current.additionalFail,
                            ),
                            modifier = Modifier.padding(bottom = SwiftlySpacing.xSmall)
                                .testTag(TestTag.RewardPointsHistoryExpiringSoonDateText),
                        )
                    }
                },
            )
        },
    )
}

/**
 * Stands in for PointsHeader with two placeholder lines, one for the balance and one for the
 * expiring-soon line. It spaces them by the large spacing rather than using rows, and it sets no
 * test tags, unlike the real header.
 */
@Composable
private fun PointsHeaderSkeleton() {
    // Each placeholder uses the same typography as the real line it stands in for, so its height
    // roughly matches. The underscore count sets the placeholder width. The actual text is not
    // what gets drawn while skeleton is true.
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.large),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.Companion.padding(horizontal = SwiftlySpacing.large),
        content = {
            SwiftlyText(
                text = "_______",
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.DisplaySemiBold,
                    color = LocalComposeSwiftlyColor.current.pricesDiscountValue,
                ),
                skeleton = true,
            )
            SwiftlyText(
                text = "__________________________",
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionMedium,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                skeleton = true,
                modifier = Modifier.padding(bottom = SwiftlySpacing.xSmall),
            )
        },
    )
}

/**
 * Three skeleton rows, as the view model shows while loading.
 */
private val previewSkeletonSection = SwiftlySectionViewState(
    headerText = "Recent Points Activity",
    sections = List(3) {
        // Each placeholder row has its divider turned off, matching the showDivider setting of the
        // sample rows below.
        SwiftlyRowViewState.Skeleton(
            showDivider = false,
        )
    },
)

/**
 * Sample points rows with fixed text. Subtitles hold the literal "MM/DD" instead of a date.
 */
private val previewPointsHistorySection = SwiftlySectionViewState(
    headerText = "Recent Points Activity",
    sections = listOf(
        SwiftlyRowViewState.PointsHistory(
            icon = SemanticIcon.History,
            iconTint = SemanticColor.AccentsOnNeutralSurface,
            labelText = "Cash Out $45",
            subtitleText = "MM/DD",
            amountChangeText = "+450",
            amountChangeType = SwiftlyRowViewState.AmountChangeType.Negative,
            totalRemainingText = "0",
            showDivider = false,
            tapAction = {},
        ),
        SwiftlyRowViewState.PointsHistory(
            icon = SemanticIcon.History,
            iconTint = SemanticColor.AccentsOnNeutralSurface,
            labelText = "Receipt Scanned",
            subtitleText = "MM/DD",
            amountChangeText = "+100",
            amountChangeType = SwiftlyRowViewState.AmountChangeType.Positive,
            totalRemainingText = "450",
            showDivider = false,
            tapAction = {},
        ),
        SwiftlyRowViewState.PointsHistory(
            icon = SemanticIcon.History,
            iconTint = SemanticColor.AccentsOnNeutralSurface,
            labelText = "Reward Purchased",
            subtitleText = "MM/DD",
            amountChangeText = "-150",
            amountChangeType = SwiftlyRowViewState.AmountChangeType.Equal,
            totalRemainingText = "350",
            showDivider = false,
            tapAction = {},
        ),
    ),
)

/**
 * Sample rows in the WithExtraText form.
 */
private val previewExtraTextSection = SwiftlySectionViewState(
    headerText = "Recent Points Activity",
    sections = listOf(
        SwiftlyRowViewState.WithExtraText(icon = null, labelText = "12/15", trailingText = "25", showDivider = false, tapAction = {}),
        SwiftlyRowViewState.WithExtraText(icon = null, labelText = "12/19", trailingText = "50", showDivider = false, tapAction = {}),
        SwiftlyRowViewState.WithExtraText(icon = null, labelText = "12/25", trailingText = "100", showDivider = false, tapAction = {}),
    ),
)

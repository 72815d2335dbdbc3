/*
 * Draws a challenge card from a SwiftlyChallengeCoreViewState, which is either a Skeleton
 * placeholder or a Content variant (Active, Complete or Expired). The public composable puts an
 * XLarge image on the themed surface. Below it, a padded column calls four private helpers in a
 * fixed order: text details, an optional decorator, the status tag with the expiration text, and
 * then the status detail. Each helper switches on the same view state by itself, so skeleton
 * handling is spread across them. The text slots show blank placeholders, while the decorator and
 * the status detail draw nothing. Nothing is remembered between compositions, so the output
 * depends only on the view state and the composition-local colors.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.tag.SwiftlyStatusTag
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecorator
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprogressbar.SwiftlyProgressBar
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengerewardmessage.SwiftlyZalsaNoMessage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyChallengeCore(
    modifier: Modifier = Modifier,
    viewState: SwiftlyChallengeCoreViewState,
) {
    // Children are centered horizontally, so the image sits in the middle of the card while the
    // inner column below stretches to full width and lays out its own children from the start.
    Column(
        modifier = modifier.background(
            color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
            shape = RectangleShape
        ).wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A skeleton has no image source, so null is passed and the skeleton flag alone tells the
        // image to draw its placeholder.
        val imageSource = when (viewState) {
            is SwiftlyChallengeCoreViewState.Content -> viewState.imageSource
            is SwiftlyChallengeCoreViewState.Skeleton -> null
        }
        val imageSkeleton = viewState is SwiftlyChallengeCoreViewState.Skeleton
        SwiftlyImage(
            state = SwiftlyImageViewState(
                source = imageSource,
                size = SwiftlyImageSize.XLarge,
                padding = SwiftlyImagePadding.None,
                skeleton = imageSkeleton,
            )
        )
        // The four calls below stack top to bottom in this order with Small gaps between them, so
        // reordering the calls reorders the card's sections.
        Column(
            modifier = Modifier.fillMaxWidth().padding(SwiftlySpacing.Large),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.Small),
            horizontalAlignment = Alignment.Start,
        ) {
            SwiftlyChallengeCoreDetails(state = viewState)
            Decorator(state = viewState)
            SwiftlyChallengeCoreExpiration(state = viewState)
            ChallengeStatusDetail(state = viewState)
        }
    }
}

/**
 * Only Active and Complete draw anything here. Active always shows its progress bar, and Complete
 * shows either a prize message or a progress bar depending on its challengeStatusStyle. Expired
 * and Skeleton fall into the else branch and produce no UI.
 */
@Composable
private fun ChallengeStatusDetail(state: SwiftlyChallengeCoreViewState) =
    when (state) {
        is SwiftlyChallengeCoreViewState.Content.Active -> SwiftlyProgressBar(
            state = state.progress
        )
        is SwiftlyChallengeCoreViewState.Content.Complete -> when (val style = state.challengeStatusStyle) {
            is SwiftlyChallengeStatusStyle.PrizeMessage -> SwiftlyZalsaNoMessage(state = style.prizeMessage)
            is SwiftlyChallengeStatusStyle.ProgressBar -> SwiftlyProgressBar(state = style.progress)
        }
        else -> Unit
    }

/**
 * The safe cast returns null for Skeleton, and Content may also carry a null decorator, so the
 * decorator is drawn only when Content supplies one.
 */
@Composable
private fun Decorator(state: SwiftlyChallengeCoreViewState) {
    (state as? SwiftlyChallengeCoreViewState.Content)?.decorator?.let {
        SwiftlyDecorator(
            state = it,
            modifier = Modifier.testTag(TestTag.SwiftlyChallengeCoreStoreAvailabilityDecorator),
        )
    }
}

/**
 * Stacks three texts with XxSmall spacing (a brand caption, a title and a description), each
 * reading its own field from Content or using a space-filled string for Skeleton.
 */
@Suppress("LongMethod")
@Composable
private fun SwiftlyChallengeCoreDetails(state: SwiftlyChallengeCoreViewState) {
    // Computed once so that all three texts switch between placeholder and real content together.
    val isSkeleton = state is SwiftlyChallengeCoreViewState.Skeleton
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.XxSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // Skeleton state shows blank placeholder text of a fixed length
        SwiftlyText(
            text = when (state) {
                is SwiftlyChallengeCoreViewState.Content -> state.brandName
                is SwiftlyChallengeCoreViewState.Skeleton -> " ".repeat(25)
            },
            skeleton = isSkeleton,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )

        // The title and the description carry test tags, but the brand line does not. The
        // placeholder lengths grow from 25 to 50 to 75 spaces, so each skeleton line is longer
        // than the one above it.
        SwiftlyText(
            text = when (state) {
                is SwiftlyChallengeCoreViewState.Content -> state.challengeTitle
                is SwiftlyChallengeCoreViewState.Skeleton -> " ".repeat(50)
            },
            skeleton = isSkeleton,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleMedium,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            modifier = Modifier.testTag(TestTag.SwiftlyChallengeCoreTextTitle),
        )

        SwiftlyText(
            text = when (state) {
                is SwiftlyChallengeCoreViewState.Content -> state.challengeDescription
                is SwiftlyChallengeCoreViewState.Skeleton -> " ".repeat(75)
            },
            skeleton = isSkeleton,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            modifier = Modifier.testTag(TestTag.SwiftlyChallengeCoreTextDescription),
        )
    }
}

@Composable
private fun SwiftlyChallengeCoreExpiration(state: SwiftlyChallengeCoreViewState) {
    // The status tag's end padding of Small is the only gap between the tag and the expiration
    // text that follows it in this row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Content draws a tag and then optional text, while Skeleton draws only a 25-space
        // placeholder in the secondary color. Inside Content, Complete and Active get a tag read
        // through each subtype's own smart cast, and Expired gets none.
        when (state) {
            is SwiftlyChallengeCoreViewState.Content -> {
                when (state) {
                    is SwiftlyChallengeCoreViewState.Content.Complete -> SwiftlyStatusTag(
                        modifier = Modifier.padding(end = SwiftlySpacing.Small),
                        viewState = state.statusTag,
                    )
                    is SwiftlyChallengeCoreViewState.Content.Active -> SwiftlyStatusTag(
                        modifier = Modifier.padding(end = SwiftlySpacing.Small),
                        viewState = state.statusTag,
                    )
                    else -> Unit
                }
                // When expirationText is null, no text is drawn. An Expired state with null text
                // therefore leaves this row empty.
                state.expirationText?.let { txt ->
                    SwiftlyText(
                        text = txt,
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.CaptionRegular,
                            color = if (state is SwiftlyChallengeCoreViewState.Content.Expired) {
                                // Expired states use the coupon-expiry flag color so that the
                                // lapsed date stands out.
                                LocalComposeSwiftlyColor.current.flagCouponExpires
                            } else {
                                // Active and Complete expiration text uses the secondary
                                // on-surface color, the same color as the skeleton placeholder.
                                LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                            },
                        ),
                        modifier = Modifier.testTag(TestTag.SwiftlyChallengeCoreTextExpiration),
                    )
                }
            }
            is SwiftlyChallengeCoreViewState.Skeleton -> SwiftlyText(
                text = " ".repeat(25),
                skeleton = true,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                ),
            )
        }
    }
}

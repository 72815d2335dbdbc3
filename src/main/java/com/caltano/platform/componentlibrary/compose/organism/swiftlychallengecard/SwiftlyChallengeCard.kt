/*
 * Draws a loyalty challenge card from a SwiftlyChallengeCardViewState. The public composable looks
 * at the state subtype and picks a footer, an optional divider, a click handler and a text body.
 * It passes them to one shared column layout. That layout draws a bordered surface with the image
 * beside the text body, lays the divider over the bottom of that header area, and places the
 * footer below. Content states also get visibility tracking on the outer modifier, while Skeleton
 * states get an empty body. Brand, Title, ExpirationDefault and CtaButtonSection are internal, and
 * the text helpers take an optional skeleton flag.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.tag.SwiftlyStatusTag
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprogressbar.SwiftlyProgressBar
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengerewardmessage.SwiftlyZalsaNoMessage
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import com.caltano.platform.util.testTag.TestTag

/**
 * Upper width used only when hasWidthLimit is true, and the smaller of this and the available
 * width wins: 250 dp available gives 250 dp, while 400 dp available gives 296 dp.
 */
private val CardWidth = 296.dp

/**
 * Challenge card for Compose
 *
 * @param modifier Modifier to be applied to the layout corresponding to the content
 * @param state [SwiftlyChallengeCardViewState]
 * @param hasWidthLimit does card has width limitation (296 dp or the available width, whichever is smaller)
 */
@Composable
fun SwiftlyChallengeCard(
    modifier: Modifier = Modifier,
    state: SwiftlyChallengeCardViewState,
    hasWidthLimit: Boolean,
) {
    // Remembered across recompositions so the tracked visibility value survives redraws; only the
    // Content branch passes it to swiftlyTrackVisibility.
    val visibility = remember { mutableStateOf(VisibilityValue(false)) }
    // Read once here from the composition local; only Content states use it, as the space that
    // visibility is measured against.
    val visibilitySpace = LocalVisibilitySpace.current

    // Skeleton gets no divider, no card click, an empty body and a CTA whose handler is null, so a
    // tap does nothing. In Content, only Active and Complete get a divider. NonActivated and Error
    // wire onCtaClick to the CTA, while Activating and Expired pass null. Active shows its
    // progress bar, Complete shows its status style, and Disabled shows no footer.
    when (state) {
        is SwiftlyChallengeCardViewState.Skeleton -> ChallengeCardColumn(
            modifier = modifier,
            image = state.image,
            id = state.id,
            hasWidthLimit = hasWidthLimit,
            divider = null,
            onClick = null,
            footer = { CtaButtonSection(state.id, state.activateCta, null) },
            content = {},
        )

        is SwiftlyChallengeCardViewState.Content -> ChallengeCardColumn(
            modifier = modifier.swiftlyTrackVisibility(
                state.visibilityTrackerViewState,
                visibilitySpace,
                visibility.value,
            ),
            image = state.image,
            id = state.id,
            hasWidthLimit = hasWidthLimit,
            onClick = state.onClick,
            divider = when (state) {
                is SwiftlyChallengeCardViewState.Content.Active -> state.divider
                is SwiftlyChallengeCardViewState.Content.Complete -> state.divider
                else -> null
            },
            footer = {
                when (state) {
                    is SwiftlyChallengeCardViewState.Content.NonActivated ->
                        CtaButtonSection(state.id, state.activateCta, state.onCtaClick)

                    is SwiftlyChallengeCardViewState.Content.Activating ->
                        CtaButtonSection(state.id, state.activateCta, null)

                    is SwiftlyChallengeCardViewState.Content.Expired ->
                        CtaButtonSection(state.id, state.activateCta, null)

                    is SwiftlyChallengeCardViewState.Content.Error ->
                        CtaButtonSection(state.id, state.activateCta, state.onCtaClick)

                    is SwiftlyChallengeCardViewState.Content.Active ->
                        ProgressSection(state.progress)

                    is SwiftlyChallengeCardViewState.Content.Complete ->
                        StatusSection(style = state.challengeStatusStyle)

                    is SwiftlyChallengeCardViewState.Content.Disabled -> Unit
                }
            },
            content = {
                Brand(text = state.brandName)
                Title(text = state.challengeTitle)
                ExpirationByState(state)
            },
        )
    }
}

/**
 * Layout shared by every state; the caller decides what goes in the body and footer, and whether a
 * divider and click handler exist.
 */
@Composable
private fun ChallengeCardColumn(
    modifier: Modifier,
    id: String,
    image: SwiftlyImageViewState,
    hasWidthLimit: Boolean,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    divider: SwiftlyDividerViewState?,
    onClick: ((String) -> Unit)?,
) {
    // BoxWithConstraints provides maxWidth for the width cap. The caller's modifier goes here, so
    // visibility tracking covers the whole card.
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // A null width means no cap; the Column below then fills the available width instead of
        // taking a fixed width.
        val width = if (hasWidthLimit) {
            minOf(CardWidth, maxWidth)
        } else {
            null
        }
        // Clickable only when onClick is non-null, and the handler receives the card id. The
        // border uses the same Medium radius that is passed to roundedCorners.
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .roundedCorners(SwiftlyRadius.Medium)
                .border(
                    width = SwiftlyStroke.Thin,
                    color = LocalComposeSwiftlyColor.current.layoutStrokes,
                    shape = RoundedCornerShape(size = SwiftlyRadius.Medium),
                )
                .clickable(
                    enabled = onClick != null,
                    onClick = { onClick?.invoke(id) },
                ),
        ) {
            // The Column carries the fixed or filling width and paints the high surface colour as
            // a plain rectangle inside the Surface.
            Column(
                modifier = if (width != null) {
                    Modifier.width(width)
                } else {
                    Modifier.fillMaxWidth()
                }
                    .background(LocalComposeSwiftlyColor.current.layoutSurfaceHigh, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Box stacks the header row and the divider, so the divider lies over the row's
                // bottom edge instead of adding height below it.
                Box {

                    // Bottom padding is Small rather than Medium, which keeps the footer closer to
                    // the text than the top edge is.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                top = SwiftlySpacing.Medium,
                                start = SwiftlySpacing.Medium,
                                end = SwiftlySpacing.Medium,
                                bottom = SwiftlySpacing.Small,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.Small),
                    ) {
                        SwiftlyImage(state = image)
                        // weight(1f, fill = true) gives the text column all the width left after
                        // the image and the Small spacing.
                        Column(
                            modifier = Modifier.weight(1f, true),
                        ) {
                            content()
                        }
                    }
                    // A null divider draws nothing, which is what Skeleton and every Content state
                    // except Active and Complete pass.
                    if (divider != null) {
                        // BottomCenter alignment pins the divider to the bottom of the Box, which
                        // is sized by the header row.
                        Box(Modifier.align(Alignment.BottomCenter)) {
                            SwiftlyDivider(state = divider)
                        }
                    }
                }
                // Footer sits in the same Column, so it shares the card width and background;
                // Disabled leaves this area empty.
                footer()
            }
        }
    }
}

/**
 * Brand line limited to one line in a regular caption; isSkeleton is forwarded so the text can
 * draw in skeleton form.
 */
@Composable
internal fun Brand(text: String, isSkeleton: Boolean = false) {
    SwiftlyText(
        text = text,
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        maxLines = 1,
        skeleton = isSkeleton,
    )
}

/**
 * minLines and maxLines are both 2, so the title block always takes two lines of height, whether
 * the text is short or long.
 */
@Composable
internal fun Title(text: String, isSkeleton: Boolean = false) {
    SwiftlyText(
        modifier = Modifier.testTag(TestTag.SwiftlyChallengeCardTitle),
        text = text,
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.TitleMedium,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        maxLines = 2,
        minLines = 2,
        skeleton = isSkeleton,
    )
}

/**
 * Active and Complete pair the description with their status tag. Expired uses the emphasised
 * failure style, and Disabled shows nothing. NonActivated, Activating and Error share the default
 * caption.
 */
@Composable
private fun ExpirationByState(content: SwiftlyChallengeCardViewState.Content) {
    when (content) {
        is SwiftlyChallengeCardViewState.Content.Active -> ExpirationWithStatusTag(
            state = content.statusTag,
            expiration = content.challengeDescription,
        )

        is SwiftlyChallengeCardViewState.Content.Complete -> ExpirationWithStatusTag(
            state = content.statusTag,
            expiration = content.challengeDescription,
        )

        is SwiftlyChallengeCardViewState.Content.Expired -> ExpirationExpired(
            expiration = content.challengeDescription,
        )

        is SwiftlyChallengeCardViewState.Content.Disabled -> Unit

        is SwiftlyChallengeCardViewState.Content.NonActivated,
        is SwiftlyChallengeCardViewState.Content.Activating,
        is SwiftlyChallengeCardViewState.Content.Error,
        -> ExpirationDefault(
            expiration = content.challengeDescription,
        )
    }
}

/**
 * Status tag first, then the one-line description after Small spacing; the Row's top padding
 * matches the Small top padding of the other expiration variants.
 */
@Composable
private fun ExpirationWithStatusTag(
    state: SwiftlyStatusTagViewState,
    expiration: String,
) {
    Row(
        modifier = Modifier.padding(top = SwiftlySpacing.Small),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.Small),
    ) {
        SwiftlyStatusTag(viewState = state)
        // Shares its test tag with the other expiration variants, so tests find the description
        // whichever variant the state picked.
        SwiftlyText(
            modifier = Modifier.testTag(TestTag.SwiftlyChallengeCardExpiration),
            text = expiration,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
            ),
            maxLines = 1,
        )
    }
}

/**
 * Default one-line description in the secondary colour; unlike the expired variant it can draw as
 * a skeleton.
 */
@Composable
internal fun ExpirationDefault(expiration: String, isSkeleton: Boolean = false) {
    SwiftlyText(
        modifier = Modifier.padding(
            top = SwiftlySpacing.Small,
        ).testTag(TestTag.SwiftlyChallengeCardExpiration),
        text = expiration,
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
        ),
        maxLines = 1,
        skeleton = isSkeleton,
    )
}

/**
 * Same padding and test tag as ExpirationDefault, but with a medium-weight caption in the
 * additionalFail colour to set expired challenges apart.
 */
@Composable
private fun ExpirationExpired(expiration: String) {
    SwiftlyText(
        modifier = Modifier.padding(
            top = SwiftlySpacing.Small,
        ).testTag(TestTag.SwiftlyChallengeCardExpiration),
        text = expiration,
        style = SwiftlyTextStyle(
            typography = SwiftlyTypography.CaptionMedium,
            color = LocalComposeSwiftlyColor.current.additionalFail,
        ),
        maxLines = 1,
    )
}

/**
 * Full-width Box with Medium padding on every side; it is used by Active footers and by Complete
 * cards whose status style is ProgressBar.
 */
@Composable
private fun ProgressSection(state: SwiftlyProgressBarViewState) {
    Box(Modifier.fillMaxWidth().padding(SwiftlySpacing.Medium)) {
        SwiftlyProgressBar(state)
    }
}

/**
 * Always hands SwiftlyButton a lambda: with a null handler the lambda does nothing, and the button
 * state itself comes only from the given SwiftlyButtonViewState.
 */
@Composable
internal fun CtaButtonSection(
    id: String,
    state: SwiftlyButtonViewState,
    onClick: ((String) -> Unit)?,
) {
    SwiftlyButton(
        viewState = state,
        onClick = { onClick?.invoke(id) },
        modifier = Modifier.padding(SwiftlySpacing.Small),
    )
}

/**
 * Complete footer: a PrizeMessage style shows the reward message with Small padding, and a
 * ProgressBar style reuses the progress section.
 */
@Composable
private fun StatusSection(style: SwiftlyChallengeStatusStyle) {
    when (style) {
        is SwiftlyChallengeStatusStyle.PrizeMessage -> {
            SwiftlyZalsaNoMessage(
                modifier = Modifier.padding(SwiftlySpacing.Small),
                state = style.prizeMessage,
            )
        }

        is SwiftlyChallengeStatusStyle.ProgressBar -> {
            ProgressSection(state = style.progress)
        }
    }
}

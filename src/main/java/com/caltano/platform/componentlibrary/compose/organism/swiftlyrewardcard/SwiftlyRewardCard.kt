/*
 * Draws a fixed-size, bordered reward card whose contents depend on which variant of
 * SwiftlyRewardCardViewState it receives. SwiftlyRewardCard picks a branch and hands
 * RewardCardColumn a lambda of private slot composables: image, brand, value, description or
 * expiration date, and button. RewardCardColumn places them in a column whose width is
 * SwiftlyImageSize.Large and whose height is REWARD_CARD_HEIGHT dp. The Skeleton branch uses the
 * *Skeleton helpers, which call the same slots with skeleton = true and filler text, and it has no
 * click handler. Content branches add visibility tracking and make the whole card clickable with
 * the reward id, but only Available and Error give the button a handler.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.image.value
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge.SwiftlyZalsaNoBadge
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Wraps content in a bordered, rounded surface around a fixed-size column, so every variant,
 * skeleton included, takes the same footprint. clickable comes before padding in the chain, so the
 * horizontal padding area also reacts to taps. A null onClick disables clicking, which is how the
 * Skeleton branch makes the card inert.
 */
@Composable
private fun RewardCardColumn(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = modifier
            .wrapContentSize()
            .roundedCorners(radius = SwiftlyRadius.Small)
            .border(
                width = SwiftlyStroke.Thin,
                color = LocalComposeSwiftlyColor.current.layoutStrokes,
                shape = RoundedCornerShape(SwiftlyRadius.Small),
            )
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                shape = RectangleShape,
            )
            .padding(horizontal = SwiftlySpacing.Small),
        color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
        content = {
            Column(
                modifier = Modifier
                    .width(SwiftlyImageSize.Large.value.dp)
                    .height(REWARD_CARD_HEIGHT.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = content,
            )
        },
    )
}

/**
 * The card's layout and click behaviour follow from the subtype of state. modifier is applied to
 * the outer surface, and the state carries the texts, image source, button state and callbacks.
 */
@Composable
fun SwiftlyRewardCard(
    modifier: Modifier = Modifier,
    state: SwiftlyRewardCardViewState,
) {
    // Remembered across recompositions so the same VisibilityValue, starting at false, is handed
    // to swiftlyTrackVisibility on each pass.
    val visibilityState = remember {
        mutableStateOf(
            VisibilityValue(
                false,
            ),
        )
    }

    // Visibility container read from the composition local countLocal, which an enclosing
    // composable provides. It is passed to swiftlyTrackVisibility together with this card's
    // tracker state.
    val visibilityTracker = countLocal.current

    when (state) {
        is SwiftlyRewardCardViewState.Skeleton -> {
            // Placeholders follow the same order as the Content layouts, and onClick is null so
            // the card can't be tapped.
            RewardCardColumn(modifier = modifier, onClick = null) {
                ImageSkeleton()
                BrandSkeleton()
                ValueSkeleton()
                DescriptionSkeleton()

                // The weighted spacer takes whatever height the fixed-height column has left,
                // which pins the button to the bottom edge. Without it, the button would sit right
                // under the text and move with its length.
                Spacer(modifier = Modifier.weight(1f))

                // Only the button's view state comes from the skeleton state; the other slots use
                // filler.
                ButtonSkeleton(state.buttonViewState)
            }
        }

        is SwiftlyRewardCardViewState.Content -> {
            // Shadows the parameter so that only Content cards get visibility tracking; the
            // Skeleton branch above uses the plain modifier.
            val modifier = modifier.swiftlyTrackVisibility(
                state = state.visibilityTrackerViewState,
                container = visibilityTracker,
                visibilityValue = visibilityState.value,
            )
            // A tap anywhere on the card body reports the reward id through onCardClick,
            // separately from the button's own handler.
            RewardCardColumn(modifier = modifier, onClick = { state.onCardClick(state.id) }) {
                // Activating and Locked share one layout. Added swaps the description for an
                // optional expiration date and adds a badge. Available and Error differ from
                // Activating and Locked only in wiring onCtaClick to the button.
                when (state) {
                    is SwiftlyRewardCardViewState.Content.Activating,
                    is SwiftlyRewardCardViewState.Content.Locked,
                    -> {
                        RewardImage(source = state.imageSource)
                        Brand(text = state.brandText)

                        Value(text = state.valueText)
                        Description(text = state.descriptionText)

                        Spacer(modifier = Modifier.weight(1f))

                        // No onClick is passed, so pressing the button runs Button's default
                        // no-op; for these two states only the card-level onCardClick reacts.
                        Button(
                            state = state.buttonViewState,
                            text = state.id,
                        )
                    }

                    is SwiftlyRewardCardViewState.Content.Added -> {
                        // Added is the only variant that overlays zalsaNoBadge on the image.
                        RewardImage(
                            state = state.zalsaNoBadge,
                            source = state.imageSource,
                        )
                        Brand(text = state.brandText)

                        Value(text = state.valueText)
                        // The expiration line is emitted only when expirationDate is non-null;
                        // this variant shows no description.
                        state.expirationDate?.let { ExpirationDate(text = it) }

                        Spacer(modifier = Modifier.weight(1f))

                        Button(
                            state = state.buttonViewState,
                            text = state.id,
                        )
                    }

                    is SwiftlyRewardCardViewState.Content.Available -> {
                        RewardImage(source = state.imageSource)
                        Brand(text = state.brandText)

                        Value(text = state.valueText)
                        Description(text = state.descriptionText)

                        Spacer(modifier = Modifier.weight(1f))

                        // onCtaClick is called with state.id, because Button forwards its text
                        // argument to the handler.
                        Button(
                            state = state.buttonViewState,
                            text = state.id,
                            onClick = state.onCtaClick,
                        )
                    }

                    is SwiftlyRewardCardViewState.Content.Error -> {
                        RewardImage(source = state.imageSource)
                        Brand(text = state.brandText)

                        Value(text = state.valueText)
                        Description(text = state.descriptionText)

                        Spacer(modifier = Modifier.weight(1f))

                        // Same wiring as Available: the button forwards the id to onCtaClick.
                        Button(
                            state = state.buttonViewState,
                            text = state.id,
                            onClick = state.onCtaClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the large image with small padding. state is non-null only when called from the Added
 * branch.
 */
@Composable
private fun RewardImage(
    source: SwiftlyImageSource,
    state: SwiftlyZalsaNoBadgeViewState? = null,
) {
    // The badge, if any, is drawn over the bottom end of the image.
    Box(contentAlignment = Alignment.BottomEnd) {
        SwiftlyImage(
            SwiftlyImageViewState(
                source = source,
                size = SwiftlyImageSize.Large,
                padding = SwiftlyImagePadding.Small,
            ),
            Modifier.testTag(TestTag.SwiftlyRewardCardImage),
        )
        if (state != null) {
            // The padding keeps the badge inset from the image's bottom and end edges.
            SwiftlyZalsaNoBadge(state, Modifier.padding(SwiftlySpacing.Small))
        }
    }
}

@Composable
private fun ImageSkeleton() {
    // The placeholder uses the same Large size as RewardImage, so skeleton and real cards line up.
    SwiftlyImage(SwiftlyImageViewState.skeleton(SwiftlyImageSize.Large))
}

/**
 * Single-line brand name, ellipsized when too long. Its ExtraLarge top padding separates it from
 * the image, and that padding is the same for skeleton and real text.
 */
@Composable
private fun Brand(
    text: String,
    isSkeleton: Boolean = false,
) {
    SwiftlyText(
        text,
        Modifier
            .padding(
                start = SwiftlySpacing.Medium,
                top = SwiftlySpacing.ExtraLarge,
                end = SwiftlySpacing.Medium,
                bottom = SwiftlySpacing.Small,
            )
            .testTag(TestTag.SwiftlyRewardCardBrand),
        SwiftlyTextStyle(
            SwiftlyTypography.SubtitleMedium,
            LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        skeleton = isSkeleton,
    )
}

@Composable
private fun BrandSkeleton() {
    // Sixteen underscores are passed with isSkeleton true, so the skeleton gets the same padding,
    // style and test tag as a real brand line.
    Brand(text = "_".repeat(16), isSkeleton = true)
}

/**
 * Accent-coloured value line. It is the only text slot whose text may be null.
 */
@Composable
private fun Value(
    text: String?,
    isSkeleton: Boolean = false,
) {
    // A null value emits nothing, padding included, so the following description or expiration
    // line moves up by that height.
    if (text != null) {
        SwiftlyText(
            text,
            Modifier
                .padding(
                    start = SwiftlySpacing.Medium,
                    end = SwiftlySpacing.Medium,
                    bottom = SwiftlySpacing.Small,
                )
                .testTag(TestTag.SwiftlyRewardCardValue),
            SwiftlyTextStyle(
                SwiftlyTypography.TitleHeavy,
                LocalComposeSwiftlyColor.current.accentsAccent,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            skeleton = isSkeleton,
        )
    }
}

@Composable
private fun ValueSkeleton() {
    // With maxLines 1 and ellipsis, the 100-underscore filler stays on one line whatever the card
    // width.
    Value(text = "_".repeat(100), isSkeleton = true)
}

/**
 * Centred caption text, ellipsized; unlike Brand and Value it has no vertical padding.
 */
@Composable
private fun Description(
    text: String,
    isSkeleton: Boolean = false,
) {
    SwiftlyText(
        text,
        Modifier
            .padding(horizontal = SwiftlySpacing.Medium)
            .testTag(TestTag.SwiftlyRewardCardDescription),
        SwiftlyTextStyle(
            SwiftlyTypography.CaptionRegular,
            LocalComposeSwiftlyColor.current.layoutOnSurface,
        ),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        // A skeleton placeholder takes a single line.
        maxLines = if (isSkeleton) 1 else 2,
        skeleton = isSkeleton,
    )
}

@Composable
private fun DescriptionSkeleton() {
    // Passing isSkeleton also switches Description to its one-line limit, so the 100-underscore
    // filler takes a single line.
    Description(text = "_".repeat(100), isSkeleton = true)
}

/**
 * Expiration line in the additionalFail colour, one line with ellipsis. Unlike the other text
 * slots, it sets no test tag.
 */
@Composable
private fun ExpirationDate(text: String) {
    SwiftlyText(
        text,
        Modifier.padding(horizontal = SwiftlySpacing.Medium),
        SwiftlyTextStyle(
            SwiftlyTypography.SubtitleRegular,
            LocalComposeSwiftlyColor.current.additionalFail,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Inside this function text is never displayed; its only use is as the argument handed to onClick,
 * and every caller passes the reward id. What the button shows comes from state.
 */
@Composable
private fun Button(
    text: String,
    state: SwiftlyButtonViewState,
    onClick: (String) -> Unit = {},
) {
    // The click handler receives the reward id.
    SwiftlyButton(
        state,
        Modifier
            .padding(
                start = SwiftlySpacing.Medium,
                top = SwiftlySpacing.ExtraLarge,
                end = SwiftlySpacing.Medium,
                bottom = SwiftlySpacing.Medium,
            )
            .testTag(TestTag.SwiftlyRewardCardRedeemButton),
    ) { onClick(text) }
}

@Composable
private fun ButtonSkeleton(state: SwiftlyButtonViewState) {
    // Uses the same padding as Button but fills the width, and passes no click lambda or test tag.
    SwiftlyButton(
        state,
        Modifier
            .padding(
                start = SwiftlySpacing.Medium,
                top = SwiftlySpacing.ExtraLarge,
                end = SwiftlySpacing.Medium,
                bottom = SwiftlySpacing.Medium,
            )
            .fillMaxWidth(),
    )
}

/**
 * Fixed column height in dp for every card. Together with the weighted spacers, it sets where the
 * button sits below the text.
 */
private const val REWARD_CARD_HEIGHT = 332

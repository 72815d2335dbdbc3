/*
 * Renders a reward card from a view state that is either populated (Default) or loading (Loading),
 * placing an image area above a padded column of texts. The public composable builds the text
 * column, and the private helper builds the image area with an optional badge in its corner. Each
 * slot branches on the state: Default supplies real strings and sub-states, while Loading supplies
 * runs of spaces drawn with the skeleton flag so the card keeps its shape. The `when` expressions
 * list only these two cases and have no `else`, so a new state variant needs a branch in each of
 * them.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge.SwiftlyZalsaNoBadge
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecorator
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * This component present the core structure of Compose Swiftly reward visualization.
 *
 * The component layout is adapted to the vertical layout on all mobile devices.
 *
 * @param state the [SwiftlyRewardCoreViewState] defining the component properties.
 * @param modifier the [Modifier] to be applied to this layout node
 */
@Composable
public fun SwiftlyRewardCore(
    state: SwiftlyRewardCoreViewState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // surface background rather than inside it.
    Column(
        modifier =
            modifier
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                    shape = RectangleShape,
                ).wrapContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole state is passed down, and the helper does its own branching between the real
        // image and the skeleton image.
        RewardImage(
            modifier = Modifier.fillMaxWidth(1f),
            state = state,
        )
        // Large padding surrounds the texts, and XSmall is the gap between consecutive lines,
        // including the optional lines below.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        all = SwiftlySpacing.Large,
                    ),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.XSmall),
        ) {
            // In Loading the title is 25 spaces with `skeleton` set, so the placeholder's width
            // follows the space count in TitleMedium type.
            SwiftlyText(
                text =
                    when (state) {
                        is SwiftlyRewardCoreViewState.Default -> state.titleText
                        // Loading is matched by equality rather than with `is`, since it is used
                        // as a single object.
                        SwiftlyRewardCoreViewState.Loading ->
                            " ".repeat(TITLE_SKELETON_TEXT_SIZE)
                    },
                modifier =
                    Modifier
                        .testTag(TestTag.SwiftlyRewardCoreTextTitle),
                style =
                    SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleMedium,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                    ),
                skeleton = state is SwiftlyRewardCoreViewState.Loading,
            )
            // Same pattern as the title: in Loading, 40 spaces in BodyRegular give a placeholder
            // wider than the title's.
            SwiftlyText(
                text =
                    when (state) {
                        is SwiftlyRewardCoreViewState.Default -> state.descriptionText
                        SwiftlyRewardCoreViewState.Loading ->
                            " ".repeat(DESCRIPTION_SKELETON_TEXT_SIZE)
                    },
                modifier =
                    Modifier
                        .testTag(TestTag.SwiftlyRewardCoreTextDescription),
                style =
                    SwiftlyTextStyle(
                        typography = SwiftlyTypography.BodyRegular,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                    ),
                skeleton = state is SwiftlyRewardCoreViewState.Loading,
            )

            // Only Default carries the optional expiration and decorator rows; Loading shows one
            // fixed placeholder line in their place.
            if (state is SwiftlyRewardCoreViewState.Default) {
                // When `expirationText` is null no row is emitted at all, so the column spacing
                // does not leave a gap.
                state.expirationText?.let {
                    SwiftlyText(
                        text = it,
                        modifier =
                            Modifier
                                .testTag(TestTag.SwiftlyRewardCoreTextExpiration),
                        style =
                            SwiftlyTextStyle(
                                typography = SwiftlyTypography.CaptionMedium,
                                color =
                                    if (state.expired) {
                                        // An expired reward uses the fail colour; otherwise the
                                        // caption is drawn in the secondary on-surface colour.
                                        LocalComposeSwiftlyColor.current.additionalFail
                                    } else {
                                        LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                                    },
                            ),
                    )
                }

                // The decorator is shown only when present; its test tag names store availability,
                // whatever the decorator contains.
                state.decorator?.let { decorator ->
                    SwiftlyDecorator(
                        state = decorator,
                        modifier =
                            Modifier
                                .testTag(TestTag.SwiftlyRewardCoreTextStoreAvailability),
                    )
                }
            } else {
                // This 15-space placeholder has no test tag, unlike the real rows it stands in
                // for.
                SwiftlyText(
                    text = " ".repeat(SUB_TITLE_SKELETON_TEXT_SIZE),
                    style =
                        SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                        ),
                    skeleton = true,
                )
            }
        }
    }
}

/**
 * Builds the image area: the image sits centred, and an optional badge sits in the bottom-end
 * corner over it.
 */
@Composable
private fun RewardImage(
    modifier: Modifier,
    state: SwiftlyRewardCoreViewState,
) {
    // The badge state is resolved before layout; Loading always gives null, so no badge appears
    // while loading.
    val zalsaNoBadgeViewState =
        when (state) {
            is SwiftlyRewardCoreViewState.Default -> state.zalsaNoBadge
            SwiftlyRewardCoreViewState.Loading -> null
        }

    // BottomEnd is the default alignment for children; the image overrides it with Center, and the
    // badge inherits the corner.
    Box(
        modifier =
            modifier,
        contentAlignment = Alignment.BottomEnd,
    ) {
        SwiftlyImage(
            state =
                when (state) {
                    is SwiftlyRewardCoreViewState.Default -> state.imageViewState
                    // While loading, an XLarge skeleton image fills the slot so the card height
                    // matches a populated one.
                    SwiftlyRewardCoreViewState.Loading ->
                        SwiftlyImageViewState.skeleton(
                            size = SwiftlyImageSize.XLarge,
                        )
                },
            modifier =
                Modifier.align(Alignment.Center),
        )

        // The badge is emitted after the image, so it draws on top, inset from the corner by Small
        // padding.
        zalsaNoBadgeViewState?.let { challengeBadgeViewState ->
            SwiftlyZalsaNoBadge(
                state = challengeBadgeViewState,
                modifier =
                    Modifier
                        .padding(
                            all = SwiftlySpacing.Small,
                        ),
            )
        }
    }
}

// Character counts of the placeholder texts shown while loading.
private const val TITLE_SKELETON_TEXT_SIZE = 25
private const val DESCRIPTION_SKELETON_TEXT_SIZE = 40
private const val SUB_TITLE_SKELETON_TEXT_SIZE = 15

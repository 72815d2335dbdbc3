/*
 * Renders a garnevio from its view state, either as a shimmering placeholder while loading or as
 * the loaded content. The content is a bordered, rounded, padded box that can be tapped. Inside
 * it, an optional image, a title with optional detail text, and an optional trailing icon are laid
 * out either in one row or in a column, depending on the orientation. The same optional line limit
 * is passed to the title and every detail text, and null means no limit. Images and icons are left
 * out whenever their source in the state is null.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.CornerRadiusStyle
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioDetailStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioOrientationStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioVerticalConstraintStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag
import java.util.UUID.randomUUID
import unnamed.double

/**
 * Entry point: when showSkeleton is set, only the caller's modifier is used and every other state
 * field is ignored. Otherwise the same modifier goes to the real content, so callers size both
 * versions the same way.
 */
@Composable
public fun SwiftlyGarnevio(
    state: SwiftlyGarnevioViewState,
    modifier: Modifier = Modifier,
) {
    if (state.showSkeleton) {
        Skeleton(modifier = modifier)
    } else {
        Content(modifier = modifier, state = state)
    }
}

/**
 * Modifier order matters here, because each Compose modifier wraps the ones after it. Clickable
 * comes before padding, so the padded area also responds to taps. The border uses the same corner
 * radius as roundedCorners, so its outline follows the rounded corners.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: SwiftlyGarnevioViewState,
) {
    // Keyed on state, so a new lambda is only built when the state changes. The lambda reads
    // onClick when it is invoked. Clickable is disabled when onClick is null, so taps do nothing
    // in that case.
    val onClick: () -> Unit = remember(state) { { state.onClick?.invoke() } }
    Box(
        modifier = modifier
            .roundedCorners(
                radius = state.background.cornerRadius.double.dp,
            )
            .border(
                width = state.background.borderWidth.double.dp,
                color = state.background.borderColor.toThemeColor(),
                shape = RoundedCornerShape(state.background.cornerRadius.double.dp),
            )
            .background(state.background.backgroundColor.toThemeColor())
            .clickable(enabled = state.onClick != null, onClick = onClick)
            .padding(SwiftlySpacing.large)
            .testTag(TestTag.SwiftlyGarnevio),
    ) {
        // A spacing of zero means no gap is added between the garnevio body and the optional Fill
        // spacer below it.
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Garnevio(state = state)
            Fill(style = state.verticalConstraintStyle)
        }
    }
}

@Composable
private fun Skeleton(
    modifier: Modifier = Modifier,
) {
    // The placeholder always spans the full width with a fixed 80dp height, whatever the loaded
    // garnevio would measure.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .roundedCorners(radius = CornerRadiusStyle.StandardRadius.double.dp)
                .height(80.dp)
                .backgroundShimmer()
                .testTag(TestTag.Skeleton),
    )
}

/**
 * Picks the layout from the orientation. Each branch handles the image, the title, the details and
 * the icon in its own way.
 */
@Composable
private fun Garnevio(
    state: SwiftlyGarnevioViewState,
) {
    when (state.orientation) {
        SwiftlyGarnevioOrientationStyle.Horizontal -> {
            Horizontal(state = state)
        }

        SwiftlyGarnevioOrientationStyle.Vertical -> {
            Vertical(state = state)
        }
    }
}

@Composable
private fun Fill(style: SwiftlyGarnevioVerticalConstraintStyle) {
    // Only the Fill style adds the spacer, so the content stays at the top when the parent gives
    // the garnevio extra height. Other styles size to the content.
    if (style == SwiftlyGarnevioVerticalConstraintStyle.Fill) {
        Spacer(modifier = Modifier.fillMaxHeight())
    }
}

@Composable
private fun Horizontal(state: SwiftlyGarnevioViewState) {
    // Lays out the image, the description and the icon from start to end, all centred vertically,
    // with medium spacing between them. The description has weight 1, so it is measured last and
    // gets the width the image and icon leave. This pushes the icon to the trailing edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An image state is only built when imageSource is present. It reuses the garnevio id and
        // a fixed small size with no padding and a clear background.
        Image(
            state =
                state.imageSource?.let {
                    SwiftlyImageViewState(
                        id = state.id,
                        source = it,
                        size = SwiftlyImageSize.FourXSmall,
                        padding = SwiftlyImagePadding.None,
                        background = SwiftlyImageBackground.Clear,
                    )
                },
        )
        // Garnevio only routes the Horizontal orientation here, so this condition is always true
        // in this function. For example, a long title is cut to one line and ends in an ellipsis.
        Description(
            modifier = Modifier.weight(1f),
            state = state.title,
            // Horizontal chiclets keep the title and details to a single line.
            maxLines = if (state.orientation == SwiftlyGarnevioOrientationStyle.Horizontal) 1 else null,
            style = state.detailStyle,
        )
        // The icon state is built only when state.icon is non-null. It reuses the garnevio id and
        // has fixed typography and a secondary colour.
        TrailingIcon(
            state =
                state.icon?.let {
                    SwiftlyIconViewState(
                        id = state.id,
                        icon = it,
                        typography = SemanticTypography.SubtitleMedium,
                        foregroundColor = SemanticColor.LayoutOnSurfaceSecondary,
                    )
                },
        )
    }
}

/**
 * Puts the image and the icon on a top row, with the description below at full width. Only the
 * Vertical orientation reaches this function, so maxLines here is always null, and the title and
 * details wrap without a limit.
 */
@Composable
private fun Vertical(state: SwiftlyGarnevioViewState) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalTop(state = state)
        Description(
            state = state.title,
            maxLines = if (state.orientation == SwiftlyGarnevioOrientationStyle.Horizontal) 1 else null,
            style = state.detailStyle,
        )
    }
}

@Composable
private fun VerticalTop(state: SwiftlyGarnevioViewState) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image box has weight 1, so it fills the row and pushes the icon to the end. The box
        // is still there when no image is set, so the icon stays right-aligned.
        Image(
            modifier = Modifier.weight(1f),
            state =
                state.imageSource?.let {
                    SwiftlyImageViewState(
                        id = state.id,
                        source = it,
                        size = SwiftlyImageSize.FourXSmall,
                        padding = SwiftlyImagePadding.None,
                        background = SwiftlyImageBackground.Clear,
                    )
                },
        )
        TrailingIcon(
            state =
                state.icon?.let {
                    SwiftlyIconViewState(
                        id = state.id,
                        icon = it,
                        typography = SemanticTypography.SubtitleMedium,
                        foregroundColor = SemanticColor.LayoutOnSurfaceSecondary,
                    )
                },
        )
    }
}

/**
 * Emits nothing for a null state. Otherwise it draws the icon's painter, tinted with the theme
 * colour, and uses the icon's name as the content description for accessibility.
 */
@Composable
private fun TrailingIcon(
    state: SwiftlyIconViewState?,
) {
    state?.let { viewState ->
        val modifier = Modifier.testTag(TestTag.SwiftlyGarnevioTrailingIcon)
        Icon(
            painter = viewState.icon.painter(),
            contentDescription = viewState.icon.name,
            modifier = modifier,
            tint = viewState.foregroundColor.toThemeColor(),
        )
    }
}

/**
 * The Box is always emitted, even for a null state, so a modifier passed in, such as a weight,
 * still takes up its space in the parent row.
 */
@Composable
private fun Image(
    modifier: Modifier = Modifier,
    state: SwiftlyImageViewState?,
) {
    Box(modifier = modifier) {
        state?.let { viewState ->
            SwiftlyImage(
                state = viewState,
                modifier = Modifier.testTag(TestTag.SwiftlyGarnevioImage),
            )
        }
    }
}

/**
 * Stacks the title above the detail text with a small gap between them. The title always uses
 * SubtitleMedium and the main surface colour. The one maxLines value limits each text on its own,
 * not the total number of lines.
 */
@Composable
private fun Description(
    modifier: Modifier = Modifier,
    state: SemanticText,
    maxLines: Int?,
    style: SwiftlyGarnevioDetailStyle?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        Title(
            state = SwiftlyTextViewState(
                semanticText = state,
                typography = SemanticTypography.SubtitleMedium,
                semanticColor = SemanticColor.LayoutOnSurface,
            ),
            maxLines = maxLines,
        )
        Detail(
            style = style,
            maxLines = maxLines,
        )
    }
}

@Composable
private fun Title(
    state: SwiftlyTextViewState,
    maxLines: Int?,
) {
    // A null limit becomes Int.MAX_VALUE, so the text wraps freely. The ellipsis only shows when a
    // real limit cuts the text.
    SwiftlyText(
        state = state,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines ?: Int.MAX_VALUE,
        modifier = Modifier.testTag(TestTag.SwiftlyGarnevioTitle),
    )
}

@Composable
private fun Detail(
    style: SwiftlyGarnevioDetailStyle?,
    maxLines: Int?,
) {
    // Maps the detail style to text states, all in caption typography. A null style emits nothing,
    // so the description then holds only the title.
    when (style) {
        is SwiftlyGarnevioDetailStyle.Expiry -> {
            val state =
                SwiftlyTextViewState(
                    id = randomUUID().toString(),
                    semanticText = style.label,
                    typography = SemanticTypography.CaptionRegular,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                )
            // The warning text uses the fail colour, which sets it apart from the
            // secondary-coloured label beside it.
            val expiry =
                SwiftlyTextViewState(
                    id = randomUUID().toString(),
                    semanticText = style.warning,
                    typography = SemanticTypography.CaptionRegular,
                    semanticColor = SemanticColor.AdditionalFail,
                )
            ExpiryDetail(
                state = state,
                expiry = expiry,
                maxLines = maxLines,
            )
        }

        is SwiftlyGarnevioDetailStyle.Info -> {
            // Builds one text state for each entry in lines, in list order. An empty list still
            // emits the tagged, empty InfoDetail column.
            InfoDetail(
                maxLines = maxLines,
                model =
                    style.lines.map { line ->
                        SwiftlyTextViewState(
                            id = randomUUID().toString(),
                            semanticText = line,
                            typography = SemanticTypography.CaptionRegular,
                            semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                        )
                    },
            )
        }

        null -> {}
    }
}

@Composable
private fun ExpiryDetail(
    state: SwiftlyTextViewState,
    expiry: SwiftlyTextViewState,
    maxLines: Int?,
) {
    // Places the label and then the warning on one row, centred vertically with a small gap. Each
    // text applies maxLines on its own.
    Row(
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.xSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SwiftlyText(
            state = state,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines ?: Int.MAX_VALUE,
            modifier = Modifier.testTag(TestTag.SwiftlyGarnevioDetailExpiryDetailText),
        )
        SwiftlyText(
            state = expiry,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines ?: Int.MAX_VALUE,
            modifier = Modifier.testTag(TestTag.SwiftlyGarnevioDetailExpiryExpiryText),
        )
    }
}

@Composable
private fun InfoDetail(
    maxLines: Int?,
    model: List<SwiftlyTextViewState>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.testTag(TestTag.SwiftlyGarnevioDetailInfo),
    ) {
        // Each entry is its own text with its own limit. For example, three info lines with
        // maxLines 1 show three rows, each cut to one line.
        model.forEach { row ->
            SwiftlyText(
                state = row,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines ?: Int.MAX_VALUE,
            )
        }
    }
}

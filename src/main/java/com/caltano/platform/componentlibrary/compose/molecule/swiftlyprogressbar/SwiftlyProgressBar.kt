/*
 * Draws a horizontal progress bar, sized and coloured from a view state, with a row of status and
 * progress text above or below it. SwiftlyProgressBar is the public entry point. It picks the
 * column gap from sizeType, and it uses textPosition to choose which of two private layouts to
 * emit inside its Column. Both layouts emit the text row and the bar as sibling children, so the
 * order of the two calls decides which one sits on top. The bar lays a full-width track under a
 * fill whose width is the progress fraction. Once progress reaches 1f, both the fill and the total
 * text switch to their completion colours.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyprogressbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.statusidentifier.SwiftlyStatusIdentifier
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
private fun MultipleLinearProgressIndicator(state: SwiftlyProgressBarViewState) {
    // The track, the fill and the optional border all use this one shape, so their corners round
    // the same way.
    val superEllipseShape = RoundedCornerShape(SwiftlyRadius.extraSmall)

    val height = when (state.sizeType) {
        SwiftlyProgressBarSizeType.Bold -> SwiftlySpacing.medium
        SwiftlyProgressBarSizeType.Thin -> SwiftlySpacing.extraSmall
    }

    // Only the bold bar is outlined
    val border = when (state.sizeType) {
        SwiftlyProgressBarSizeType.Bold ->
            BorderStroke(SwiftlySpacing.extraExtraSmall, LocalComposeSwiftlyColor.current.layoutSurfaceHigh)
        SwiftlyProgressBarSizeType.Thin -> null
    }

    // The threshold is strict: a progress of 0.99 keeps the regular fill colour, while 1.0 or more
    // switches to the success colour.
    val progressColor = if (state.progress < 1f) {
        LocalComposeSwiftlyColor.current.rewardsCardRewardsCardProgressBarFill
    } else {
        LocalComposeSwiftlyColor.current.additionalSuccess
    }

    // A Box stacks its children from the same top-start corner, so the fill declared second is
    // drawn over the track.
    Box(
        Modifier
            .testTag(TestTag.ProgressBar)
    ) {
        // The track always spans the full width and shows the remaining, unfilled part of the bar.
        Box(
            Modifier
                .fillMaxWidth(1f)
                .height(height)
                .background(LocalComposeSwiftlyColor.current.layoutStrokes, superEllipseShape)
                .roundedCorners(SwiftlyRadius.extraSmall)
                .then(if (border != null) Modifier.border(border, superEllipseShape) else Modifier)
                .testTag(TestTag.ProgressBarBackground),
        )

        // The fill width is progress times the available width: 0.25 on a 200dp bar gives 50dp.
        // Because the fill repeats the border, a bold bar shows a second outline where the fill
        // ends.
        Box(
            modifier = Modifier
                .fillMaxWidth(state.progress)
                .height(height)
                .background(progressColor, superEllipseShape)
                .roundedCorners(SwiftlyRadius.extraSmall)
                .then(if (border != null) Modifier.border(border, superEllipseShape) else Modifier)
                .testTag(TestTag.ProgressBarIndicator),
        )
    }
}

@Composable
private fun ProgressBar(state: SwiftlyProgressBarViewState) {
    MultipleLinearProgressIndicator(state)
}

/**
 * This adds no layout of its own: its two children fall straight into the caller's Column, which
 * stacks the bar above the text with the size-based gap between them.
 */
@Composable
private fun ProgressBarWithBottomTrailing(state: SwiftlyProgressBarViewState) {
    ProgressBar(state)
    ProgressTrailingText(state)
}

/**
 * The calls run in the reverse order, so the text row lands above the bar in the caller's Column.
 */
@Composable
private fun ProgressBarWithTopTrailingText(state: SwiftlyProgressBarViewState) {
    ProgressTrailingText(state)
    ProgressBar(state)
}

@Composable
private fun ProgressTrailingText(state: SwiftlyProgressBarViewState) {
    // SpaceBetween pins the first child to the start and the last to the end. With a total text,
    // the current text sits in the middle. Without one, the current text moves to the trailing
    // edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SwiftlyStatusIdentifier(viewState = state.statusIdentifierViewState)
        SwiftlyText(
            text = state.currentProgressText,
            modifier = Modifier
                .padding(
                    start = SwiftlySpacing.extraSmall,
                )
                .testTag(TestTag.ProgressTrailingTextCurrent),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
        // Copying the property into a local val lets the compiler smart-cast it to non-null after
        // the emptiness check. A null or empty total drops the third child entirely.
        val totalProgressText = state.totalProgressText
        if (!totalProgressText.isNullOrEmpty()) {
            // The total text stays in the secondary colour while the bar is incomplete, and takes
            // the primary colour once progress reaches 1f.
            val totalColor = if (state.progress < 1f) {
                LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
            } else {
                LocalComposeSwiftlyColor.current.layoutOnSurface
            }
            SwiftlyText(
                text = totalProgressText,
                modifier = Modifier
                    .padding(
                        start = SwiftlySpacing.extraExtraSmall,
                    )
                    .testTag(TestTag.ProgressTrailingTextTotal),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = totalColor,
                ),
            )
        }
    }
}

@Composable
fun SwiftlyProgressBar(state: SwiftlyProgressBarViewState) {
    // The gap between the text row and the bar depends on size: a bold bar gets the smaller gap
    // and a thin bar the larger one.
    val vPadding = when (state.sizeType) {
        SwiftlyProgressBarSizeType.Bold -> SwiftlySpacing.extraExtraSmall
        SwiftlyProgressBarSizeType.Thin -> SwiftlySpacing.extraSmall
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(space = vPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Both branches emit the same bar and text row; the choice only sets which of the two
        // comes first in the Column.
        when (state.textPosition) {
            SwiftlyProgressBarTextPosition.TopTrailing -> ProgressBarWithTopTrailingText(state)
            SwiftlyProgressBarTextPosition.BottomTrailing -> ProgressBarWithBottomTrailing(state)
        }
    }
}

/*
 * Draws a one-line divider, either horizontal and filling the width or vertical with a fixed
 * length, as a solid or dashed stroke. A column of spacers puts equal gaps above and below it. The
 * public function unpacks the view state into the private Divider. Divider turns thickness into Dp
 * through the extension at the end, then builds a size modifier for the orientation and an
 * optional dash effect. Finally it strokes a single line through the centre of a Canvas.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState

/**
 * The spacing is applied both above and below the line, so the divider adds twice this height
 * besides its own.
 */
@Composable
public fun SwiftlyDivider(
    state: SwiftlyDividerViewState,
    spacing: Dp = SwiftlySpacing.medium
) {
    Divider(
        style = state.strokeStyle,
        orientation = state.orientation,
        thickness = state.thickness,
        spacing = spacing
    )
}

@Composable
private fun Divider(
    style: SwiftlyDividerStrokeStyle,
    orientation: SwiftlyDividerOrientation,
    thickness: SwiftlyDividerThickness,
    spacing: Dp
) {
    // This length sets both the height of a vertical divider and the dash interval.
    val length = SwiftlySpacing.xxxLarge
    // Despite its name this value is in Dp. The pixel width is worked out below from the current
    // density.
    val thicknessPx = thickness.toDp()

    // The canvas bounds take their size from the thickness, so the stroke fills the cross-axis
    // exactly.
    val modifier = when (orientation) {
        SwiftlyDividerOrientation.Horizontal -> {
            Modifier
                .fillMaxWidth()
                .height(thicknessPx)
        }

        SwiftlyDividerOrientation.Vertical -> {
            Modifier
                .height(length)
                .width(thicknessPx)
        }
    }

    val density = LocalDensity.current

    // Each dash and each gap is a quarter of length, with a phase of half an interval. For
    // example, if length comes to 80 px, dashes and gaps are 20 px and the pattern starts 10 px
    // in. Solid yields no effect, which gives a plain line.
    val effect = when (style) {
        SwiftlyDividerStrokeStyle.Dash -> {
            val intervalPx = with(density) {
                length.toPx() / 4f
            }
            val dash = floatArrayOf(intervalPx, intervalPx)
            DashPathEffect(dash, intervalPx / 2).toComposePathEffect()
        }

        SwiftlyDividerStrokeStyle.Solid -> null
    }

    val dividerColor = LocalComposeSwiftlyColor.current.layoutStrokes
    // drawLine takes its stroke width in pixels, so the Dp thickness is converted here with the
    // same density.
    val thicknessPxValue = with(LocalDensity.current) {
        thicknessPx.toPx()
    }

    // The spacers set height even for the vertical orientation, so the gaps are always above and
    // below the line, never beside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.height(spacing)
        )
        Canvas(
            modifier = modifier,
            onDraw = {
                // Draw the stroke along the center line of the divider's bounds
                val (start, end) = when (orientation) {
                    // A stroke of thickness width centred on center.y covers the full canvas
                    // height.
                    SwiftlyDividerOrientation.Horizontal ->
                        Offset(0f, center.y) to Offset(size.width, center.y)

                    SwiftlyDividerOrientation.Vertical ->
                        Offset(center.x, 0f) to Offset(center.x, size.height)
                }
                drawLine(
                    color = dividerColor,
                    start = start,
                    end = end,
                    strokeWidth = thicknessPxValue,
                    pathEffect = effect
                )
            }
        )
        Spacer(
            modifier = Modifier.height(spacing)
        )
    }
}

/**
 * Thin gives half a dp, Standard 1 dp, and Thick the smallest spacing token. Because this when is
 * an expression over the enum, every case must have a branch for it to compile.
 */
public fun SwiftlyDividerThickness.toDp(): Dp = when(this) {
    SwiftlyDividerThickness.Thin -> 0.5f.dp
    SwiftlyDividerThickness.Standard -> 1.dp
    SwiftlyDividerThickness.Thick -> SwiftlySpacing.xxxSmall
}

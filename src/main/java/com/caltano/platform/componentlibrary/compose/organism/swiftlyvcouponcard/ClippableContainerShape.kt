/*
 * Builds the outline of a rounded rectangle with half-circle bites cut into two opposite edges,
 * used to clip a card container. createOutline converts every Dp to pixels, then traces one
 * clockwise contour corner by corner. Between corners it inserts a notch arc whenever the notch
 * radius is positive and the orientation picks that pair of edges. With the orientation fixed to
 * Horizontal, the bites fall on the right and left edges, at notchCenter from the top; the
 * Vertical branches would put them on the top and bottom edges instead.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius

/**
 * Rounded-corner shape with semicircular notches cut into two opposite edges,
 * centered at [notchCenter] along the edge selected by [notchOrientation].
 */
internal class ClippableContainerShape(
    val notchCenter: Dp,
) : Shape {
    /**
     * Only notchCenter is a constructor argument; the radii and orientation are fixed here, so
     * instances differ only in where the notches fall, and each notch is exactly as round as the
     * corners.
     */
    val cornerRadius: Dp = SwiftlyRadius.medium
    val notchRadius: Dp = cornerRadius
    val notchOrientation: DividerOrientation = DividerOrientation.Horizontal

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val notchRadiusPx = with(density) { notchRadius.toPx() }
        val notchCenterPx = with(density) { notchCenter.toPx() }

        val path = Path()

        // On the empty path, the first arcTo starts the contour at the arc's start point (0,
        // cornerRadiusPx), which is the point the final lineTo returns to before close.
        path.reset()
        // Arc at top left
        path.arcTo(
            rect = Rect(0f, 0f, cornerRadiusPx * 2, cornerRadiusPx * 2),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        if (notchRadiusPx > 0 && notchOrientation == DividerOrientation.Vertical) {
            // Arc to create notch
            path.lineTo(notchCenterPx - notchRadiusPx, 0f)
            // The negative sweep runs counter-clockwise, against the contour's clockwise travel,
            // so the half circle centred on the edge bows into the shape as a bite rather than out
            // as a bump; every notch arc below relies on the same sign.
            path.arcTo(
                rect =
                    Rect(
                        notchCenterPx - notchRadiusPx,
                        -notchRadiusPx,
                        notchCenterPx + notchRadiusPx,
                        notchRadiusPx,
                    ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false,
            )
        }

        // Arc at top right
        path.lineTo(size.width - cornerRadiusPx, 0f)
        path.arcTo(
            rect = Rect(size.width - cornerRadiusPx * 2, 0f, size.width, cornerRadiusPx * 2),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        // Example: with notchCenterPx 200 and notchRadiusPx 16, the edge runs down to (width,
        // 184), and the arc starts at the circle's top (270 degrees). It swings in to (width - 16,
        // 200) and ends at (width, 216). The notch is clean only if it sits at least cornerRadius
        // plus notchRadius from both ends of its edge; nothing here clamps it.
        if (notchRadiusPx > 0 && notchOrientation == DividerOrientation.Horizontal) {
            // Arc to create notch
            path.lineTo(size.width, notchCenterPx - notchRadiusPx)
            path.arcTo(
                rect =
                    Rect(
                        size.width - notchRadiusPx,
                        notchCenterPx - notchRadiusPx,
                        size.width + notchRadiusPx,
                        notchCenterPx + notchRadiusPx,
                    ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false,
            )
        }

        // Arc at bottom right
        path.lineTo(size.width, size.height - cornerRadiusPx)
        path.arcTo(
            rect =
                Rect(
                    size.width - cornerRadiusPx * 2,
                    size.height - cornerRadiusPx * 2,
                    size.width,
                    size.height,
                ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        if (notchRadiusPx > 0 && notchOrientation == DividerOrientation.Vertical) {
            // Arc to create notch
            path.lineTo(notchCenterPx + notchRadiusPx, size.height)
            path.arcTo(
                rect =
                    Rect(
                        notchCenterPx - notchRadiusPx,
                        size.height - notchRadiusPx,
                        notchCenterPx + notchRadiusPx,
                        size.height + notchRadiusPx,
                    ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false,
            )
        }

        // Arc at bottom left
        path.lineTo(cornerRadiusPx, size.height)
        path.arcTo(
            rect = Rect(0f, size.height - cornerRadiusPx * 2, cornerRadiusPx * 2, size.height),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        // This notch starts at its bottom point (90 degrees) because the contour now travels
        // upward, which mirrors the right notch without reversing the path's direction.
        if (notchRadiusPx > 0 && notchOrientation == DividerOrientation.Horizontal) {
            // Arc to create notch
            path.lineTo(0f, notchCenterPx + notchRadiusPx)
            path.arcTo(
                rect =
                    Rect(
                        -notchRadiusPx,
                        notchCenterPx - notchRadiusPx,
                        notchRadiusPx,
                        notchCenterPx + notchRadiusPx,
                    ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false,
            )
        }

        path.lineTo(0f, cornerRadiusPx)
        path.close()
        return Outline.Generic(path)
    }
}

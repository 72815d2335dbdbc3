/*
 * Supplies the scanner overlay outline as a generic path: a rectangle covering the whole size
 * minus a rounded rectangle. dp sizes become pixels by multiplying by density.density.
 */
package com.caltano.platform.framework.scan.ui.compose.android

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal object SwiftlyScanOverlayShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline = Outline.Generic(
        path = Path().apply {
            /**
             * Full-size rectangle with a rounded rectangle cut out of it,
             * centered a third of the way down
             */
            val padding = 32.dp.value * density.density
            // Example: at density 3 with size 1080×1920, padding is 96 px, the cutout is 600 px
            // tall, y is 640, and the hole spans 96..984 horizontally and 340..940 vertically with
            // 24 px corners.
            val cutoutHeight = 200.dp.value * density.density
            // With a height under 300 dp, the cutout's top lies above the view; that part removes
            // nothing, because the difference only keeps area inside outer.
            val y = size.height / 3
            // The outer rectangle covers the full width and height.
            val fullRect = Rect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
            )
            val inner = Path().apply {
                addRoundRect(
                    RoundRect(
                        rect = Rect(
                            left = padding,
                            top = y - cutoutHeight / 2,
                            right = size.width - padding,
                            bottom = y + cutoutHeight / 2,
                        ),
                        radiusX = 8.dp.value * density.density,
                        radiusY = 8.dp.value * density.density,
                    ),
                )
            }

            val outer = Path().apply {
                addRect(fullRect)
            }

            // op replaces this path's contents with the difference of its operands, so the hole
            // stays transparent while the rest of the overlay is drawn.
            op(
                path1 = outer,
                path2 = inner,
                operation = PathOperation.Difference,
            )
        },
    )
}

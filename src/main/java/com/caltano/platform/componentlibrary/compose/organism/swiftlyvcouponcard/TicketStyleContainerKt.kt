/*
 * Draws a clickable, ticket-like card: a Surface with top content, an optional divider and bottom
 * content stacked in a column. When plain is false, the divider reports its center offset in
 * pixels after layout. TicketStyleContainer stores that offset, converts it to dp and passes it to
 * ClippableContainerShape, which shapes both the surface and its border. When plain is true, no
 * divider is drawn, the offset stays at zero and the border uses a rounded rectangle.
 */
@file:JvmName("TicketStyleContainerKt")

package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke

@Composable
private fun ClippableItemDivider(
    thickness: Dp,
    inset: Dp,
    shapeThickness: Dp,
    color: Color,
    orientation: DividerOrientation
) {
    // DividerShape receives the raw number of shapeThickness (10 for 10.dp), not pixels; padding
    // comes after sizing, so inset narrows the painted strip within the fixed size.
    val modifier = when (orientation) {
        // The height never drops below 1.dp, even for a thinner stroke; the vertical branch has no
        // such floor.
        DividerOrientation.Horizontal -> Modifier
            .height(max(thickness, 1.dp))
            .fillMaxWidth()
            .padding(
                horizontal = inset
            )
            .background(
                color = color,
                shape = DividerShape(
                    orientation = orientation,
                    thickness = shapeThickness.value
                )
            )

        DividerOrientation.Vertical -> Modifier
            .width(thickness)
            .fillMaxHeight()
            .padding(vertical = inset)
            .background(
                color = color,
                shape = DividerShape(
                    orientation = orientation,
                    thickness = shapeThickness.value
                )
            )
    }

    Box(modifier)
}

@Composable
private fun OffsetClippableItemDivider(
    thickness: Dp,
    inset: Dp,
    shapeThickness: Dp,
    color: Color,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    onPositioned: ((Float) -> Unit)?
) {
    Box(
        modifier = Modifier
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                val bounds = coordinates.boundsInParent()
                // Takes the center across the line: y for horizontal, x for vertical, in pixels
                // relative to the parent, which in TicketStyleContainer is the Column. This runs
                // on every placement, so the callback can fire repeatedly.
                val positioned = when (orientation) {
                    DividerOrientation.Horizontal -> bounds.center.y
                    DividerOrientation.Vertical -> bounds.center.x
                }
                onPositioned?.invoke(positioned)
            }
            .then(
                when (orientation) {
                    // The wrapper stretches along the line's length so the inner divider's
                    // fillMaxWidth or fillMaxHeight spans it fully.
                    DividerOrientation.Horizontal -> Modifier.fillMaxWidth()
                    DividerOrientation.Vertical -> Modifier.fillMaxHeight()
                }
            )
    ) {
        ClippableItemDivider(
            thickness = thickness,
            inset = inset,
            shapeThickness = shapeThickness,
            color = color,
            orientation = orientation,
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
@JvmName("TicketStyleContainer")
fun TicketStyleContainer(
    width: Dp?,
    height: Dp?,
    borderColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    plain: Boolean = false,
) {
    BoxWithConstraints(
        modifier = modifier.wrapContentSize().clickable { onClick() },
    ) {
        // Position of the divider in px, reported once it is laid out
        val widthPx = remember { mutableStateOf<Float?>(null) }
        val density = LocalDensity.current
        // The remember has no keys, so density is captured from the first composition. A null
        // position gives 0.dp; for example, 240f px at density 3 gives 80.dp.
        val dp = remember {
            derivedStateOf {
                with(density) { (widthPx.value ?: 0f).toDp() }
            }
        }
        // Reading the derived state here makes each newly reported position recompose and rebuild
        // the shape; the first frame draws with 0.dp.
        val shapeRadius = dp.value.value.dp
        val radius = SwiftlyRadius.regular
        val divider = 10.dp
        val shape = ClippableContainerShape(shapeRadius)

        // A fixed size applies only when both width and height are given; one alone leaves the
        // container wrapping, though the column still takes a given height.
        val container = if (width != null && height != null) {
            Modifier.width(width).height(height)
        } else {
            Modifier.wrapContentSize()
        }
        val column = if (height != null) {
            Modifier.height(height)
        } else {
            Modifier
        }
        // The Surface below always clips with shape; only the border changes when plain.
        val clipping = if (plain) { // with plain we use standard border
            RoundedCornerShape(radius)
        } else {
            shape
        }
        Surface(
            modifier = container.border(SwiftlyStroke.regular, borderColor, clipping),
            shape = shape,
            color = backgroundColor,
            elevation = 0.dp,
        ) {
            Column(
                modifier = column,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                topContent()

                if (!plain) {
                    // The divider sits between the two content blocks, so its reported center
                    // marks where topContent ends; storing it in widthPx triggers the reshaping
                    // described above.
                    OffsetClippableItemDivider(
                        thickness = SwiftlyStroke.regular,
                        inset = 0.dp,
                        shapeThickness = divider,
                        color = borderColor,
                        onPositioned = { widthPx.value = it }
                    )
                }

                bottomContent()
            }
        }
    }
}

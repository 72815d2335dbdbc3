/*
 * Lays out items in rows whose column count comes from measuring the first item alone.
 * VerticalGrid wraps the layout in a padded box and hands GridSubcomposeLayout two slots: a probe
 * that composes the first item with a start gap equal to the arrangement spacing, and a grid
 * builder. During measurement the probe is subcomposed and measured first. Its width divides the
 * available width into a column count, and only then is the grid subcomposed with that count and
 * the probe width in Dp. The probe is measured but never placed.
 */
package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

/**
 * Displays a list of items in a grid whose number of columns is derived from the width of the first item.
 */
@Composable
fun <T> VerticalGrid(
    items: List<T>,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    contentAlignment: Alignment,
    contentPadding: PaddingValues,
    content: @Composable (item: T) -> Unit

) {
    Box(
        modifier = modifier.fillMaxWidth().padding(contentPadding),
        contentAlignment = contentAlignment
    ) {
        GridSubcomposeLayout(
            modifier = Modifier,
            childContent = {
                if (items.isNotEmpty()) {
                    // The start padding adds the arrangement spacing to the probe's width, so each
                    // column's share of the width includes one gap.
                    Box(modifier = Modifier.padding(start = horizontalArrangement.spacing)) {
                        content(items.first())
                    }
                }
            },
            parentContent = { itemsPerRow, itemWidth ->
                if (itemsPerRow > 0) {
                    Column(
                        verticalArrangement = verticalArrangement
                    ) {
                        // Rounds up so a partial last row is still drawn; for example 7 items at 3
                        // per row give 3 rows, the last holding one item.
                        val rowCount = ceil(items.size.toDouble() / itemsPerRow).toInt()
                        for (rowIndex in 0 until rowCount) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = horizontalArrangement
                            ) {
                                for (columnIndex in 0 until itemsPerRow) {
                                    val currentIndex = rowIndex * itemsPerRow + columnIndex
                                    if (currentIndex < items.size) {
                                        content(
                                            items[currentIndex],
                                        )
                                    } else {
                                        // Keeps the last row's items aligned with the columns above
                                        if (horizontalArrangement == Arrangement.SpaceBetween) {
                                            // Fills an empty cell with the probe's width so that
                                            // SpaceBetween spreads the remaining items as if the
                                            // row were full.
                                            Spacer(Modifier.width(itemWidth))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun GridSubcomposeLayout(
    modifier: Modifier,
    childContent: @Composable () -> Unit,
    parentContent: @Composable (Int, Dp) -> Unit,
) {
    val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(childContent, parentContent) {
        { constraints ->
            val childPlaceables = subcompose("child", childContent).map { it.measure(constraints) }
            // An empty list leaves the probe slot without content, so the grid is told zero
            // columns and renders nothing.
            val parentPlaceables = if (childPlaceables.isEmpty()) {
                subcompose("parent") { parentContent(0, 0.dp) }
            } else {
                val childWidth = childPlaceables.first().width
                // Integer division floors the count; for example a max width of 1000 px and a
                // probe of 300 px give 3 columns. A zero-width probe yields 0 rather than dividing
                // by zero.
                val itemsPerRow = if (childWidth > 0) constraints.maxWidth / childWidth else 0
                subcompose("parent") {
                    val widthPx = childPlaceables.first().width.toFloat()
                    val density = LocalDensity.current
                    val itemWidth = remember(widthPx, density) { with(density) { widthPx.toDp() } }
                    parentContent(itemsPerRow, itemWidth)
                }
            }.map { it.measure(constraints) }
            // The layout takes the widest and tallest grid placeable, or 0 by 0 when the grid
            // emitted nothing.
            val width = parentPlaceables.maxOfOrNull { it.width } ?: 0
            val height = parentPlaceables.maxOfOrNull { it.height } ?: 0
            layout(width, height) {
                // Only the grid is placed, at the origin; the probe exists solely for measurement.
                parentPlaceables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
    SubcomposeLayout(modifier, measurePolicy)
}

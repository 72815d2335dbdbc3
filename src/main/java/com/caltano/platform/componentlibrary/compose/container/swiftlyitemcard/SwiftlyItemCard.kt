/*
 * Draws a card whose corner radius, border width, stroke color and background color all come from
 * a SwiftlyItemCardViewState, and places a single SwiftlyAddressItem built from the state's item
 * inside it.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.organism.swiftlyaddressitem.SwiftlyAddressItem
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyItemCardViewState
import com.caltano.platform.util.testTag.TestTag
import unnamed.double

@Composable
public fun SwiftlyItemCard(
    state: SwiftlyItemCardViewState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so its sizing or padding sits outside the card's
    // rounding, border and background. Each size is narrowed to Float before it becomes dp, so a
    // corner radius of 12.0 gives 12.dp for both the rounding and the border shape.
    Box(
        modifier = modifier.then(
            Modifier
                .roundedCorners(state.cornerRadius.double.toFloat().dp)
                .border(
                    width = state.borderWidth.double.toFloat().dp,
                    color = state.strokeColor.toThemeColor(),
                    shape = RoundedCornerShape(state.cornerRadius.double.toFloat().dp),
                )
                .background(
                    color = state.backgroundColor.toThemeColor(),
                    shape = RectangleShape,
                ).testTag(TestTag.SwiftlyItemCard),
        ),
    ) {
        // The card holds only this one address item.
        SwiftlyAddressItem(state = state.item)
    }
}

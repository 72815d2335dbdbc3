/*
 * Draws a horizontal total bar with a caption title and a large cost on the left and an action
 * button on the right, all taken from one SwiftlyTotalActionViewState. The text column and the
 * button each have weight 0.5f, so they split the row width evenly. When isSkeleton is set, the
 * caller's modifier gets a shimmer before padding is added. The title, cost and button carry test
 * tags so UI tests can find them.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytotalaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.foregroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyTotalAction(viewState: SwiftlyTotalActionViewState, modifier: Modifier = Modifier) {
    // The shimmer is applied before the padding below, so the padded area is part of the
    // shimmering row. Without skeleton mode, the caller's modifier passes through unchanged.
    val adaptedModifier = if (viewState.isSkeleton) modifier.foregroundShimmer() else modifier
    Row(
        modifier = adaptedModifier
            .padding(vertical = SwiftlySpacing.d, horizontal = SwiftlySpacing.e),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This 0.5f weight matches the button's weight. Together they divide whatever width is
        // left after the horizontal padding and the spacedBy gap.
        Column(
            modifier = Modifier.weight(0.5f),
        ) {
            SwiftlyText(
                modifier = Modifier.fillMaxWidth().testTag(TestTag.SwiftlyTotalTitle),
                text = viewState.title,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
            // The cost uses the heavier title typography, but the same layoutOnSurface color as
            // the caption. That color is read from the composition local during composition.
            SwiftlyText(
                modifier = Modifier.fillMaxWidth().testTag(TestTag.SwiftlyTotalCost),
                text = viewState.cost,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.TitleLargeHeavy,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
        }
        // Content, style and click handling all come from buttonViewState. This call adds only the
        // half-width weight and the checkout test tag.
        SwiftlyButton(
            viewState = viewState.buttonViewState,
            modifier = Modifier
                .weight(0.5f)
                .testTag(TestTag.SwiftlyTotalCheckout),
        )
    }
}

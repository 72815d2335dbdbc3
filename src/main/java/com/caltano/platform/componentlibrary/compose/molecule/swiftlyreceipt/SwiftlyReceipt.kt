/*
 * Lays out a receipt block from a SwiftlyReceiptViewState: a title, a subtotal row, and an
 * optional savings row shown in the accent colour. isSkeleton chooses only the decoration, shimmer
 * or a flat rectangular surface. Both paths end with the same padding, so the content keeps the
 * same position in either mode. Each text carries a TestTag so tests can find it, and spacers give
 * explicit vertical gaps.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyreceipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.foregroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyReceiptViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyReceipt(state: SwiftlyReceiptViewState, modifier: Modifier = Modifier) {
    // The shimmer is used in place of the background. Because it is applied before the padding, it
    // covers the whole padded box, as the background does in the other branch.
    val receiptModifier = if (state.isSkeleton) {
        modifier
            .foregroundShimmer()
            .padding(SwiftlySpacing.padding)
    } else {
        modifier
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                shape = RectangleShape,
            )
            .padding(SwiftlySpacing.padding)
    }
    // No spacedBy is used here; explicit spacers provide the gaps, so the savings spacer appears
    // only when its row does.
    Column(
        modifier = receiptModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyText(
            text = state.titleText,
            modifier = Modifier.testTag(TestTag.SwiftlyReceiptTitle),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.TitleBold,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
        )
        Spacer(modifier = Modifier.height(SwiftlySpacing.spacing))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The row measures unweighted children first, then gives this label all remaining
            // width. For example, in a 300 dp row with a 60 dp amount, the label gets 240 dp, and
            // its end gap sits inside that. A long label therefore wraps instead of squeezing the
            // amount.
            SwiftlyText(
                text = state.subtotalText,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(end = SwiftlySpacing.gap)
                    .testTag(TestTag.SwiftlyReceiptSubtotalText),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
            // This text has no weight, so it keeps its full width and sits at the row's end.
            SwiftlyText(
                text = state.subtotalAmount,
                modifier = Modifier.testTag(TestTag.SwiftlyReceiptSubtotalAmount),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleMedium,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
        }

        // These values are copied into locals so the null check below smart-casts them to
        // non-null. A property declared in another module cannot be smart-cast directly.
        val savingsText = state.savingsText
        val savingsAmount = state.savingsAmount
        // Both values must be non-null. If either is missing, for example the text is set but the
        // amount is null, the spacer and the whole row are skipped.
        if (savingsText != null && savingsAmount != null) {
            Spacer(modifier = Modifier.height(SwiftlySpacing.spacing))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Bold text in accentsPrimary sets savings apart from the medium, on-surface
                // subtotal row.
                SwiftlyText(
                    text = savingsText,
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = SwiftlySpacing.gap)
                        .testTag(TestTag.SwiftlyReceiptSavingsText),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.SubtitleBold,
                        color = LocalComposeSwiftlyColor.current.accentsPrimary,
                    ),
                )
                // Same weighting as the subtotal row, so this amount lines up at the right edge
                // beneath the subtotal amount.
                SwiftlyText(
                    text = savingsAmount,
                    modifier = Modifier.testTag(TestTag.SwiftlyReceiptSavingsAmount),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.SubtitleBold,
                        color = LocalComposeSwiftlyColor.current.accentsPrimary,
                    ),
                )
            }
        }
    }
}

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyreceipt.SwiftlyReceipt
import com.caltano.platform.ui.componentCore.SwiftlyReceiptViewState

/**
 * Four receipt samples, each under a heading: with savings, without savings, and the same two with
 * isSkeleton set. Savings text and amount are always both set or both null, so no sample has one
 * without the other. The values are preformatted strings, such as a subtotal of $9.34 and savings
 * of -$2.00, so no currency arithmetic happens here. Heading colors come from
 * LocalComposeSwiftlyColor.current, so they follow whatever value the enclosing composition
 * provides. The LazyItemScope receiver means this runs as lazy list item content, as in
 * receiptSampleScreenContent. Every sample, the last included, is followed by a
 * sectionSpacing spacer.
 */
@Suppress("ktlint")
internal val receiptSamples: @Composable LazyItemScope.() -> Unit =
    {
        SwiftlyText(
            text = "Subtotal and Savings",
            style = SwiftlyTextStyle(SwiftlyTypography.TitleHeavy, LocalComposeSwiftlyColor.current.layoutOnSurface),
            modifier = Modifier.padding(start = SwiftlySpacing.contentPadding)
        )
        SwiftlyReceipt(
            state = SwiftlyReceiptViewState(
                titleText = "Order Summary",
                subtotalText = "Subtotal (4 items)",
                subtotalAmount = "$9.34",
                savingsText = "Total Savings",
                savingsAmount = "-$2.00",
            )
        )
        Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))

        SwiftlyText(
            text = "Subtotal",
            style = SwiftlyTextStyle(SwiftlyTypography.TitleHeavy, LocalComposeSwiftlyColor.current.layoutOnSurface),
            modifier = Modifier.padding(start = SwiftlySpacing.contentPadding)
        )
        SwiftlyReceipt(
            state = SwiftlyReceiptViewState(
                titleText = "Order Summary",
                subtotalText = "Subtotal (4 items)",
                subtotalAmount = "$9.34",
                savingsText = null,
                savingsAmount = null,
            )
        )
        Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))

        SwiftlyText(
            text = "Subtotal and Savings (skeleton)",
            style = SwiftlyTextStyle(SwiftlyTypography.TitleHeavy, LocalComposeSwiftlyColor.current.layoutOnSurface),
            modifier = Modifier.padding(start = SwiftlySpacing.contentPadding)
        )
        SwiftlyReceipt(
            state = SwiftlyReceiptViewState(
                titleText = "Order Summary",
                subtotalText = "Subtotal (4 items)",
                subtotalAmount = "$9.34",
                savingsText = "Total Savings",
                savingsAmount = "-$2.00",
                isSkeleton = true
            )
        )
        Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))

        SwiftlyText(
            text = "Subtotal (skeleton)",
            style = SwiftlyTextStyle(SwiftlyTypography.TitleHeavy, LocalComposeSwiftlyColor.current.layoutOnSurface),
            modifier = Modifier.padding(start = SwiftlySpacing.contentPadding)
        )
        SwiftlyReceipt(
            state = SwiftlyReceiptViewState(
                titleText = "Order Summary",
                subtotalText = "Subtotal (4 items)",
                subtotalAmount = "$9.34",
                savingsText = null,
                savingsAmount = null,
                isSkeleton = true
            )
        )
        Spacer(Modifier.height(SwiftlySpacing.sectionSpacing))
    }

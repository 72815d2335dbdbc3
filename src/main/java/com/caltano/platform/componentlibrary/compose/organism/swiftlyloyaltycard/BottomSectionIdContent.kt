/*
 * Shows an ID-type bottom section as the loyalty id in one centred, padded, full-width line of
 * text. The section is cast to BottomSection.ID, so only that subtype may be passed.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.loyalty.BottomSection
import com.caltano.platform.util.testTag.TestTag

internal class BottomSectionIdContent(
    private val section: BottomSection,
) {
    @Composable
    fun Content() {
        // The padding, width and text style match the barcode section's plain-text fallback. Its
        // own test tag lets tests tell an ID section from a barcode section that has no barcode.
        val modifier = Modifier
            .padding(horizontal = SwiftlySpacing.contentPadding, vertical = SwiftlySpacing.textVerticalPadding)
            .fillMaxWidth()
            .testTag(TestTag.LoyalIdSwiftlyText)
        // The cast throws ClassCastException for any other BottomSection subtype.
        val loyalID = (section as com.caltano.platform.ui.componentCore.loyalty.BottomSection.ID)
        SwiftlyText(
            text = loyalID.loyaltyId,
            modifier = modifier,
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyMedium,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

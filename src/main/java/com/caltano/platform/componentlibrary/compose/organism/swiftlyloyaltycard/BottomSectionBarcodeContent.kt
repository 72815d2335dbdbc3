/*
 * Draws the bottom strip of a loyalty card for a barcode section. A full-width row holds two
 * parts: on the left, a weighted box that shows either a generated barcode or the plain loyalty
 * id, and on the right, an icon button that calls the supplied onClick. Both values come in
 * through the constructor and are read each time Content composes. Content casts the section to
 * BottomSection.Barcode, so callers must pass that subtype.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.barcode.BarcodeGenerator
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.loyalty.BottomSection
import com.caltano.platform.util.testTag.TestTag

internal class BottomSectionBarcodeContent(
    private val section: BottomSection,
    private val onClick: () -> Unit,
) {
    /**
     * Must be called from composable code. The text fallback reads the theme colour through
     * LocalComposeSwiftlyColor.current, so that branch follows theme changes.
     */
    @Composable
    fun Content() {
        // Only the end edge gets padding, which keeps the button off the right border while the
        // barcode area starts flush. Centring on the vertical axis lines up the button with the
        // taller or shorter barcode area.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = SwiftlySpacing.contentPadding),
        ) {
            // Barcode content
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // The `as` cast throws ClassCastException when the section is any other
                // BottomSection subtype. This content therefore works only for Barcode sections.
                val barcode = section as com.caltano.platform.ui.componentCore.loyalty.BottomSection.Barcode
                // When a barcode is available, the id goes through BarcodeGenerator in
                // barcode.barcodeSymbology. When it is not, the same id is shown as centred plain
                // text and barcodeSymbology is not read.
                if (barcode.isBarcodeAvailable) {
                    BarcodeGenerator(
                        data = barcode.loyaltyId,
                        symbology = barcode.barcodeSymbology,
                    )
                } else {
                    // The padding and centred alignment here match the ID section's text, so a
                    // card without a barcode looks like an ID card. The separate test tag still
                    // lets tests tell the two apart.
                    SwiftlyText(
                        text = barcode.loyaltyId,
                        modifier = Modifier
                            .padding(horizontal = SwiftlySpacing.contentPadding, vertical = SwiftlySpacing.textVerticalPadding)
                            .fillMaxWidth()
                            .testTag(TestTag.BarcodeSwiftlyText),
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyMedium,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                        ),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // Trailing zoom icon button
            Box {
                // The state is fixed to Active and onClick is passed through unchanged, so every
                // tap reaches the caller's callback. Hug width with Short height keeps the button
                // compact beside the barcode.
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Icon(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.ZoomOut,
                                orientation = SwiftlyIconOrientation.None,
                            ),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        width = SwiftlyButtonWidth.Hug,
                        height = SwiftlyButtonHeight.Short,
                    ),
                    onClick = onClick,
                    modifier = Modifier.testTag(TestTag.BarcodeSwiftlyButton),
                )
            }
        }
    }
}

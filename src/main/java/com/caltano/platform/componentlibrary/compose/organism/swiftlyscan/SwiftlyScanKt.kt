/*
 * Renders a scan prompt card from a SwiftlyScanViewState: a full-width, padded, rounded card
 * holding a headline, a description and a trailing control picked by the state's subtype. The
 * caller's modifier comes first in the chain, then width filling and padding are added after it.
 * Nothing is remembered here, so the button's click handler and the toggle row's view state both
 * come straight from the view state, and actions go back to whoever built it.
 */
@file:JvmName("SwiftlyScanKt")

package com.caltano.platform.componentlibrary.compose.organism.swiftlyscan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyScan(
    modifier: Modifier,
    swiftlyScanViewState: SwiftlyScanViewState,
) {
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(all = SwiftlySpacing.contentPadding),
        shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial,
        backgroundColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
    ) {
        // Stacks headline, description and control top to bottom; the headline gets no extra
        // padding at this level.
        Column {
            SwiftlyHeadline(
                state = swiftlyScanViewState.swiftlyHeadlineViewState,
            )
            // Only horizontal padding is applied to the description, and the test tag lets UI
            // tests find it by that tag.
            SwiftlyText(
                text = swiftlyScanViewState.descriptionText,
                modifier =
                    Modifier
                        .padding(horizontal = SwiftlySpacing.contentPadding)
                        .testTag(TestTag.SwiftlyScanSwiftlyTextDescription),
                style =
                    SwiftlyTextStyle(
                        typography = SwiftlyTypography.BodyRegular,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                    ),
            )
            // Binding the subject to state smart-casts it in each branch, so subtype fields such
            // as requestPermission and flashlightToggleViewState are reachable.
            when (val state = swiftlyScanViewState) {
                is SwiftlyScanViewState.Request -> {
                    // The state's requestPermission is passed directly as onClick, so tapping the
                    // button runs it with no local handling.
                    SwiftlyButton(
                        viewState = state.swiftlyButtonViewState,
                        modifier =
                            Modifier
                                .padding(all = SwiftlySpacing.contentPadding)
                                .testTag(TestTag.SwiftlyScanSwiftlyButtonContinue),
                        onClick = state.requestPermission,
                    )
                }

                is SwiftlyScanViewState.Flashlight -> {
                    // The Box only adds vertical padding around the row, leaving horizontal
                    // spacing to SwiftlyRow itself.
                    Box(
                        modifier = Modifier.padding(vertical = SwiftlySpacing.contentPadding),
                    ) {
                        SwiftlyRow(
                            state = state.flashlightToggleViewState,
                        )
                    }
                }
            }
        }
    }
}

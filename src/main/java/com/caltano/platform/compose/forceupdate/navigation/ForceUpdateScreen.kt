/*
 * Shows a full-screen prompt built from a ForceUpdateViewState: a logo, a title and a description
 * in a centered column, with a button stack pinned to the bottom. A Box layers both columns inside
 * the same padded area, and the button column is drawn after the content column, so it sits on
 * top. The screen holds no state of its own. It reads everything from the view state and only
 * forwards button clicks to the onCancel and onConfirm callbacks that the caller supplies.
 */
package com.caltano.platform.compose.forceupdate.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateViewState

/**
 * Whether the cancel button appears depends only on state.cancelButton. The confirm button and its
 * callback are always present.
 */
@Composable
fun ForceUpdateScreen(
    state: ForceUpdateViewState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Background comes before padding in the chain, so the surface color fills the whole screen,
    // including the padded edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                shape = RectangleShape
            )
            .padding(
                horizontal = SwiftlySpacing.e,
                vertical = SwiftlySpacing.c
            )
    ) {
        // Centering applies to the column as a whole. Its height wraps its children, so
        // Arrangement.Top only orders the logo, title and description from the top of that block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SwiftlyLogo(state.logo)
            // Each text also has vertical padding, so the actual gap between items is this spacer
            // plus that padding.
            Spacer(Modifier.height(SwiftlySpacing.c))
            SwiftlyText(
                text = state.title,
                modifier = Modifier.padding(vertical = SwiftlySpacing.e),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.DisplaySemiBold,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(SwiftlySpacing.c))
            SwiftlyText(
                text = state.description,
                modifier = Modifier.padding(vertical = SwiftlySpacing.e),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                textAlign = TextAlign.Center
            )
        }
        // This bottom padding adds to the Box's vertical padding, which lifts the buttons further
        // from the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SwiftlySpacing.c)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When cancelButton is null, the confirm button is the only one shown.
            state.cancelButton?.let {
                SwiftlyButton(
                    modifier = Modifier.fillMaxWidth(),
                    viewState = it,
                    onClick = onCancel
                )
            }
            SwiftlyButton(
                modifier = Modifier.fillMaxWidth(),
                viewState = state.confirmationButton,
                onClick = onConfirm
            )
        }
    }
}

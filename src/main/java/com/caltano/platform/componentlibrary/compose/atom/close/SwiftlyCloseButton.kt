/*
 * Draws a tappable close icon whose tint depends on the button type. The caller's modifier gets
 * padding, a fixed size and a click handler, and that chain is applied directly to the Icon, so
 * the icon itself is the touch target.
 */
package com.caltano.platform.componentlibrary.compose.atom.close

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState

@Composable
public fun SwiftlyCloseButton(modifier: Modifier, state: SwiftlyCloseButtonViewState) {
    // Modifier order matters: clickable comes after padding and size, so taps register only on the
    // sized box inside the padding.
    val buttonModifier = modifier
        .padding(SwiftlySpacing.closeButtonPadding)
        .size(SwiftlySpacing.closeButtonSize)
        .clickable(enabled = true, onClick = state.clickAction)

    val closeIcon = painter(icon = SemanticIcon.Close)
    Icon(
        painter = closeIcon,
        contentDescription = null,
        modifier = buttonModifier,
        tint =
            when (state.buttonType) {
                SwiftlyCloseButtonType.OnLight -> LocalComposeSwiftlyColor.current.accentsPrimary
                SwiftlyCloseButtonType.OnDark -> LocalComposeSwiftlyColor.current.layoutLightbox
            },
    )
}

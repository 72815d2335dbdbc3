/*
 * Draws the "DeepLink" entry of the link-type dropdown, which
 * ComposableSingletonsSwiftlyValtaRiaScreen exposes as deepLinkMenuItem.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle

/**
 * It must be called inside a row because of its RowScope receiver. The body text color comes from
 * the theme's layoutOnSurface at composition time. The menu item padding wraps a text that fills
 * the row's width.
 */
internal val deepLinkLambda: @Composable RowScope.() -> Unit = {
    SwiftlyText(
        text= "DeepLink",
        style= SwiftlyTextStyle(SwiftlyTypography.BodyRegular, LocalComposeSwiftlyColor.current.layoutOnSurface),
        modifier= Modifier.padding(SwiftlySpacing.menuItemPadding).fillMaxWidth(1f),
    )
}

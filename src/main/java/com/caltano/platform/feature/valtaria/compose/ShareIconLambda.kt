/*
 * Supplies the share icon that ComposableSingletonsSwiftlyViewRoutingLinksScreen exposes as
 * shareIcon.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.resources.images.SemanticIcon

/**
 * "Share" is read out by screen readers. The tint is the current top navigation bar action color.
 */
internal val shareIconLambda: @Composable () -> Unit = {
    Icon(
        painter= painter(icon= SemanticIcon.Share),
        contentDescription= "Share",
        tint= LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar,
    )
}

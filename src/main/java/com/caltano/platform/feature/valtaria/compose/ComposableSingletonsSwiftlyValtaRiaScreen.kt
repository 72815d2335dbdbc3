package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Content lambdas for the link type dropdown menu items.
 */
internal object ComposableSingletonsSwiftlyValtaRiaScreen {
    /**
     * Each property aliases a top-level lambda, so both names refer to the same instance.
     */
    val deepLinkMenuItem: @Composable RowScope.() -> Unit = deepLinkLambda
    val appLinkMenuItem: @Composable RowScope.() -> Unit = appLinkLambda
    val oneLinkMenuItem: @Composable RowScope.() -> Unit = oneLinkLambda
}

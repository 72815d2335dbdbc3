package com.caltano.platform.feature.valtaria.compose

import androidx.compose.runtime.Composable

/**
 * Content lambda for the share action icon.
 */
internal object ComposableSingletonsSwiftlyViewRoutingLinksScreen {
    /**
     * Alias of shareIconLambda; edit that lambda to change the icon.
     */
    val shareIcon: @Composable () -> Unit = shareIconLambda
}

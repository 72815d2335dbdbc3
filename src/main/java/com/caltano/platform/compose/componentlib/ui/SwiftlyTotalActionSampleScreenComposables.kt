package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The total action sample screen's content, created once and reused on every composition.
 */
object SwiftlyTotalActionSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = { TotalActionLazyColumnContent() }
}

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The top bar sample screen's content, created once and reused on every composition.
 */
object SwiftlyTopBarSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = { TopBarSampleContent() }
}

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The store locator sample screen's content, created once and reused on every composition.
 */
object SwiftlyStoreLocatorSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = { SwiftlyStoreLocatorSampleContent() }
}

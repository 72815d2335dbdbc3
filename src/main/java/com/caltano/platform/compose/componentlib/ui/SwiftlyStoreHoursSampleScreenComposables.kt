package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The store hours sample screen's content, created once and reused on every composition.
 */
object SwiftlyStoreHoursSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = { SwiftlyStoreHoursSampleContent() }
}

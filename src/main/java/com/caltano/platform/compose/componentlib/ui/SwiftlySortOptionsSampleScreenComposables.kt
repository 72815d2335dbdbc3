package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The sort options sample screen's content, created once and reused on every composition.
 */
object SwiftlySortOptionsSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = { SwiftlySortOptionsSampleContent() }
}

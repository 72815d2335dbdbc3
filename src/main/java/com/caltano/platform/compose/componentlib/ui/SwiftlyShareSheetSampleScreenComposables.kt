package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The share sheet sample screen's content, created once and reused on every composition.
 */
object SwiftlyShareSheetSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = SwiftlyShareSheetSampleComposables.screenContent
}

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The message sample screen's content, created once and reused on every composition.
 */
object SwiftlyMessageSampleScreenComposables {
    @JvmField
    val screenContent: @Composable () -> Unit = { SwiftlyMessageSampleContent()() }
}

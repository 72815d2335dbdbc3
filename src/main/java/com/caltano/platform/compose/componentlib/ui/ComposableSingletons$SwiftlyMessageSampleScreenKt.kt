package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The message sample screen's content, created once and reused on every composition.
 */
@Suppress("ClassName")
object `ComposableSingletons$SwiftlyMessageSampleScreenKt` {
    @JvmField
    val lambda1: @Composable () -> Unit = { SwiftlyMessageSampleScreenLambda1()() }
}

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The top bar sample screen's content, created once and reused on every composition.
 */
@Suppress("ClassName")
object `ComposableSingletons$SwiftlyTopBarSampleScreenKt` {
    @JvmField
    val screenContent: @Composable () -> Unit = { TopBarSampleContent() }
}

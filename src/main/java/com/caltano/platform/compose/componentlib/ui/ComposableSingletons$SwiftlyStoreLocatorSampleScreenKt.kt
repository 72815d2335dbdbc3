package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * The store locator sample screen's content, created once and reused on every composition.
 */
@Suppress("ClassName")
object `ComposableSingletons$SwiftlyStoreLocatorSampleScreenKt` {
    @JvmField
    val screenContent: @Composable () -> Unit = { SwiftlyStoreLocatorSampleLambda1() }
}

/*
 * Wraps the toggle tile sample body once in a composable lambda instance with a fixed key.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val toggleTileLambda1 =
    composableLambdaInstance(-1224974024, false, SwiftlyToggleTileSampleContent.instance)

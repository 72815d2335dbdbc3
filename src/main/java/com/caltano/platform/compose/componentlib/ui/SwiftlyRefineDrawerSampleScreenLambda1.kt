/*
 * Composable lambda with an empty body, so invoking it emits nothing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val SwiftlyRefineDrawerSampleScreenLambda1: @Composable () -> Unit =
    {
    }

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable

/**
 * Content of the Swiftly Logo sample screen.
 */
internal val swiftlyLogoSampleContent: @Composable () -> Unit = {}

package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Both locals are untyped and read as null without a provider.
 */
public val defaultLocal: ProvidableCompositionLocal<Any?> =
    compositionLocalOf { null }

public val countLocal: ProvidableCompositionLocal<Any?> =
        compositionLocalOf { null }

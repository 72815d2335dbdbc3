package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace

/**
 * Untyped, read as null without a provider.
 */
public val defaultLocal: ProvidableCompositionLocal<Any?> =
    compositionLocalOf { null }

/**
 * The visibility space that tracked cards report to: another name of [LocalVisibilitySpace].
 */
public val countLocal: ProvidableCompositionLocal<VisibilitySpace> = LocalVisibilitySpace

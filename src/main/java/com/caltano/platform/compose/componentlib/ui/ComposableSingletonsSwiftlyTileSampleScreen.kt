package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Each sample body is held once at top level, so screens reuse one object instead of building a
 * new lambda on every composition.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda1: @Composable LazyItemScope.() -> Unit = lambda1

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda2: @Composable LazyItemScope.() -> Unit = lambda2

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda3: @Composable LazyItemScope.() -> Unit = lambda3

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda4: @Composable LazyItemScope.() -> Unit = lambda4

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda5: @Composable LazyItemScope.() -> Unit = lambda5

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda6: @Composable LazyItemScope.() -> Unit = SwiftlyTileSampleLambda6.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda7: @Composable LazyItemScope.() -> Unit = SwiftlyTileSampleLambda7.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda8: @Composable LazyGridItemScope.() -> Unit = SwiftlyTileSampleLambda8.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda9: @Composable LazyGridItemScope.() -> Unit = SwiftlyTileSampleLambda9.instance

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda10: @Composable LazyGridItemScope.() -> Unit = lambda10

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda11: @Composable LazyGridItemScope.() -> Unit = lambda11

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda12: @Composable LazyItemScope.() -> Unit = lambda12

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda13: @Composable () -> Unit = lambda13

package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each sample body is wrapped once at top level, so screens reuse one object instead of building a
 * new lambda on every composition. The first argument is the group key, and every key in this file
 * is distinct, so a new entry needs its own. false marks it untracked, which fits bodies that
 * capture nothing.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda1 =
    composableLambdaInstance(1277669739, false, SwiftlyTileSampleLambda1.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda2 =
    composableLambdaInstance(2010084308, false, SwiftlyTileSampleLambda2.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda3 =
    composableLambdaInstance(1122046771, false, SwiftlyTileSampleLambda3.instance)

/**
 * Same pattern as the others; only the line wrapping differs.
 */
@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda4 = composableLambdaInstance(234009234, false, SwiftlyTileSampleLambda4.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda5 =
    composableLambdaInstance(-654028303, false, SwiftlyTileSampleLambda5.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda6 =
    composableLambdaInstance(-1542065840, false, SwiftlyTileSampleLambda6.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda7 =
    composableLambdaInstance(1864863919, false, SwiftlyTileSampleLambda7.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda8 =
    composableLambdaInstance(407236802, false, SwiftlyTileSampleLambda8.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda9 =
    composableLambdaInstance(581577081, false, SwiftlyTileSampleLambda9.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda10 =
    composableLambdaInstance(1676403514, false, SwiftlyTileSampleLambda10.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda11 =
    composableLambdaInstance(-1523737349, false, SwiftlyTileSampleLambda11.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda12 =
    composableLambdaInstance(976826382, false, SwiftlyTileSampleLambda12.instance)

@Suppress("ktlint", "ktlint:standard:backing-property-naming")
internal val tileLambda13 =
    composableLambdaInstance(1081668192, false, SwiftlyTileSampleLambda13.instance)

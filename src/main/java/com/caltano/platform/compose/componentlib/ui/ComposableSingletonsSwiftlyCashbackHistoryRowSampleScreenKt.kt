package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Wraps the cashback history row sample body under its own fixed group key.
 */
object ComposableSingletonsSwiftlyCashbackHistoryRowSampleScreenKt {
    @JvmField
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(
            key = 2089327804,
            tracked = false,
            block =
                ComposableSingletonsSwiftlyCashbackHistoryRowSampleScreenKtLambda11.instance,
        )
}

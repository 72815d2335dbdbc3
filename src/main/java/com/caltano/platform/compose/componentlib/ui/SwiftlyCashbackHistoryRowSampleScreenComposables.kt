/*
 * Exposes the cash-back history row sample as a static ComposableLambda field, built the same way
 * as the cart item wrapper but with its own key.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SwiftlyCashbackHistoryRowSampleScreenComposables {
    @JvmField
    val screenContent: ComposableLambda =
        composableLambdaInstance(
            key = 2089327804,
            tracked = false,
            block =
                SwiftlyCashbackHistoryRowSampleContent.instance,
        )
}

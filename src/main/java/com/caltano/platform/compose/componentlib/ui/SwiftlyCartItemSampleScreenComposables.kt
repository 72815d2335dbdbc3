/*
 * Wraps the cart item sample content in a ComposableLambda with a fixed key and tracking off,
 * exposed to Java as a static field through @JvmField.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SwiftlyCartItemSampleScreenComposables {
    @JvmField
    val screenContent: ComposableLambda =
        composableLambdaInstance(
            key = 1831344982,
            tracked = false,
            block =
                SwiftlyCartItemSampleContent.instance,
        )
}

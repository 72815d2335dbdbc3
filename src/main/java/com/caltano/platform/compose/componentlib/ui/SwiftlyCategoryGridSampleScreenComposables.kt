/*
 * Exposes the category grid sample as a static ComposableLambda field with its own fixed key and
 * tracking turned off, like the other screen wrappers.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SwiftlyCategoryGridSampleScreenComposables {
    @JvmField
    val screenContent: ComposableLambda =
        composableLambdaInstance(
            key = -649383564,
            tracked = false,
            block =
                SwiftlyCategoryGridSampleContent.instance,
        )
}

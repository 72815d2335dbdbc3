/*
 * Returns a lambda with a LazyItemScope receiver, so it must run inside a lazy list item. It emits
 * only a spacer of height SwiftlySpacing.e.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

public fun fixedSizeImageCarouselSampleLambda(): @Composable (LazyItemScope.() -> Unit) =
    @Composable {
        Spacer(modifier = Modifier.height(SwiftlySpacing.e))
    }

/*
 * Supplies a lazy-list item that renders only a blank gap one item-spacing tall.
 */
package com.caltano.platform.compose.loyalty.challenges.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * The LazyItemScope receiver fits item content slots, but the body never uses it.
 */
val ChallengeDetailsLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
}

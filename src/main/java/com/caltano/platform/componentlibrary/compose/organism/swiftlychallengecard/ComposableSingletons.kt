/*
 * Keeps one composable column lambda for a challenge card: brand text, then a spacer as tall as
 * the small and extra-small spacing added together, then title and expiration, each given a
 * fixed-length run of underscores.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * Being an object property, the lambda is built once, and every caller gets that same instance.
 */
object ComposableSingletons {
    // Card column content filled with underscore placeholder text
    val challengeCardColumnLambda: @Composable ColumnScope.() -> Unit = {
        Brand("_".repeat(8), true)
        Spacer(Modifier.height(
            SwiftlySpacing.small
                + SwiftlySpacing.extraSmall))
        Title("_".repeat(20), true)
        ExpirationDefault("_".repeat(14))
    }
}

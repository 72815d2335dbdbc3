/*
 * Holds a shared lazy-list item that adds a vertical gap of the standard item spacing, which the
 * banner list places above its content.
 */
package com.caltano.platform.compose.bannerlist.navigation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

internal val bannerListTopSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier.height(SwiftlySpacing.itemSpacing)
        )
    }

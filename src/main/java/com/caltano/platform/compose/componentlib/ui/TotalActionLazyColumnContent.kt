/*
 * Lists the loaded and skeleton total-action samples in a LazyColumn, separated by the item
 * spacing token, so the two states can be compared one above the other.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

@Composable
internal fun TotalActionLazyColumnContent() {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
    ) {
        item { TotalActionItemContent() }
        item { TotalActionSkeletonItemContent() }
    }
}

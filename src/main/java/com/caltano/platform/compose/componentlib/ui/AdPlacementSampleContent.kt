/*
 * Acts as a lazy-list content builder: invoking it with a LazyListScope adds four rows, each its
 * own item, in a fixed order.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class AdPlacementSampleContent(
    private val state: MutableState<MyAppAdSlotPlacement.State>
) : (LazyListScope) -> Unit {
    @Suppress("DuplicatedCode")
    override fun invoke(scope: LazyListScope) {
        scope.item {
            multipleAdsPreview()
        }
        scope.item {
            singleAdPreview()
        }
        scope.item {
            // Only row that is given the state passed to the constructor.
            adPlacementStateItem(state)
        }
        scope.item {
            skeletonPreview()
        }
    }
}

/*
 * Adds exactly one list item showing the empty cart state, and can be passed wherever a
 * LazyListScope builder lambda is expected.
 */
package com.caltano.platform.compose.cart.cart

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

class EmptyCartListLambda(
    private val emptyState: SwiftlyEmptyStateViewState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            EmptyCartState(emptyState)
        }
    }
}

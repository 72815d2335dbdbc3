/*
 * Builds the filled cart list in a LazyListScope. The editable rows come from the content's
 * editable list state, followed by one item with FilledCartContent; the call order puts that item
 * after the rows.
 */
package com.caltano.platform.compose.cart.cart

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.swiftlyEditableList
import com.caltano.platform.feature.cart.presentation.cart.CartContentViewState

class FilledCartListLambda(
    private val content: CartContentViewState.Content,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.swiftlyEditableList(content.editableListViewState)
        scope.item {
            FilledCartContent(state = content)
        }
    }
}

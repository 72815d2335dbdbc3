/*
 * Holds lazy-list item content that shows the search initial loading placeholder.
 */
package com.caltano.platform.compose.shoppinglist.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val searchInitialLoadingLambda: @Composable LazyItemScope.() -> Unit = {
    SearchInitialLoading()
}

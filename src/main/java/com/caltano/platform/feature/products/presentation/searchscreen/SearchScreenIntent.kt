/*
 * Defines the user actions sent from the search bar: a focus change and a submitted query.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.framework.mvi.Intent

sealed class SearchScreenIntent : Intent {
    internal data class OnSearchFocusChanged(
        val isFocused: Boolean
    ) : SearchScreenIntent()

    internal data class OnSearchPressed(
        val query: String
    ) : SearchScreenIntent()
}

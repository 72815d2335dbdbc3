/*
 * User actions on the search screen: running a query, toggling a flag, hiding results and errors,
 * and opening, dismissing or applying the refine sheet.
 */
package com.caltano.platform.feature.products.presentation.search

import com.caltano.platform.framework.mvi.Intent

public sealed class SearchIntent : Intent {
    public data class OnSearch(val query: String) : SearchIntent()

    public data class OnToggleRowClicked(val flag: Flag, val isChecked: Boolean) : SearchIntent()

    public data object OnHideResultsAndError : SearchIntent()

    public data object OnShowRefineSheetClick : SearchIntent()

    public data object OnRefineSheetDismissed : SearchIntent()

    public data object OnApplyFilters : SearchIntent()
}

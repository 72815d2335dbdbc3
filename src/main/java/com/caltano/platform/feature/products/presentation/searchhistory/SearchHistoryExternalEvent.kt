/*
 * Events sent outward from search history; DidSearch carries the query of a tapped history row.
 */
package com.caltano.platform.feature.products.presentation.searchhistory

import com.caltano.platform.framework.mvi.ExternalEvent

internal sealed class SearchHistoryExternalEvent : ExternalEvent {
    data class DidSearch(
        val query: String,
    ) : SearchHistoryExternalEvent()
}

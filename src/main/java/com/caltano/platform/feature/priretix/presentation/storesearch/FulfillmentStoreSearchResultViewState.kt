/*
 * Public view state for the store search result screen: shared common view state, the content to
 * render, and whether the current location button is shown.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

public data class FulfillmentStoreSearchResultViewState(
    override val commonViewState: CommonViewState,
    public val contentViewState: StoreSearchContentViewState,
    public val showCurrentLocationButton: Boolean,
) : ViewStateCommon<FulfillmentStoreSearchResultViewState>

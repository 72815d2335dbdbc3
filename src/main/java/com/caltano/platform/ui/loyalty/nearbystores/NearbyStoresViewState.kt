/*
 * Describes what the screen renders: a headline, an optional list of location rows and a text for
 * the empty case. These sit beside the shared common and screen view states, which default to
 * fresh instances when not passed.
 */
package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, every nested view state type used here must also be serializable, or
 * compilation fails.
 */
@Serializable
public data class NearbyStoresViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val headline: SwiftlyHeadlineViewState,
    val nearbyStores: List<SwiftlyLocationRowViewState>?,
    val emptyStateTextViewState: SwiftlyTextViewState
) : ScreenViewState<NearbyStoresViewState>

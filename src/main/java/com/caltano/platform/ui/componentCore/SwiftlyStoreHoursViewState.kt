/*
 * Store hours view state, for which Poko derives equals, hashCode and toString from all five
 * constructor properties.
 */
package com.caltano.platform.ui.componentCore

import dev.drewhamilton.poko.Poko

@Poko class SwiftlyStoreHoursViewState(
    override val id: String,
    val swiftlyRowViewState: SwiftlyRowViewState.MultiLineLargeLabel,
    val status: StoreStatus,
    val storeHoursDayInfo: List<StoreHoursDayInfo>,
    val expanded: Boolean,
) : ViewState

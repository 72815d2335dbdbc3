package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

/**
 * The store hours previews' samples: an open and a closed store, collapsed and expanded.
 */
enum class FakeSwiftlyStoreHoursViewState(override val viewState: SwiftlyStoreHoursViewState) : ViewStateFake<SwiftlyStoreHoursViewState> {
    CompactOpen(storeHours("Compact Open", StoreStatus.Open, expanded = false)),
    CompactClosed(storeHours("Compact Closed", StoreStatus.Closed, expanded = false)),
    Open(storeHours("Open", StoreStatus.Open, expanded = true)),
    Closed(storeHours("Closed", StoreStatus.Closed, expanded = true)),
}

private val week = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").mapIndexed { index, day ->
    StoreHoursDayInfo(dayName = day, openingStatus = "7:00 AM - 10:00 PM", isCurrentDay = index == 0)
}

private fun storeHours(id: String, status: StoreStatus, expanded: Boolean) = SwiftlyStoreHoursViewState(
    id = id,
    swiftlyRowViewState = SwiftlyRowViewState.MultiLineLargeLabel(
        id = id,
        labelText = if (status == StoreStatus.Open) "Open" else "Closed",
        labelColor = SemanticColor.LayoutOnSurface,
        subtitleText = "Closes at 10:00 PM",
        showDivider = false,
        tapAction = {},
    ),
    status = status,
    storeHoursDayInfo = week,
    expanded = expanded,
)

package com.caltano.platform.ui.componentCore

/**
 * The StoreHours previews' samples: one entry per sample view state of [FakeStoreHoursViewState].
 */
enum class FakeSwiftlyStoreHoursViewState(override val viewState: SwiftlyStoreHoursViewState) : ViewStateFake<SwiftlyStoreHoursViewState> {
    ExtantCompactOpen(FakeStoreHoursViewState.extantCompactOpen),
    ExtantCompactClosed(FakeStoreHoursViewState.extantCompactClosed),
    ExtantOpen(FakeStoreHoursViewState.extantOpen),
    ExtantClosed(FakeStoreHoursViewState.extantClosed),
    AnnotatedOpen(FakeStoreHoursViewState.annotatedOpen),
    AnnotatedClosed(FakeStoreHoursViewState.annotatedClosed),
}

package com.caltano.platform.ui.componentCore

object FakeVisibilityTrackerViewState {
    /**
     * The empty id gives the id "Fifty Percent " with a trailing space.
     */
    private val fiftyPercent = fiftyPercentNotifyOnChange("")

    fun fiftyPercentNotifyOnChange(detailViewId: String) = SwiftlyVisibilityTrackerViewState(
        id = "Fifty Percent $detailViewId",
        minimumVisibilityPercentage = 0.5f,
        notifyOnlyWhenVisibilityChanges = true,
        onVisibilityChanged = { _, _ -> },
    )
}

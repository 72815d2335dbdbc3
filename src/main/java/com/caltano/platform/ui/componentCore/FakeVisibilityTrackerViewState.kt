package com.caltano.platform.ui.componentCore

object FakeVisibilityTrackerViewState {
    /**
     * The empty id gives the testTag "Fifty Percent " with a trailing space.
     */
    private val fiftyPercent = fiftyPercentNotifyOnChange("")

    fun fiftyPercentNotifyOnChange(id: String) = SwiftlyVisibilityTrackerViewState(
        testTag = "Fifty Percent $id",
        threshold = 0.5f,
        notifyOnChange = true,
        onNonDefaultVisibility = {},
    )
}

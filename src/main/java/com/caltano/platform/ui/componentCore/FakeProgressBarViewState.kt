package com.caltano.platform.ui.componentCore

/**
 * A sample progress bar for the fakes of the components that hold one.
 */
object FakeProgressBarViewState {
    @JvmField
    val progressBar = SwiftlyProgressBarViewState(
        id = "Progress Bar",
        currentProgressText = "10",
        totalProgressText = "/$30",
        progress = 0.33f,
        sizeType = SwiftlyProgressBarSizeType.Thin,
        textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
    )
}

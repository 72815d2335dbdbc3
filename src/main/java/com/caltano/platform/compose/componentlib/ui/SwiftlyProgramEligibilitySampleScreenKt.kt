package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyprogrameligibility.SwiftlyProgramEligibility
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgramEligibilityViewState

/**
 * Every entry uses an empty remote URL, so the five entries differ only by description. The third
 * description is by far the longest, and repeated words like SNAP and EBT show up across several
 * entries.
 */
internal val swiftlyProgramEligibilitySample: @Composable () -> Unit = {
    SwiftlyProgramEligibility(
        viewState = SwiftlyProgramEligibilityViewState(
            eligibleFor = listOf(
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    image = SwiftlyImageSource.Remote(url = ""),
                    description = "HSA",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    image = SwiftlyImageSource.Remote(url = ""),
                    description = "FSA",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    image = SwiftlyImageSource.Remote(url = ""),
                    description = "SNAP EBT HSA FSASNAP",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    image = SwiftlyImageSource.Remote(url = ""),
                    description = "SNAP EBT",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    image = SwiftlyImageSource.Remote(url = ""),
                    description = "EBT",
                ),
            ),
        ),
        null,
    )
}

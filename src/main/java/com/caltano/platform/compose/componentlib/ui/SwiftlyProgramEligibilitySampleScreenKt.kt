/*
 * Provides a composable sample that renders the program eligibility component with a fixed list of
 * five entries. Each entry pairs a remote image source with a title. The list is passed in the
 * order written, so the entries appear in that order. The third title is longer than the others
 * and repeats several of the shorter labels, which gives the component a longer label to lay out
 * beside the short ones.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyprogrameligibility.SwiftlyProgramEligibility
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgramEligibilityViewState

/**
 * A new view state and new entry objects are built each time this lambda runs, since nothing here
 * remembers them.
 */
internal val swiftlyProgramEligibilitySample: @Composable () -> Unit = {
    SwiftlyProgramEligibility(
        state = SwiftlyProgramEligibilityViewState(
            eligibleFor = listOf(
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    imageSource = SwiftlyImageSource.Remote(urlString = ""),
                    titleText = "HSA",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    imageSource = SwiftlyImageSource.Remote(urlString = ""),
                    titleText = "FSA",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    imageSource = SwiftlyImageSource.Remote(urlString = ""),
                    titleText = "SNAP EBT HSA FSASNAP",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    imageSource = SwiftlyImageSource.Remote(urlString = ""),
                    titleText = "SNAP EBT",
                ),
                SwiftlyProgramEligibilityViewState.EligibleForViewState(
                    imageSource = SwiftlyImageSource.Remote(urlString = ""),
                    titleText = "EBT",
                ),
            ),
        ),
    )
}

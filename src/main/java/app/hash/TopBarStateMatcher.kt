package app.hash

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Minimal top-bar view-state equality check.
 */
object TopBarStateMatcher {
    /** Bits of [defaultsMask] pick which constructor arguments fall back to their defaults. */
    @JvmStatic
    fun matchesViewState(
        state: SwiftlyTopBarViewState,
        drawLogo: Boolean,
        defaultsMask: Int,
        marker: DefaultConstructorMarker?,
        commonScreenViewState: CommonScreenViewState,
    ): Boolean {
        // Bit 0 set leaves topBarViewState at its default and bit 1 set leaves drawLogo at its
        // default. Higher bits are ignored, so mask 2 keeps state but defaults drawLogo.
        val expected = when (defaultsMask and 3) {
            0 -> CommonScreenViewState(topBarViewState = state, pullToRefreshEnabled = drawLogo)
            1 -> CommonScreenViewState(pullToRefreshEnabled = drawLogo)
            2 -> CommonScreenViewState(topBarViewState = state)
            else -> CommonScreenViewState()
        }
        return commonScreenViewState == expected
    }
}

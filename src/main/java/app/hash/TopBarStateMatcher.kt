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
        pullToRefreshEnabled: Boolean,
        defaultsMask: Int,
        marker: DefaultConstructorMarker?,
        commonScreenViewState: CommonScreenViewState,
    ): Boolean {
        // Bit 0 set leaves topBarViewState at its default and bit 1 set pullToRefreshEnabled.
        // Higher bits are ignored, so mask 2 keeps state but defaults pullToRefreshEnabled.
        val expected = when (defaultsMask and 3) {
            0 -> CommonScreenViewState(topBarViewState = state, pullToRefreshEnabled = pullToRefreshEnabled)
            1 -> CommonScreenViewState(pullToRefreshEnabled = pullToRefreshEnabled)
            2 -> CommonScreenViewState(topBarViewState = state)
            else -> CommonScreenViewState()
        }
        return commonScreenViewState == expected
    }
}

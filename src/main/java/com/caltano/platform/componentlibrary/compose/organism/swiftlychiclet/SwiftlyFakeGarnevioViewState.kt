/*
 * Supplies Compose previews for SwiftlyGarnevio by implementing ComposableViewStateFake. The
 * framework reads allViewStateFakes to get one labelled view state per fake entry, then calls
 * RenderPreview with each one. Fill-style states are wrapped in a fixed-size box so they have a
 * height to fill.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview
import com.caltano.platform.ui.componentCore.FakeSwiftlyGarnevioViewState
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioVerticalConstraintStyle
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState
import com.caltano.platform.ui.componentCore.ViewStateFake

internal class SwiftlyFakeGarnevioViewState : ComposableViewStateFake<SwiftlyGarnevioViewState, FakeSwiftlyGarnevioViewState> {

    @Composable
    override fun RenderPreview(fake: ViewStateFake<SwiftlyGarnevioViewState>) {
        // This cast throws ClassCastException if the fake holds any other view state type. The
        // later branches cast the same value again rather than reuse this one.
        val viewState = fake.viewState as SwiftlyGarnevioViewState

        // A Fill garnevio stretches to its parent's height, so the preview gives it a 250dp-tall,
        // full-width box to fill.
        if (viewState.verticalConstraintStyle == SwiftlyGarnevioVerticalConstraintStyle.Fill) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
            ) {
                SwiftlyGarnevio(fake.viewState as SwiftlyGarnevioViewState)
            }
        } else {
            // Non-Fill styles size themselves, so they are rendered with no wrapping box.
            SwiftlyGarnevio(fake.viewState as SwiftlyGarnevioViewState)
        }
    }

    /**
     * Gives one preview per FakeSwiftlyGarnevioViewState entry, labelled with that entry's name.
     */
    override val allViewStateFakes: List<ViewStateForPreview<SwiftlyGarnevioViewState>>
        get() = FakeSwiftlyGarnevioViewState.entries.map { ViewStateForPreview(it.name, it) }
}

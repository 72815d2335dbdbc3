/*
 * Supplies the preview gallery for background view states. It renders one text label per fake
 * state, decorated with swiftlyBackground. allViewStateFakes lists each
 * FakeSwiftlyBackgroundViewState entry under its name. RenderPreview receives one of those entries
 * and maps it to the state it applies.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake
import com.caltano.platform.componentlibrary.compose.util.ViewStateForPreview
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.FakeSwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.ViewStateFake
import java.util.UUID

class SwiftlyFakeBackgroundViewState : ComposableViewStateFake<SwiftlyBackgroundViewState, FakeSwiftlyBackgroundViewState> {

    @Composable
    override fun RenderPreview(fakeViewState: ViewStateFake<SwiftlyBackgroundViewState>) {
        // The Optional fake stands for an absent background. It passes null, so swiftlyBackground
        // leaves the modifier unchanged and the label renders bare.
        val viewState = if (fakeViewState == FakeSwiftlyBackgroundViewState.Optional) {
            null
        } else {
            fakeViewState.viewState as SwiftlyBackgroundViewState
        }
        SwiftlyText(
            state = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = (fakeViewState.viewState as SwiftlyBackgroundViewState).id.asSemanticText(),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
                false
            ),
            modifier = Modifier
                .swiftlyBackground(viewState)
                .padding(SwiftlySpacing.contentPadding)
        )
    }

    /**
     * Builds a new list on every read, with one preview per enum entry in declaration order, named
     * after the entry.
     */
    override val allViewStateFakes: ArrayList<ViewStateForPreview<SwiftlyBackgroundViewState>>
        get() {
            val viewStates = arrayListOf<ViewStateForPreview<SwiftlyBackgroundViewState>>()
            FakeSwiftlyBackgroundViewState.entries.forEach { fakeViewState ->
                viewStates.add(
                    ViewStateForPreview(
                        name = fakeViewState.name,
                        viewState = fakeViewState
                    )
                )
            }
            return viewStates
        }
}

package app.ui.zoom

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

internal class OffsetTranslationLayerBlock(private val offsetState: MutableState<Offset>,
                                  private val zoomState: MutableFloatState
) : Function1<GraphicsLayerScope, Unit> {


    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Apply transformations to the component
        graphicsLayerScope.apply {
            // Translate the composable based
            // on the dragged position
            translationX = -offsetState.value.x * zoomState.floatValue
            translationY = -offsetState.value.y * zoomState.floatValue
            // Scale the content by the zoom factor
            scaleX = zoomState.floatValue
            scaleY = zoomState.floatValue
            // Override default transform origin and configure to
            // the top left
            transformOrigin = TransformOrigin(0f, 0f)
        }
    }

}

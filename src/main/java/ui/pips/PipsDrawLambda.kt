/*
 * Draws one circle for each page of a pips indicator. Each circle takes its color, radius and
 * center from the controller's animated values at that page's index.
 */
package ui.pips

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.IndicatorController
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState

internal class PipsDrawLambda(
    private val viewState: SwiftlyPipsViewState,
    private val controller: IndicatorController,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            (0..<viewState.pageCount).forEach {
                // Each animated list needs at least pageCount entries, or the indexing throws; for
                // example, pageCount 3 draws the entries at indices 0, 1 and 2.
                drawCircle(
                    color = controller.animatedColors[it].value,
                    radius = controller.animatedSizes[it].value,
                    center = controller.animatedOffsets[it].value,
                )
            }
        }
    }
}

/*
 * Measure policy that lays out a single child only when the incoming height is bounded, sizing
 * itself to that child; under an unbounded height it reports a zero size.
 */
package app.borders

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ConstrainedMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
  override fun invoke(
    it: MeasureScope,
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // Int.MAX_VALUE marks an unbounded max height, as under a vertical scroll. In that case the
    // child is never measured or placed, so it shows nothing and takes no space.
    return if (constraints.maxHeight == Int.MAX_VALUE) {
      it.layout(0, 0) {}
    } else {
      val placeable: Placeable = measurable.measure(constraints)
      // The child is placed at the layout origin with no offset.
      it.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
  }
}

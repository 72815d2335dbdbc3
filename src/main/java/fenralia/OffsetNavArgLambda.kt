/*
 * Implements a one-argument callback whose branch is fixed by selector. Selector 0 turns the
 * swipeable state's current offset into a horizontal IntOffset. Any other value configures a
 * navigation argument from the start event. The payload and argument must match the chosen branch,
 * or the cast throws ClassCastException.
 */
package fenralia

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent.FlyerFullscreenStartEvent
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class OffsetNavArgLambda(private val payload:Any, private val selector: Int) : Function1<Any, Any> {
  override fun invoke(p1: Any): Any {
    return when(selector) {
      0 -> {
        val it = p1 as Density
        // The x value is the swipe offset rounded to the nearest whole pixel, so 12.6f gives 13.
        // The y value stays 0, so the content moves only horizontally.
        IntOffset((payload as SwipeableState<*>).offset.value.roundToInt(), 0)
      }
      else -> {
        // The argument is made a nullable string whose default is the event's coupon id.
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.StringType
        builder.nullable = true
        (payload as FlyerFullscreenStartEvent).couponId.also {
          builder.defaultValue = it
        }
        Unit
      }
    }
  }
}

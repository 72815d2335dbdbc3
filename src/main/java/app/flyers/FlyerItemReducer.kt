/*
 * Returns a copy of fullscreen flyer state with the captured item recorded as tapped and
 * tapTargetIdArg cleared, keeping the other fields.
 */
package app.flyers

import com.caltano.platform.domain.flyers.model.FlyerItem
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState

public class FlyerItemReducer(
  public val item: FlyerItem,
) : Function1<FullscreenFlyerModelState, FullscreenFlyerModelState> {
  public override fun invoke(it: FullscreenFlyerModelState): FullscreenFlyerModelState = it.copy(tappedOfferItem = item,
      tapTargetIdArg = null)
}

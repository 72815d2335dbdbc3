/*
 * Returns a copy of fullscreen flyer state with only pageNumber replaced by the constructor value.
 */
package app.flyers

import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState

public class FlyerPageIndexCopier(
  public val pageNumber: Int,
) : Function1<FullscreenFlyerModelState, FullscreenFlyerModelState> {
  /**
   * Same update as FlyerPageIndexReducer: pageNumber takes pageNumber unchanged.
   */
  public override fun invoke(it: FullscreenFlyerModelState): FullscreenFlyerModelState = it.copy(pageNumber = pageNumber)
}

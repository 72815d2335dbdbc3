package app.flyers

import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState

public class FlyerPageIndexReducer(
  public val pageNumber: Int,
) : Function1<FullscreenFlyerModelState, FullscreenFlyerModelState> {
  /**
   * pageNumber is stored as given, with no range check against totalPages.
   */
  public override fun invoke(it: FullscreenFlyerModelState): FullscreenFlyerModelState = it.copy(pageNumber = pageNumber)
}

package app.flyers

import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState

public class FlyerPageIndexCopier(
  public val `$entry`: Int,
) : Function1<FullscreenFlyerModelState, FullscreenFlyerModelState> {
  /**
   * Same update as FlyerPageIndexReducer: pageNumber takes `$entry` unchanged.
   */
  public override fun invoke(it: FullscreenFlyerModelState): FullscreenFlyerModelState = it.copy(pageNumber = `$entry`)
}

/*
 * Runs one of four unrelated callbacks chosen by variant: clearing flyerPage in fullscreen flyer
 * state, registering view model factories on a Koin module, logging a tap, or passing a Boolean to
 * the loaded toggle's value-change handler. Each branch casts its input to the type it expects, so
 * callers must pass input that matches the variant.
 */
package app.flyers

import app.componentlibrary.koin.LanraRioDemoViewModelFactory
import app.componentlibrary.koin.ScreenViewModelFactory
import app.componentlibrary.koin.ShareSheetCategoriesViewModelFactory
import com.caltano.platform.feature.componentlibrary.presentation.ComponentLibraryHomeViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.ShareSheetDemoViewModelAndroid
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.util.logger
import org.koin.core.module.Module

public class ComponentLibraryKoinModule(
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects which callback runs.
  public override fun invoke(input: Any?): Any? = when (variant) {
    0 -> (input as FullscreenFlyerModelState).copy(flyerPage = null)
    1 -> {
      val module = input as Module
      // Each factory definition builds a new delegate each time it resolves, passes the scope and
      // parameters to it, and casts the untyped result to the bound view model type.
      module.factory<ComponentLibraryHomeViewModelAndroid> { ScreenViewModelFactory(0)(this, it) as ComponentLibraryHomeViewModelAndroid }
      module.factory<ShareSheetDemoViewModelAndroid> { ShareSheetCategoriesViewModelFactory(0)(this, it) as ShareSheetDemoViewModelAndroid }
      module.factory<LanraRioDemoViewModelAndroid> { LanraRioDemoViewModelFactory()(this, it) as LanraRioDemoViewModelAndroid }
      Unit
    }
    2 -> {
      // The cast only checks that the input is a string; the string itself is not logged.
      input as String
      logger.d { "did tap" }
      Unit
    }
    else -> SwiftlyToggleViewState.Loaded.onValueChanged(input as Boolean)
  }
}

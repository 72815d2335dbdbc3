/*
 * Renders the logo twice, once for each of two logo types, so they can be compared on a sample
 * screen.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState

internal object ComposableSingletonsSwiftlyLogoSampleScreenKt {
  /**
   * Both logos are emitted with no wrapping layout, so their arrangement comes from wherever the
   * lambda is called.
   */
  public val logoSamples: @Composable () -> Unit = {
      SwiftlyLogo(SwiftlyLogoViewState(logoType = SwiftlyLogoType.Standard))
      SwiftlyLogo(SwiftlyLogoViewState(logoType = SwiftlyLogoType.Large))
  }
}

/*
 * Function taking a Composer and an unused int that delegates to headlineIconContent with the
 * captured flags and icon view state, returning that call's result rather than Unit.
 */
package app.ui.headline;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;

import kotlin.jvm.functions.Function2;

public final class HeadlineIconContent implements Function2 {

  public final SwiftlyIconViewState iconState;

  public final int changedFlags;
  public HeadlineIconContent(SwiftlyIconViewState swiftlyIconViewState, int changedFlags) {
    this.iconState = swiftlyIconViewState;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    SwiftlyIconViewState swiftlyIconViewState = this.iconState;
    int flags = changedFlags;
    // The argument order differs from the constructor: flags first, then the composer, then the
    // icon state.
    return SwiftlyHeadlineKt.headlineIconContent(flags, composer, swiftlyIconViewState);
  }
}

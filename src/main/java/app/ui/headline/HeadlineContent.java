/*
 * Two-argument function that, given a Composer, returns whatever headlineContent yields for the
 * captured flags; its int argument is unboxed and ignored.
 */
package app.ui.headline;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;

import kotlin.jvm.functions.Function2;

public final class HeadlineContent implements Function2 {

  public final int changedFlags;
  public HeadlineContent(int changedFlags) {
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    int flags = changedFlags;
    // Unlike the preview and composable wrappers, the flags are passed as captured, without
    // updateChangedFlags.
    return SwiftlyHeadlineKt.headlineContent(flags, composer);
  }
}

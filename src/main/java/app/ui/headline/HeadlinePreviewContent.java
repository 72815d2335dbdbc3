/*
 * Function taking a Composer and an unused int that draws the headline preview and returns Unit.
 */
package app.ui.headline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlinePreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlinePreviewContent implements Function2 {

  public final int changedFlags;
  public HeadlinePreviewContent(int changedFlags) {
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    // ORing in 1 means captured flags of 0 reach the preview as updateChangedFlags(1); the int
    // passed to invoke plays no part.
    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    SwiftlyHeadlinePreviewKt.SwiftlyHeadlinePreview(iUpdateChangedFlags, composer);
    return Unit.INSTANCE;
  }
}

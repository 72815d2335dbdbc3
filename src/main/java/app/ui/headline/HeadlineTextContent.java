/*
 * Function taking a Composer and an unused int that delegates to headlineTextContent with the
 * captured flags and text view state, and returns that call's result.
 */
package app.ui.headline;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class HeadlineTextContent implements Function2 {

  public final SwiftlyTextViewState state;

  public final int changedFlags;
  public HeadlineTextContent(SwiftlyTextViewState swiftlyTextViewState, int changedFlags) {
    this.state = swiftlyTextViewState;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    SwiftlyTextViewState swiftlyTextViewState = this.state;
    int flags = changedFlags;
    // Flags are forwarded unchanged, with no updateChangedFlags step, ahead of the composer and
    // the state.
    return SwiftlyHeadlineKt.headlineTextContent(flags, composer, swiftlyTextViewState);
  }
}

/*
 * Same shape as the text wrapper, but it calls headlineTextStateContent, placing the composer
 * between the captured flags and text view state, and returns that call's result.
 */
package app.ui.headline;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class HeadlineTextStateContent implements Function2 {

  public final SwiftlyTextViewState textState;

  public final int changedFlags;
  public HeadlineTextStateContent(SwiftlyTextViewState swiftlyTextViewState, int changedFlags) {
    this.textState = swiftlyTextViewState;
    this.changedFlags = changedFlags;
  }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        SwiftlyTextViewState swiftlyTextViewState = this.textState;
        int flags = changedFlags;
        return SwiftlyHeadlineKt.headlineTextStateContent(flags, composer, swiftlyTextViewState);
    }
}

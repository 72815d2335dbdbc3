/*
 * Two-argument function that, given a Composer, renders the headline composable with the captured
 * view state, modifier and flags, then returns Unit.
 */
package app.ui.headline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineComposable implements Function2 {

  public final Modifier modifier;

  public final int changedFlags;

  public final SwiftlyHeadlineViewState headlineState;

  public final int extraFlags;
  public HeadlineComposable(SwiftlyHeadlineViewState swiftlyHeadlineViewState, Modifier modifier, int changedFlags, int extraFlags) {
    this.headlineState = swiftlyHeadlineViewState;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The int second argument is unboxed and then discarded; only the flags captured at
    // construction are used.
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    SwiftlyHeadlineViewState swiftlyHeadlineViewState = this.headlineState;
    // The value 1 is ORed in before updateChangedFlags, so a captured mask of 0 is passed on as
    // updateChangedFlags(1), and a mask of 6 as updateChangedFlags(7).
    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    Modifier modifier = this.modifier;
    int extraFlags = this.extraFlags;
    // extraFlags goes through unchanged as the last argument.
    SwiftlyHeadlineKt.SwiftlyHeadline(swiftlyHeadlineViewState, modifier, composer, iUpdateChangedFlags, extraFlags);
    return Unit.INSTANCE;
  }
}

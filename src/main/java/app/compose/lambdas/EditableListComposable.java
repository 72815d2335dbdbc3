/*
 * Two-argument function that reruns SwiftlyEditableList with the captured modifier, view state and
 * two flag ints. It takes the Composer from its first argument and ignores the second.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditableListComposable implements Function2 {
   public final Modifier modifier;
   public final SwiftlyEditableListViewState viewState;
   public final int changedFlags;
   public final int defaultFlags;

   public EditableListComposable(Modifier modifier, SwiftlyEditableListViewState viewState, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.viewState = viewState;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the changed flags get the lowest bit set and pass through updateChangedFlags. The
      // default flags are forwarded exactly as captured.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SwiftlyEditableListKt.SwiftlyEditableList(this.modifier, this.viewState, (Composer)composer, updatedFlags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}

/*
 * Two-argument function that forwards the captured view state and flags, with the Composer from
 * its first argument, to SwiftlyEditableListKt.editableItemsUpdate$lambda$0 and returns its
 * result.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;

import kotlin.jvm.functions.Function2;

public final class EditableListViewStateComposable implements Function2 {
   public final SwiftlyEditableListViewState viewState;
   public final int changedFlags;

   public EditableListViewStateComposable(SwiftlyEditableListViewState viewState, int changedFlags) {
      this.viewState = viewState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags go through unmodified, without the lowest-bit update that the rerun wrappers
      // apply, and the second argument is ignored.
      return SwiftlyEditableListKt.editableItemsUpdate$lambda$0(this.changedFlags, (Composer)composer, this.viewState);
   }
}

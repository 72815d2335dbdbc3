/*
 * Two-argument function that reruns SwiftlyEditableListPreview with the captured flags, taking the
 * Composer from its first argument.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditableListPreviewComposable implements Function2 {
   public final int changedFlags;

   public EditableListPreviewComposable(int changedFlags) {
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Sets the lowest bit before updateChangedFlags. This callee takes the flags before the
      // Composer, the reverse of the other rerun wrappers here.
      SwiftlyEditableListPreviewKt.SwiftlyEditableListPreview(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
            (Composer)composer);
      return Unit.INSTANCE;
   }
}

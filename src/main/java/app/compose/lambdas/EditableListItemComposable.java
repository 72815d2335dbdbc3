/*
 * Two-argument function that captures an item id, the list view state, an expanded-state holder,
 * an offset, a content lambda and a position. Each call forwards all of them, with the Composer
 * from its first argument, to SwiftlyEditableListKt.swipeableRowUpdate$lambda$0 and returns that
 * call's result.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;

import kotlin.jvm.functions.Function2;

public final class EditableListItemComposable implements Function2 {
   public final String itemId;
   public final SwiftlyEditableListViewState viewState;
   public final MutableState expandedState;
   public final float offset;
   public final ComposableLambdaImpl content;
   public final int position;

   public EditableListItemComposable(String itemId, SwiftlyEditableListViewState viewState, MutableState expandedState, float offset, ComposableLambdaImpl content, int position) {
      this.itemId = itemId;
      this.viewState = viewState;
      this.expandedState = expandedState;
      this.offset = offset;
      this.content = content;
      this.position = position;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument is ignored. The argument order here differs from the field order and
      // must match the callee's parameter list if either one is edited.
      return SwiftlyEditableListKt.swipeableRowUpdate$lambda$0(this.offset, this.position, (Composer)composer, this.expandedState, this.content, this.viewState, this.itemId);
   }
}

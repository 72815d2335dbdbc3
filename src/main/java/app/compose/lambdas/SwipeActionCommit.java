/*
 * No-argument callback that closes a swiped row and then runs the row's action. It clears the
 * swiped flag, returns the offset to zero, and invokes the view state's action with the captured
 * item key and the view state's id.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeActionCommit implements Function0 {
   public final SwiftlySwipeActionViewState viewState;
   public final String itemKey;
   public final MutableState swipedState;
   public final SnapshotMutableFloatStateImpl offsetState;

   public SwipeActionCommit(SwiftlySwipeActionViewState viewState, String itemKey, MutableState swipedState, SnapshotMutableFloatStateImpl offsetState) {
      this.viewState = viewState;
      this.itemKey = itemKey;
      this.swipedState = swipedState;
      this.offsetState = offsetState;
   }

   @Override
   public final Object invoke() {
      Boolean notSwiped = false;
      // Both state holders are reset before the action runs, so the row is already closed even if
      // the action throws.
      this.swipedState.setValue(notSwiped);
      this.offsetState.setFloatValue(0.0F);
      this.viewState.getAction().invoke(this.itemKey, this.viewState.getId());
      return Unit.INSTANCE;
   }
}

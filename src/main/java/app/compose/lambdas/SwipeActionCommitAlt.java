/*
 * No-argument callback whose body matches SwipeActionCommit. It resets the swiped flag to false
 * and the offset to zero, then calls the view state's action with the captured item key and the
 * view state's id.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeActionCommitAlt implements Function0 {
   public final SwiftlySwipeActionViewState viewState;
   public final String itemKey;
   public final MutableState swipedState;
   public final SnapshotMutableFloatStateImpl offsetState;

   public SwipeActionCommitAlt(SwiftlySwipeActionViewState viewState, String itemKey, MutableState swipedState, SnapshotMutableFloatStateImpl offsetState) {
      this.viewState = viewState;
      this.itemKey = itemKey;
      this.swipedState = swipedState;
      this.offsetState = offsetState;
   }

   @Override
   public final Object invoke() {
      Boolean notSwiped = false;
      // The reset comes first, so the row stays closed even when the action below throws.
      this.swipedState.setValue(notSwiped);
      this.offsetState.setFloatValue(0.0F);
      this.viewState.getAction().invoke(this.itemKey, this.viewState.getId());
      return Unit.INSTANCE;
   }
}

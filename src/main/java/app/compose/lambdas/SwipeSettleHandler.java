/*
 * No-argument callback that settles a swipeable row's offset state from an open flag and the
 * widths held in the left and right int states. Each case hands the offset state and a target
 * value to SwiftlyEditableListKt._access$SwipeableRow_hGBTI10$lambda$23.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeSettleHandler implements Function0 {
   public final MutableState openState;
   public final SnapshotMutableFloatStateImpl offsetState;
   public final SnapshotMutableIntStateImpl leftWidthState;
   public final SnapshotMutableIntStateImpl rightWidthState;

   public SwipeSettleHandler(MutableState openState, SnapshotMutableFloatStateImpl offsetState, SnapshotMutableIntStateImpl leftWidthState, SnapshotMutableIntStateImpl rightWidthState) {
      this.openState = openState;
      this.offsetState = offsetState;
      this.leftWidthState = leftWidthState;
      this.rightWidthState = rightWidthState;
   }

   @Override
   public final Object invoke() {
      // Snaps an open row to the side it was dragged towards, or back to zero when closed
      if ((Boolean)this.openState.getValue()) {
         // An open row whose offset is exactly 0.0 matches neither branch, so nothing is passed
         // on.
         if (this.offsetState.getFloatValue() > 0.0F) {
            // A positive offset targets the left width; for example, offset 12.5 with left width
            // 80 gives target 80.0.
            SwiftlyEditableListKt._access$SwipeableRow_hGBTI10$lambda$23(this.offsetState, this.leftWidthState.getIntValue());
         } else if (this.offsetState.getFloatValue() < 0.0F) {
            // A negative offset targets the negated right width; for example, offset -3.0 with
            // right width 96 gives target -96.0.
            SwiftlyEditableListKt._access$SwipeableRow_hGBTI10$lambda$23(this.offsetState, -(float)this.rightWidthState.getIntValue());
         }
      } else {
         // A closed row always targets 0.0, whatever the current offset or widths are.
         SwiftlyEditableListKt._access$SwipeableRow_hGBTI10$lambda$23(this.offsetState, 0.0F);
      }

      return Unit.INSTANCE;
   }
}

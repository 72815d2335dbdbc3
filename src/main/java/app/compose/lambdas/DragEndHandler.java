/*
 * No-argument callback that finishes a drag in an editable list. It reads the item's current
 * position from the captured key and view state, along with the float offset and the stored
 * positions map. It then computes a target position with calculateFinalPosition over the items of
 * whichever of the three view-state variants is present. The move is reported as from-position and
 * target through the view state's onOrderChanged callback when one is set. Finally it zeroes the
 * offset and clears the dragging flag.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DragEndHandler implements Function0 {
   public final String itemKey;
   public final SwiftlyEditableListViewState viewState;
   public final MutableState positionsMap;
   public final SnapshotMutableFloatStateImpl offsetState;
   public final MutableState draggingState;

   public DragEndHandler(String itemKey, SwiftlyEditableListViewState viewState, MutableState positionsMap, SnapshotMutableFloatStateImpl offsetState, MutableState draggingState) {
      this.itemKey = itemKey;
      this.viewState = viewState;
      this.positionsMap = positionsMap;
      this.offsetState = offsetState;
      this.draggingState = draggingState;
   }

   @Override
   public final Object invoke() {
      int position = SwiftlyEditableListKt._access$itemPosition(this.itemKey, this.viewState);
      // The offset is copied into a local here, so the reset further down cannot change the value
      // used for the target position.
      float offset = this.offsetState.getFloatValue();
      Map positions = (Map)this.positionsMap.getValue();
      int finalPosition;
      // The branches pass the same arguments and differ only in which variant's item list they
      // read. Any other variant throws NoWhenBranchMatchedException, so the state reset below is
      // skipped.
      if (this.viewState instanceof SwiftlyEditableListViewState.Cart) {
         finalPosition = SwiftlyEditableListKt.calculateFinalPosition(CollectionsKt.p0((Iterable)((SwiftlyEditableListViewState.Cart)this.viewState).getItems()), offset, position, positions);
      } else if (this.viewState instanceof SwiftlyEditableListViewState.OldShoppingList) {
         finalPosition = SwiftlyEditableListKt.calculateFinalPosition(CollectionsKt.p0((Iterable)((SwiftlyEditableListViewState.OldShoppingList)this.viewState).getItems()), offset, position, positions);
      } else {
         if (!(this.viewState instanceof SwiftlyEditableListViewState.ShoppingList)) {
            throw new NoWhenBranchMatchedException();
         }

         finalPosition = SwiftlyEditableListKt.calculateFinalPosition(CollectionsKt.p0((Iterable)((SwiftlyEditableListViewState.ShoppingList)this.viewState).getItems()), offset, position, positions);
      }

      // The callback is optional. When it is null, the computed target is dropped, but the reset
      // below still runs.
      Function2 onOrderChanged = this.viewState.getOnOrderChanged();
      if (onOrderChanged != null) {
         Integer fromPosition = position;
         onOrderChanged.invoke(fromPosition, finalPosition);
      }

      // Zeroing the offset and clearing the dragging flag end the drag whether or not a callback
      // was set.
      this.offsetState.setFloatValue(0.0F);
      this.draggingState.setValue(false);
      return Unit.INSTANCE;
   }
}

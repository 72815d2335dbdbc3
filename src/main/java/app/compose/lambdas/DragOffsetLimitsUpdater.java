/*
 * One-argument callback that marks the item as dragging and then recomputes its drag limits. It
 * looks up the item's position from the captured key and view state, reads the stored positions
 * map, and stores in limitsState what calculateOffsetLimits returns for that position, the current
 * variant's items and the map. The argument it receives is ignored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DragOffsetLimitsUpdater implements Function1 {
   public final String itemKey;
   public final SwiftlyEditableListViewState viewState;
   public final MutableState positionsMap;
   public final MutableState draggingState;
   public final MutableState limitsState;

   public DragOffsetLimitsUpdater(String itemKey, SwiftlyEditableListViewState viewState, MutableState positionsMap, MutableState draggingState, MutableState limitsState) {
      this.itemKey = itemKey;
      this.viewState = viewState;
      this.positionsMap = positionsMap;
      this.draggingState = draggingState;
      this.limitsState = limitsState;
   }

   @Override
   public final Object invoke(Object offset) {
      // The dragging flag is set before anything else, so it is already true even if the lookups
      // or the calculation below throw.
      this.draggingState.setValue(true);
      int position = SwiftlyEditableListKt._access$itemPosition(this.itemKey, this.viewState);
      Map positions = (Map)this.positionsMap.getValue();
      // The three branches differ only in which variant's item list they read. An unlisted variant
      // throws NoWhenBranchMatchedException and leaves limitsState holding its previous value.
      if (this.viewState instanceof SwiftlyEditableListViewState.Cart) {
         this.limitsState.setValue(SwiftlyEditableListKt.calculateOffsetLimits(position, CollectionsKt.p0((Iterable)((SwiftlyEditableListViewState.Cart)this.viewState).getItems()), positions));
      } else if (this.viewState instanceof SwiftlyEditableListViewState.OldShoppingList) {
         this.limitsState.setValue(SwiftlyEditableListKt.calculateOffsetLimits(position, CollectionsKt.p0((Iterable)((SwiftlyEditableListViewState.OldShoppingList)this.viewState).getItems()), positions));
      } else {
         if (!(this.viewState instanceof SwiftlyEditableListViewState.ShoppingList)) {
            throw new NoWhenBranchMatchedException();
         }

         this.limitsState.setValue(SwiftlyEditableListKt.calculateOffsetLimits(position, CollectionsKt.p0((Iterable)((SwiftlyEditableListViewState.ShoppingList)this.viewState).getItems()), positions));
      }

      return Unit.INSTANCE;
   }
}

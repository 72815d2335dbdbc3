/*
 * No-argument callback that reports a selection by passing an id to onSelect, where the id is
 * derived from the captured value according to variant.
 */
package app.telemetry.di;

import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardCardSelectAction implements Function0 {
   // Selects how the captured value is turned into the id passed to onSelect.
   public final int variant;
   public final Function1 onSelect;
   public final Object value;

   public RewardCardSelectAction(int variant, Object value, Function1 onSelect) {
      this.variant = variant;
      this.onSelect = onSelect;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Variant 0 expects value to be a String and passes it directly; any other variant expects a
      // SwiftlyFullWidthImageViewState and passes its id. A mismatched type throws
      // ClassCastException.
      switch(this.variant) {
      case 0:
         this.onSelect.invoke((String)this.value);
         return Unit.INSTANCE;
      default:
         this.onSelect.invoke(((SwiftlyFullWidthImageViewState)this.value).getId());
         return Unit.INSTANCE;
      }
   }
}

/*
 * No-argument callback that forwards the card state's id to that same state's onCardClick handler,
 * then returns Unit.
 */
package app.telemetry.di;

import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardClickAction implements Function0 {
   public final SwiftlyRewardCardViewState state;

   /**
    * invoke casts state to Content, so any other state kind throws ClassCastException when the
    * card is clicked.
    */
   public CardClickAction(SwiftlyRewardCardViewState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      ((SwiftlyRewardCardViewState.Content)this.state).getOnCardClick().invoke(this.state.getId());
      return Unit.INSTANCE;
   }
}

/*
 * Composable lambda that renders a full reward card from a captured modifier and view state,
 * forwarding the captured changed mask and the Composer it receives to SwiftlyRewardCard.
 */
package app.telemetry.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCardKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyRewardCardContent implements Function2 {
   public final Modifier modifier;
   public final SwiftlyRewardCardViewState state;
   public final int changed;

   public SwiftlyRewardCardContent(Modifier modifier, SwiftlyRewardCardViewState state, int changed) {
      this.modifier = modifier;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Sets bit 1 of changed and passes it through updateChangedFlags, the pattern Compose uses
      // when re-invoking a composable from its restart scope; 0 is passed as the last argument,
      // and Unit is returned.
      SwiftlyRewardCardKt.SwiftlyRewardCard(this.modifier, this.state, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
      return Unit.INSTANCE;
   }
}

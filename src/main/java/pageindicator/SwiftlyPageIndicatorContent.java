/*
 * Composable lambda that renders a page indicator from a captured view state and modifier,
 * forwarding the captured changed and defaults masks and the supplied Composer to
 * SwiftlyPageIndicator.
 */
package pageindicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlypageindicator.SwiftlyPageIndicatorKt;
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyPageIndicatorContent implements Function2 {
   public final SwiftlyPageIndicatorViewState state;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   public SwiftlyPageIndicatorContent(SwiftlyPageIndicatorViewState state, Modifier modifier, int changed, int defaults) {
      this.state = state;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Sets bit 1 of changed and passes it through updateChangedFlags, as Compose restart lambdas
      // do, while defaults is forwarded untouched; the flags argument is ignored and Unit is
      // returned.
      SwiftlyPageIndicatorKt.SwiftlyPageIndicator(this.state, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}

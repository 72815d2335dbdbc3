/*
 * Two-argument function that reruns OIDCLoginScreen for a captured web-view state. It takes the
 * Composer from its first argument and the flags from the captured field, not from the ignored
 * second argument.
 */
package app.identity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.oidclogin.OIDCLoginScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OidcLoginScreenComposable implements Function2 {
   public final SwiftlyWebViewComponentViewState webViewState;
   public final int changedFlags;

   public OidcLoginScreenComposable(SwiftlyWebViewComponentViewState webViewState, int changedFlags) {
      this.webViewState = webViewState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The lowest bit is set on the captured flags, which then pass through updateChangedFlags
      // before the call.
      OIDCLoginScreenKt.OIDCLoginScreen(this.webViewState, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}

/*
 * Two-argument function that captures a swipe-action view state, a modifier, an action callback
 * and flags. Each call passes them, with the Composer from its first argument, to
 * SwiftlyEditableListKt.swipeActionButtonUpdate$lambda$0 and returns that call's result.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListKt;
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwipeActionRowComposable implements Function2 {
   public final SwiftlySwipeActionViewState swipeState;
   public final Modifier modifier;
   public final Function0 onAction;
   public final int changedFlags;

   public SwipeActionRowComposable(SwiftlySwipeActionViewState swipeState, Modifier modifier, Function0 onAction, int changedFlags) {
      this.swipeState = swipeState;
      this.modifier = modifier;
      this.onAction = onAction;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument is ignored and the flags go through unchanged. Arguments are reordered
      // relative to the fields to fit the callee.
      return SwiftlyEditableListKt.swipeActionButtonUpdate$lambda$0(this.changedFlags, (Composer)composer, this.modifier, this.swipeState, this.onAction);
   }
}

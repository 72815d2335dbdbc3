/*
 * Composable preview entry for the item card that hands a new SwiftlyFakeItemCardViewState to
 * FakeViewStatePreview inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard;

import app.compose.itemcard.SwiftlyPreviewLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyItemCardPreviewKt {
   public static final void SwiftlyItemCardPreview(int changed, Composer composer) {
      Composer impl = composer;
      impl.startRestartGroup(1473700510);
      // A zero changed mask means no argument changed, so a skipping composer keeps the last
      // output; on a first composition getSkipping is false and the preview is drawn.
      if (changed == 0 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeItemCardViewState(), impl, 0);
      }
      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         // Lets the preview restart on recomposition
         scope.updateScope(new SwiftlyPreviewLambda(changed, 0));
      }
   }
}

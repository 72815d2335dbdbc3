/*
 * Composable preview entry for the decorator that passes a new SwiftlyFakeDecoratorViewState to
 * FakeViewStatePreview within a restart group.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import ui.decorator.SwiftlyDecoratorPreviewContent;

public abstract class SwiftlyDecoratorPreviewKt {
   public static final void SwiftlyDecoratorPreview(int changed, Composer composer) {
      Composer impl = composer;
      impl.startRestartGroup(-1391479081);
      // A zero changed mask with a skipping composer keeps the last output; when the composer
      // cannot skip, as on a first composition, the preview is drawn.
      if (changed == 0 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeDecoratorViewState(), impl, 0);
      }
      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         // Lets the preview restart on recomposition
         scope.updateScope(new SwiftlyDecoratorPreviewContent(changed));
      }
   }
}

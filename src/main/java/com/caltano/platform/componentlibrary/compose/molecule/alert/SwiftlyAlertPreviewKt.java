/*
 * Composable preview entry for the alert that passes a new SwiftlyFakeAlertViewState to
 * FakeViewStatePreview inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.molecule.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import app.lanrario.SwiftlyAlertPreviewComposable;

public abstract class SwiftlyAlertPreviewKt {
   public static final void SwiftlyAlertPreview(int changed, Composer composer) {
      Composer impl = composer;
      impl.startRestartGroup(-1420138630);
      // A zero changed mask means nothing new was passed, so a skipping composer keeps its
      // previous output; a first composition does not skip and draws the preview.
      if (changed == 0 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeAlertViewState(), impl, 0);
      }
      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         // Lets the preview restart on recomposition
         scope.updateScope(new SwiftlyAlertPreviewComposable(changed));
      }
   }
}

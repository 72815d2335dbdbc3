package com.caltano.platform.componentlibrary.compose.container.swiftlysection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import jalvofen.SectionPreviewLambda;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlySectionPreviewKt {
   /**
    * With changed at 0 and the composer skipping, the preview is not redrawn.
    */
   public static final void SwiftlySectionPreview(int changed, Composer composer) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.startRestartGroup(1131010218);
      if (changed == 0 && impl.getSkipping()) {
         impl.skipToGroupEnd();
      } else {
         FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeSectionViewState(), impl, 0);
      }
      RecomposeScopeImpl scope = impl.endRestartGroup();
      // A null scope means nothing in the group needs to restart.
      if (scope != null) {
         // Lets the preview restart on recomposition
         scope.block = new SectionPreviewLambda(changed);
      }
   }
}

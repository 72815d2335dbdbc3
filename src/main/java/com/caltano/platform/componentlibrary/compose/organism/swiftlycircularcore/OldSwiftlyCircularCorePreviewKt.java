package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import g4.CircularCorePreviewComposable;

public abstract class OldSwiftlyCircularCorePreviewKt {
    /**
     * Renders all fakes of the old circular core through the shared fake view state preview.
     */
    public static final void OldSwiftlyCircularCorePreview(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1919590078);
        // Skips only when nothing changed and the composer allows skipping.
        if (changed != 0 || !impl.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new OldSwiftlyFakeCircularCoreViewState(), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // Restart block that re-invokes this preview with the same changed flags.
            scope.block = new CircularCorePreviewComposable(changed, 0);
        }
    }
}

package com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import garnevio.GarnevioPreviewContent;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyGarnevioPreviewKt {
    /**
     * Renders all garnevio fakes through the shared fake view state preview.
     */
    public static final void SwiftlyGarnevioPreview(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1585766740);
        // Skips only when no input changed and the composer allows skipping.
        if (changed != 0 || !impl.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeGarnevioViewState(), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // Stored so recomposition can re-run this preview with the same changed flags.
            scope.block = new GarnevioPreviewContent(changed);
        }
    }
}

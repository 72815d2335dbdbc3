/*
 * Compose preview that renders a new OldSwiftlyFakeCircularCoreViewState through
 * FakeViewStatePreview inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import g4.CircularCorePreviewComposable;

public abstract class OldSwiftlyCircularCorePreviewKt {
    public static final void OldSwiftlyCircularCorePreview(int changed, Composer composer) {
        Composer impl = composer;
        impl.startRestartGroup(1919590078);
        // The body renders when changed is nonzero or skipping is off; otherwise skipToGroupEnd
        // reuses the last output.
        if (changed != 0 || !impl.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new OldSwiftlyFakeCircularCoreViewState(), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // The restart lambda keeps changed so Compose can recompose this preview alone; a null
        // scope means none is needed.
        if (scope != null) {
            scope.updateScope(new CircularCorePreviewComposable(changed, 0));
        }
    }
}

/*
 * Compose preview that renders a new SwiftlyFakeGarnevioViewState through FakeViewStatePreview
 * inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import garnevio.GarnevioPreviewContent;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyGarnevioPreviewKt {
    /**
     * Renders all garnevio fakes through the shared fake view state preview.
     */
    public static final void SwiftlyGarnevioPreview(int changed, Composer composer) {
        Composer impl = composer;
        impl.startRestartGroup(-1585766740);
        // The body is skipped, and prior output kept, when changed is zero and the composer is
        // skipping.
        if (changed != 0 || !impl.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeGarnevioViewState(), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // A non-null scope gets a GarnevioPreviewContent holding changed, so Compose can rerun
        // just this preview.
        if (scope != null) {
            scope.updateScope(new GarnevioPreviewContent(changed));
        }
    }
}

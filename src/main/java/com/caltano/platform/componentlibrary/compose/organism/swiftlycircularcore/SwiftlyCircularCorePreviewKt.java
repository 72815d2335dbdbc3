/*
 * Compose preview that renders a new SwiftlyFakeCircularCoreViewState through FakeViewStatePreview
 * inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import g4.SwiftlyCircularCorePreviewComposable;

public abstract class SwiftlyCircularCorePreviewKt {
    public static final void SwiftlyCircularCorePreview(int changed, Composer composer) {
        Composer impl = composer;
        impl.startRestartGroup(-2098998902);
        // The body runs when changed is nonzero or the composer is not skipping; otherwise the
        // group is skipped.
        if (changed != 0 || !impl.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeCircularCoreViewState(), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // The restart lambda, given changed, lets Compose rerun only this preview.
        if (scope != null) {
            scope.updateScope(new SwiftlyCircularCorePreviewComposable(changed, 0));
        }
    }
}

/*
 * Preview entry point for the image component. It opens a restart group, then either skips the
 * body or hands a new SwiftlyFakeImageViewState to FakeViewStatePreview. Finally it registers
 * itself to be re-run when its scope recomposes.
 */
package com.caltano.platform.componentlibrary.compose.atom.image;

import app.ui.image.SwiftlyImagePreviewComposable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyImagePreviewKt {
    public static final void SwiftlyImagePreview(final int i, Composer composer) {
        Composer ComposerImpl = composer;
        ComposerImpl.startRestartGroup(2076586370);
        // A zero changed flag while the composer allows skipping means nothing changed, so the
        // body is skipped.
        if (i == 0 && ComposerImpl.getSkipping()) {
            ComposerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeImageViewState(), ComposerImpl, 0);
        }
        // May return null; in that case no re-run block is registered.
        ScopeUpdateScope endRestartGroup = ComposerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Block that re-runs this preview when its scope is recomposed.
            endRestartGroup.updateScope(new SwiftlyImagePreviewComposable(i));
        }
    }
}

/*
 * Preview entry point for the text input's fake-state gallery. It runs inside a restart group,
 * skips when changed is 0 and skipping is allowed, and registers a rerun lambda when a scope is
 * returned.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput;

import app.ui.input.SwiftlyTextInputPreviewContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyTextInputPreviewKt {
    public static final void SwiftlyTextInputPreview(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1341663975);
        // With changed 0 on a skippable pass, the body is not run and the previous output is kept.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeTextInputViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when the body read nothing that could invalidate it, and
        // then no rerun lambda is stored.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwiftlyTextInputPreviewContent(changed));
        }
    }
}

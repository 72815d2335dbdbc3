/*
 * Runs the row preview by handing a new SwiftlyFakeRowViewState to FakeViewStatePreview inside a
 * restart group, skipping when nothing changed.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow;

import app.ui.row.SwiftlyRowPreviewLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyRowPreviewKt {
    public static final void SwiftlyRowPreview(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1092788886);
        // The preview body is skipped only when changedFlags is zero and the composer allows
        // skipping.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeRowViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // SwiftlyRowPreviewLambda is attached only when a restart scope exists, and it carries
        // changedFlags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwiftlyRowPreviewLambda(changedFlags));
        }
    }
}

/*
 * Runs the headline preview, which hands a new SwiftlyFakeHeadlineViewState to
 * FakeViewStatePreview inside a restart group or skips when nothing changed.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.headline.HeadlinePreviewContent;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyHeadlinePreviewKt {
    public static final void SwiftlyHeadlinePreview(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1212363584);
        // A zero changedFlags together with a skipping composer is the only case in which the
        // preview body is bypassed.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeHeadlineViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup may return null, and only a non-null scope is given
        // HeadlinePreviewContent built from changedFlags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HeadlinePreviewContent(changedFlags));
        }
    }
}

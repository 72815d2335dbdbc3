/*
 * Preview entry point for the editable list. It opens a restart group, then either skips or
 * renders a new SwiftlyFakeEditableListViewState through FakeViewStatePreview. It then registers
 * EditableListPreviewComposable so the preview can be re-run on recomposition.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist;

import app.compose.lambdas.EditableListPreviewComposable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyEditableListPreviewKt {
    public static final void SwiftlyEditableListPreview(final int i, Composer composer) {
        Composer ComposerImpl = composer;
        ComposerImpl.startRestartGroup(-265135011);
        // Skipping only happens when the changed flag i is zero and the composer reports it may
        // skip.
        if (i == 0 && ComposerImpl.getSkipping()) {
            ComposerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeEditableListViewState(), ComposerImpl, 0);
        }
        // Null here means no restart scope exists, and nothing is registered.
        ScopeUpdateScope endRestartGroup = ComposerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Block that re-runs this preview when its scope is recomposed.
            endRestartGroup.updateScope(new EditableListPreviewComposable(i));
        }
    }
}

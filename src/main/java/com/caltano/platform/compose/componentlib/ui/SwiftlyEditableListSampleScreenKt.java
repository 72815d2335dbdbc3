/*
 * Shows the editable-list sample by composing SwiftlyEditableListPreview directly inside a restart
 * group, with no SampleScreen wrapper around it.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableListPreviewKt;

import app.componentlibrary.demo.EditableListScreenContent;

public abstract class SwiftlyEditableListSampleScreenKt {
    public static final void SwiftlyEditableListSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-871413376);
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Passes 0 as the preview's change flags, since this function forwards no arguments to
            // it.
            SwiftlyEditableListPreviewKt.SwiftlyEditableListPreview(0, composerImpl);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Registers an EditableListScreenContent with the same flags, so the runtime can recompose
        // this screen by itself.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EditableListScreenContent(i));
        }
    }
}

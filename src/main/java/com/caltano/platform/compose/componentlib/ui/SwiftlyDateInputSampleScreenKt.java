/*
 * Shows the date input sample by calling SampleScreen with Component.SwiftlyDateInput and the
 * static screenContent lambda. A DateInputScreenContent built from i is set on the restart scope
 * when one exists.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.DateInputScreenContent;

public abstract class SwiftlyDateInputSampleScreenKt {
    public static final void SwiftlyDateInputSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1621567686);
        // SampleScreen is called unless i is 0 and the composer allows skipping. In that case the
        // earlier output is kept.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyDateInput, null, null, null, 0L, SwiftlyDateInputSampleScreenComposables.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DateInputScreenContent(i));
        }
    }
}

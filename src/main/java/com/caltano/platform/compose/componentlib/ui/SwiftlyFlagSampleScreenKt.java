/*
 * Shows the flag sample page. SampleScreen receives the component entry and the content from
 * flagSampleLambda, with null and 0L for its remaining options.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.FlagScreenContent;

public abstract class SwiftlyFlagSampleScreenKt {
    public static final void SwiftlyFlagSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(803474028);
        // The body is skipped when the caller passes no flag bits and the composer allows
        // skipping.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyFlag, null, null, null, 0L, FlagSampleLambdaKt.flagSampleLambda(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // If a restart scope was kept, a FlagScreenContent with the same flags is registered so
        // the runtime can recompose this page.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FlagScreenContent(i));
        }
    }
}

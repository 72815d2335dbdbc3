/*
 * Shows the headline sample page. SampleScreen gets the component entry and the content from
 * getHeadlineSampleLambda, with null and 0L for the other options.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.HeadlineSampleScreenContent;

public abstract class SwiftlyHeadlineSampleScreenKt {
    public static final void SwiftlyHeadlineSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(49750300);
        // The body runs unless the flags are 0 and the composer is in skipping mode.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyHeadline, null, null, null, 0L, SwiftlyHeadlineSampleScreenKtKt.getHeadlineSampleLambda(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Null here means no restart scope exists. Otherwise a HeadlineSampleScreenContent with
        // the same flags becomes the block that redraws this page.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HeadlineSampleScreenContent(i));
        }
    }
}

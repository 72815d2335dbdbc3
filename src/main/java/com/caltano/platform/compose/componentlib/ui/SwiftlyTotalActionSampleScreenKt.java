/*
 * Renders the sample screen for Component.SwiftlyTotalAction by giving the total-action screen
 * content to SampleScreen inside a restart group. The body is skipped when i is 0 on a skipping
 * pass, and a restart object built from i is registered after the group closes.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.TotalActionSampleScreenContent;

public abstract class SwiftlyTotalActionSampleScreenKt {
    public static final void SwiftlyTotalActionSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(803700026);
        // Example: with i = 1 the first test is already true, so the body runs regardless of the
        // composer's skipping state.
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTotalAction;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlyTotalActionSampleScreenComposables.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TotalActionSampleScreenContent(i));
        }
    }
}

/*
 * Shows the sample screen for Component.SwiftlyTabs, passing the tabs sample content to
 * SampleScreen inside a restart group. When skipping is allowed and i is 0, the body is not run.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TabsSampleScreenRestart;

public abstract class SwiftlyTabsSampleScreenKt {
    public static final void SwiftlyTabsSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-207371576);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTabs;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, ComposableSingletonsSwiftlyTabsSampleScreenKt.getTabsSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The registered TabsSampleScreenRestart keeps i, so a rerun of this scope receives
            // the same flag value.
            endRestartGroup.updateScope(new TabsSampleScreenRestart(i));
        }
    }
}

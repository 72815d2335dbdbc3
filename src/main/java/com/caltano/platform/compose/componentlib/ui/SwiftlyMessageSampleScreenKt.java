/*
 * Shows the Component.SwiftlyMessage sample through the shared SampleScreen, reading its content
 * from the static field SwiftlyMessageSampleScreenComposables.screenContent each time the body
 * runs, inside a skippable restart group.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.MessageSampleScreenContent;

public abstract class SwiftlyMessageSampleScreenKt {
    public static final void SwiftlyMessageSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-1683637158);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyMessage, null, null, null, 0L, SwiftlyMessageSampleScreenComposables.screenContent, startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means the runtime has nothing to restart here, so no
        // MessageSampleScreenContent is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MessageSampleScreenContent(i));
        }
    }
}

/*
 * Composable that renders the button demo, passing the SwiftlyButton entry and the button sample
 * content to SampleScreen.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.ButtonSampleContent;

import com.caltano.platform.compose.componentlib.Component;

public abstract class SwiftlyButtonSampleScreenKt {
    public static final void SwiftlyButtonSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2001689760);
        // Calls SampleScreen when changed is nonzero or skipping is not allowed; otherwise
        // skipToGroupEnd reuses the last output.
        if (changed != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyButton, null, null, null, 0L, SwiftlyButtonSampleContentKt.getButtonSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // If closing the group yields a scope, the runtime gets an object built from changed to
        // restart this screen.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ButtonSampleContent(changed));
        }
    }
}

/*
 * Composes the sample screen for Component.SwiftlyTextInput, handing the text-input sample content
 * to SampleScreen inside a restart group. The body is skipped when i is 0 on a skipping pass, and
 * a restart object built from i is registered afterwards.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TextInputSampleScreenRestart;

public abstract class SwiftlyTextInputSampleScreenKt {
    public static final void SwiftlyTextInputSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-774112230);
        // A nonzero i always runs the body, even when the composer would otherwise skip.
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTextInput;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, ComposableSingletonsSwiftlyTextInputSampleScreenKt.getTextInputSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextInputSampleScreenRestart(i));
        }
    }
}

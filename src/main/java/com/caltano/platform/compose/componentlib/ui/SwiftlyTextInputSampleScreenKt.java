package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TextInputSampleScreenRestart;

public abstract class SwiftlyTextInputSampleScreenKt {
    /**
     * Sample screen for text input. With no parameters, any non-zero i forces the body past the
     * skip check.
     */
    public static final void SwiftlyTextInputSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-774112230);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTextInput;
            // 196614 = 6 + 196608 flags the component and the content static. 30 defaults
            // parameters 1 through 4.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyTextInputSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TextInputSampleScreenRestart(i);
        }
    }
}

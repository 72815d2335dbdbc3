/*
 * Renders the sample screen for Component.SwiftlyText by passing the text sample content to
 * SampleScreen within a restart group. The body may be skipped, and a TextSampleScreenContent
 * built from i is then registered as the restart object.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.TextSampleScreenContent;

public abstract class SwiftlyTextSampleScreenKt {
    public static final void SwiftlyTextSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1460931882);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyText;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, ComposableSingletonsSwiftlyTextSampleScreenKt.getTextSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The object registered here holds i, so this screen can be composed again with the
            // same argument.
            endRestartGroup.updateScope(new TextSampleScreenContent(i));
        }
    }
}

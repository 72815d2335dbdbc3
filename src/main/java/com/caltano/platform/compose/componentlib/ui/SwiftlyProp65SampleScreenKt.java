/*
 * Shows the Component.SwiftlyProp65 sample through the shared SampleScreen, using the content from
 * SwiftlyProp65SampleContentKt, inside a Compose restart group that may be skipped.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.Prop65SampleContent;

public abstract class SwiftlyProp65SampleScreenKt {
    public static final void SwiftlyProp65SampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(250112064);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyProp65, null, null, null, 0L, SwiftlyProp65SampleContentKt.getProp65SampleContent(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A Prop65SampleContent holding i becomes the recompose block, but only if endRestartGroup
        // returns a scope.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Prop65SampleContent(i));
        }
    }
}

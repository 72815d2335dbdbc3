/*
 * Shows the sample screen for Component.SwiftlyToggleTile within a restart group, passing
 * SampleScreen the toggle-tile lambda from its singleton holder. It skips when i is 0 and skipping
 * is allowed, then registers a restart object carrying i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ToggleTileSampleScreenContent;

public abstract class SwiftlyToggleTileSampleScreenKt {
    public static final void SwiftlyToggleTileSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-400977088);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyToggleTile;
            // The cast lets the getter's result be passed as a Function2; an object of any other
            // type would throw ClassCastException at this point.
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, (Function2) ComposableSingletonsSwiftlyToggleTileSampleScreenKt.getToggleTileLambda1(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleTileSampleScreenContent(i));
        }
    }
}

/*
 * Shows the Component.SwiftlyIxmeTor sample by calling the shared SampleScreen with content from
 * SwiftlyIxmeTorSampleScreenKtKt, wrapped in a Compose restart group opened with a fixed integer
 * key.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.IxmeTorSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyIxmeTor. A nonzero i forces the body to run even when the
 * composer could skip.
 */
public abstract class SwiftlyIxmeTorSampleScreenKt {
    public static final void SwiftlyIxmeTorSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(1546906042);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyIxmeTor, null, null, null, 0L, SwiftlyIxmeTorSampleScreenKtKt.getSwiftlyIxmeTorSample(), startRestartGroup, 196614, 30);
        } else {
            // On the skipping path the body is not rerun, and the composer jumps past everything
            // already recorded in this group.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The IxmeTorSampleScreenContent gets the same i this call received, and the runtime
            // invokes it when this scope has to recompose.
            endRestartGroup.updateScope(new IxmeTorSampleScreenContent(i));
        }
    }
}

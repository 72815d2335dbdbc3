/*
 * Shows the Component.SwiftlyMapPin sample through the shared SampleScreen, with content from
 * SwiftlyMapPinSampleScreenKtKt, inside a restart group that the Compose runtime may skip or
 * rerun.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.storehours.StoreHoursPreviewScreen;

public abstract class SwiftlyMapPinSampleScreenKt {
    public static final void SwiftlyMapPinSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-363094190);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyMapPin, null, null, null, 0L, SwiftlyMapPinSampleScreenKtKt.getSwiftlyMapPinSampleContent(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The recompose block for this group is a StoreHoursPreviewScreen built from i and the
            // constant 1, and it is installed only when endRestartGroup hands back a scope.
            endRestartGroup.updateScope(new StoreHoursPreviewScreen(i, 1));
        }
    }
}

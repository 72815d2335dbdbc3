package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.storehours.StoreHoursPreviewScreen;

/**
 * Sample screen for Component.SwiftlyMapPin. A nonzero i makes the body run regardless of
 * skipping.
 */
public abstract class SwiftlyMapPinSampleScreenKt {
    public static final void SwiftlyMapPinSampleScreen(int i, Composer composer) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-363094190);
        // With i of 0 and skipping allowed, the group is skipped and the earlier content stays.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyMapPin, null, null, null, 0L, ComposableSingletons$SwiftlyMapPinSampleScreenKt.lambda5, startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        // Nothing is attached when endRestartGroup returns null.
        if (endRestartGroup != null) {
            endRestartGroup.d = new StoreHoursPreviewScreen(i, 1);
        }
    }
}

package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.GarnevioSampleContent;

public abstract class SwiftlyGarnevioSampleScreenKt {
    /**
     * Shows the garnevio screenContent singleton inside SampleScreen. The body runs unless i is 0
     * and the composer may skip.
     */
    public static final void SwiftlyGarnevioSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1788601350);
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyAddressCard, null, null, null, 0L, ComposableSingletons$SwiftlyGarnevioSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        // A null scope means no restart is registered. Otherwise GarnevioSampleContent(i) is stored
        // on it.
        if (scope != null) {
            scope.d = new GarnevioSampleContent(i);
        }
    }
}

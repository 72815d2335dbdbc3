package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.GarnevioSampleContent;

public abstract class SwiftlyGarnevioSampleScreenKt {
    /**
     * Shows the garnevio screenContent singleton inside SampleScreen. The body runs unless i is 0
     * and the composer may skip.
     */
    public static final void SwiftlyGarnevioSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1788601350);
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyAddressCard, null, null, null, 0L, ComposableSingletonsSwiftlyGarnevioSampleScreenKt.getGarnevioLambda1(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means no restart is registered. Otherwise GarnevioSampleContent(i) is stored
        // on it.
        if (scope != null) {
            scope.updateScope(new GarnevioSampleContent(i));
        }
    }
}

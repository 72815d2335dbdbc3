package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Alignment$Companion;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.DirectionsButtonScreenContent;

/**
 * Sample screen for the SwiftlyDirectionsButton component.
 */
public abstract class SwiftlyDirectionsButtonSampleScreenKt {
    public static final void SwiftlyDirectionsButtonSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1008045832);
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Alignment is supplied here, so the last argument is 22 rather than the 30 used by
            // screens that pass no alignment.
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyDirectionsButton, null, null, Alignment$Companion.n, 0L, ComposableSingletons$SwiftlyDirectionsButtonSampleScreenKt.directionsButtonSampleLambda, composerImpl, 199686, 22);
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object keeps i, so a restarted pass sees the same flags.
            endRestartGroup.d = new DirectionsButtonScreenContent(i);
        }
    }
}

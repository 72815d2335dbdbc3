/*
 * Shows the logo sample through SampleScreen, using getLogoSamples from
 * ComposableSingletonsSwiftlyLogoSampleScreenKt. A LogoSampleScreenContent made from i is
 * registered so the runtime can rerun this restart group.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.LogoSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyLogo. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyLogoSampleScreenKt {
    public static final void SwiftlyLogoSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(-1835918623);
        // A skipped call keeps the last composed output and never calls getLogoSamples.
        if (i != 0 || !composer.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyLogo, null, null, null, 0L, ComposableSingletonsSwiftlyLogoSampleScreenKt.INSTANCE.getLogoSamples(), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The value i is passed on, so the rerun keeps the same forcing behaviour.
            endRestartGroup.updateScope(new LogoSampleScreenContent(i));
        }
    }
}

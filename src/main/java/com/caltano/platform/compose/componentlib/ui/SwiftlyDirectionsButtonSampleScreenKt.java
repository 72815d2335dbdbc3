/*
 * Shows the directions-button sample page by handing SampleScreen the component entry, centred
 * horizontal alignment and the content held by SwiftlyDirectionsButtonSampleContent.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.DirectionsButtonScreenContent;

public abstract class SwiftlyDirectionsButtonSampleScreenKt {
    public static final void SwiftlyDirectionsButtonSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1008045832);
        // With no flags from the caller and a composer that allows skipping, the page composed
        // earlier is kept as is.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyDirectionsButton, null, null, Alignment.Companion.getCenterHorizontally(), 0L, SwiftlyDirectionsButtonSampleContent.INSTANCE.getInstance(), composerImpl, 199686, 22);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // When a restart scope exists, a DirectionsButtonScreenContent built from the same flags
        // is registered to rerun only this page.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DirectionsButtonScreenContent(i));
        }
    }
}

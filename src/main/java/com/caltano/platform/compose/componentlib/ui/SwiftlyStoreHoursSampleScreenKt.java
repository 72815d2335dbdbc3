/*
 * Draws the sample screen for Component.SwiftlyStoreHours by giving SampleScreen the store-hours
 * screen content within a restart group. The group is skipped on a skipping pass when i is 0, and
 * a restart object carrying i is registered at the end.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.StoreHoursSampleScreenRestart;

public abstract class SwiftlyStoreHoursSampleScreenKt {
    public static final void SwiftlyStoreHoursSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1645526488);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyStoreHours;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlyStoreHoursSampleScreenComposables.screenContent, composerImpl, 196614, 30);
        } else {
            // skipToGroupEnd keeps the output from the last pass and leaves the content lambda
            // uncalled.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StoreHoursSampleScreenRestart(i));
        }
    }
}

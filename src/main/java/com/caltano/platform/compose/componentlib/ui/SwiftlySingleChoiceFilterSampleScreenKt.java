/*
 * Shows the sample screen for Component.SwiftlySingleChoiceFilter by passing that component and
 * the shared screen content to SampleScreen inside a restart group. It then registers a restart
 * object holding i so the screen can be recomposed later.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.SingleChoiceFilterSampleScreenRestart;

public abstract class SwiftlySingleChoiceFilterSampleScreenKt {
    public static final void SwiftlySingleChoiceFilterSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1462587710);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlySingleChoiceFilter;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlySingleChoiceFilterSampleComposables.INSTANCE.getScreenContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The group must be closed on both branches to keep start and end calls balanced; a null
        // scope means there is nothing to register.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SingleChoiceFilterSampleScreenRestart(i));
        }
    }
}

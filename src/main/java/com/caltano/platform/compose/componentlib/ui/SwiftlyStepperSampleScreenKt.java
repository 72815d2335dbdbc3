/*
 * Builds the sample screen for Component.SwiftlyStepper inside a restart group, passing the
 * stepper sample content to SampleScreen. When the pass can be skipped, it jumps to the group end
 * instead, and then registers a StepperSampleScreenRestart holding i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.StepperSampleScreenRestart;

public abstract class SwiftlyStepperSampleScreenKt {
    public static final void SwiftlyStepperSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(460674970);
        // Example: i = 0 while the composer is skipping fails both tests, so the else branch runs;
        // any nonzero i forces SampleScreen to run.
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyStepper;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlyStepperSampleContentKt.getStepperSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StepperSampleScreenRestart(i));
        }
    }
}

/*
 * Shows the Component.SwiftlyProgramEligibility sample by calling the shared SampleScreen with
 * content from SwiftlyProgramEligibilitySampleScreenKtKt, inside a Compose restart group the
 * runtime can skip or rerun.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ProgramEligibilitySampleScreenContent;

public abstract class SwiftlyProgramEligibilitySampleScreenKt {
    public static final void SwiftlyProgramEligibilitySampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-75320398);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyProgramEligibility, null, null, null, 0L, SwiftlyProgramEligibilitySampleScreenKtKt.getSwiftlyProgramEligibilitySample(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // When a scope comes back, a ProgramEligibilitySampleScreenContent carrying i is
        // registered so the runtime can rerun this screen on recomposition.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProgramEligibilitySampleScreenContent(i));
        }
    }
}

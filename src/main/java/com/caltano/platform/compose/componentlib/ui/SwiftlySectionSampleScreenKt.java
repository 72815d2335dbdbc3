/*
 * Shows the section demo in the shared SampleScreen scaffold, using Component.SwiftlySection and
 * the content lambda from getSectionLambda1, with null and 0L for the remaining options. Zero
 * flags plus a skipping composer reuse the prior output.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.SectionScreenContent;

public abstract class SwiftlySectionSampleScreenKt {
    public static final void SwiftlySectionSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(627990042);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlySection, null, null, null, 0L, SwiftlySectionSampleScreenKtKt.getSectionLambda1(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // SectionScreenContent stores the flags so this screen can be rerun alone.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SectionScreenContent(changedFlags));
        }
    }
}

/*
 * Shows the Component.SwiftlyMelroZo sample by handing the shared SampleScreen that component and
 * content from SwiftlyMelroZoSampleScreenKtKt, wrapped in a Compose restart group.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.MelroZoSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyMelroZo. A nonzero i forces the body to run even when
 * skipping is possible.
 */
public abstract class SwiftlyMelroZoSampleScreenKt {
    /**
     * Both branches fall through to endRestartGroup, so the group opened by startRestartGroup
     * stays balanced whether the body runs or is skipped; a MelroZoSampleScreenContent holding i
     * is registered for recomposition when a scope comes back.
     */
    public static final void SwiftlyMelroZoSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(495130650);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyMelroZo, null, null, null, 0L, SwiftlyMelroZoSampleScreenKtKt.getSwiftlyMelroZoSampleContent(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MelroZoSampleScreenContent(i));
        }
    }
}

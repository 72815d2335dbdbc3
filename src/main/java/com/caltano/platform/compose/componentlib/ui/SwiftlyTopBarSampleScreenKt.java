/*
 * Composes the top-bar sample screen for Component.SwiftlyTopBar. Unlike most sample screens here,
 * it gives SampleScreen a vertical arrangement spaced by the medium spacing token and a surface
 * color read from the composer. Everything runs inside a restart group that is skipped when i is 0
 * on a skipping pass, and a restart object holding i is registered at the end.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing;
import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.TopBarSampleScreenContent;

public abstract class SwiftlyTopBarSampleScreenKt {
    public static final void SwiftlyTopBarSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1373807608);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTopBar;
            // The arrangement is built only when the body runs, and it uses the medium token from
            // SwiftlySpacing for the gap between items.
            Arrangement.Vertical spacedBy_0680j_4 = SampleScreenKt.spacedBy(SwiftlySpacing.INSTANCE.getMediumToken());
            // The color comes back as a long and is read during this pass, so it is taken from the
            // current composer on each run of the body.
            long j = SampleScreenKt.layoutSurfaceMid(composerImpl, 0);
            // The last argument differs from the other sample screens, which pass 30, because two
            // of the optional slots are filled here.
            SampleScreenKt.SampleScreen(component, null, spacedBy_0680j_4, null, j, SwiftlyTopBarSampleScreenComposables.screenContent, composerImpl, 196614, 10);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TopBarSampleScreenContent(i));
        }
    }
}

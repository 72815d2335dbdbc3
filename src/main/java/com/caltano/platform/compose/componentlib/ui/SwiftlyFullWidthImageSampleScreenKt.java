/*
 * Shows the full-width image sample page on the background from accentsPrimarySurfaceBackground.
 * The content comes from the screenContent held by
 * ComposableSingletonsSwiftlyFullWidthImageSampleScreen.INSTANCE.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.FullWidthImageScreenContent;

public abstract class SwiftlyFullWidthImageSampleScreenKt {
    /**
     * Public constant 256, declared as a float and reachable from other code in the package.
     */
    public static final float ImageWidth = 256;

    public static final void SwiftlyFullWidthImageSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1342436164);
        // Flags of 0 with a skipping composer mean nothing here can have changed, so the body is
        // skipped.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyFullWidthImage, SampleScreenKt.accentsPrimarySurfaceBackground(Modifier.Companion, composerImpl, 6), null, null, 0L, ComposableSingletonsSwiftlyFullWidthImageSampleScreen.INSTANCE.getScreenContent(), composerImpl, 196614, 28);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // When the runtime kept a restart scope, a FullWidthImageScreenContent built from the same
        // flags is registered so this page can be recomposed alone.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FullWidthImageScreenContent(i));
        }
    }
}

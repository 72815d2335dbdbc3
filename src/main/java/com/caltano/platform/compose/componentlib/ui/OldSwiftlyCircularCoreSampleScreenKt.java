/*
 * Composable that renders the old circular core demo through the shared SampleScreen, supplying
 * only its Component entry and preview content.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.OldCircularCoreSampleScreenContent;

import com.caltano.platform.compose.componentlib.Component;

public abstract class OldSwiftlyCircularCoreSampleScreenKt {
    public static final void OldSwiftlyCircularCoreSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        // Opens a restart group under a fixed key; both branches reach endRestartGroup below,
        // which closes it.
        composerImpl.startRestartGroup(-1683680166);
        if (changed != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.OldSwiftlyCircularCore, null, null, null, 0L, CircularCorePreviewLambdaKt.getCircularCorePreviewLambda(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When closing the group returns a scope, the runtime keeps the object built from changed
        // and uses it to run this screen again on recomposition.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OldCircularCoreSampleScreenContent(changed));
        }
    }
}

/*
 * Shows the circular core sample by passing Component.SwiftlyCircularCore and the shared lambda
 * instance to SampleScreen. The call sits in a restart group whose scope gets a
 * CircularCoreSampleContent made from i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.CircularCoreSampleContent;

public abstract class SwiftlyCircularCoreSampleScreenKt {
    public static final void SwiftlyCircularCoreSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1622689528);
        // The body is skipped only when i is 0 and the composer reports that it may skip. In every
        // other case SampleScreen is called.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyCircularCore, null, null, null, 0L, ComposableSingletonsSwiftlyCircularCoreSampleScreenLambda1.INSTANCE.getInstance(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CircularCoreSampleContent(i));
        }
    }
}

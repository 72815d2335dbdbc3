/*
 * Shows the decorator sample by handing Component.SwiftlyDecorator and the shared
 * SwiftlyDecoratorSampleContent instance to SampleScreen. A DecoratorScreenContent built from i is
 * registered on the restart scope.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.DecoratorScreenContent;

public abstract class SwiftlyDecoratorSampleScreenKt {
    public static final void SwiftlyDecoratorSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-641833382);
        // Skipping happens only when i is 0 and the composer may skip. Any other combination calls
        // SampleScreen again.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyDecorator, null, null, null, 0L, SwiftlyDecoratorSampleContent.INSTANCE.getInstance(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DecoratorScreenContent(i));
        }
    }
}

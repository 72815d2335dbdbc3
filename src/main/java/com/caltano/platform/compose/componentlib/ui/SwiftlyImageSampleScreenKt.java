/*
 * Draws the Component.SwiftlyImage sample by passing that component and a prebuilt image-sample
 * composable to the shared SampleScreen, inside a Compose restart group that lets the runtime skip
 * the call or rerun it later.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ImageSampleScreenContent;

public abstract class SwiftlyImageSampleScreenKt {
    public static final void SwiftlyImageSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-423701670);
        // The body runs when i is nonzero or the composer cannot skip; otherwise skipToGroupEnd
        // keeps the output already recorded for this group.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyImage, null, null, null, 0L, ComposableSingletonsSwiftlyImageSampleScreenKt.INSTANCE.getImageSample(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImageSampleScreenContent(i));
        }
    }
}

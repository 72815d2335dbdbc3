package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ImageSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyImage. A nonzero i makes it compose even when the composer
 * could skip.
 */
public abstract class SwiftlyImageSampleScreenKt {
    public static final void SwiftlyImageSampleScreen(int i, Composer composer) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-423701670);
        // With i of 0 the body runs only when the composer cannot skip; otherwise the previous
        // content is kept.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyImage, null, null, null, 0L, ComposableSingletons$SwiftlyImageSampleScreenKt.composableLambda, startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means there is nothing to attach, and i is not kept.
        if (endRestartGroup != null) {
            endRestartGroup.d = new ImageSampleScreenContent(i);
        }
    }
}

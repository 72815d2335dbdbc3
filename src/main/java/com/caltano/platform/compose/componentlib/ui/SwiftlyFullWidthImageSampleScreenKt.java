package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.RectangleShapeKt;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor;
import com.caltano.platform.componentlibrary.compose.SwiftlyThemeKt;
import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.FullWidthImageScreenContent;

/**
 * Sample screen for the SwiftlyFullWidthImage component, drawn on the theme's primary accent
 * surface.
 */
public abstract class SwiftlyFullWidthImageSampleScreenKt {
    /**
     * Public and shared, so changing it affects every reader of ImageWidth.
     */
    public static final float ImageWidth = 256;

    public static final void SwiftlyFullWidthImageSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1342436164);
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The color comes from LocalComposeSwiftlyColor, so a theme change recomposes this
            // screen. The modifier is supplied, hence 28 rather than 30 as the last argument.
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyFullWidthImage, BackgroundKt.background_bw27NRU(Modifier$Companion.$$INSTANCE, ((ComposeSwiftlyColor) composerImpl.consume(SwiftlyThemeKt.LocalComposeSwiftlyColor)).getAccentsPrimarySurface_0d7_KjU(), RectangleShapeKt.RectangleShape), null, null, 0L, ComposableSingletons$SwiftlyFullWidthImageSampleScreenKt.fullWidthImageSampleLambda, composerImpl, 196614, 28);
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Attached only when a scope exists; it carries i so a restart reuses the flags.
            endRestartGroup.d = new FullWidthImageScreenContent(i);
        }
    }
}

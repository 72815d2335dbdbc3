package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.RectangleShapeKt;

import app.componentlibrary.demo.BannerImageSampleContent;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor;
import com.caltano.platform.componentlibrary.compose.SwiftlyThemeKt;
import com.caltano.platform.compose.componentlib.Component;

/**
 * Component-library sample screen for SwiftlyBannerImage. Unlike its siblings, it passes its own
 * modifier.
 */
public abstract class SwiftlyBannerImageSampleScreenKt {
    public static final void SwiftlyBannerImageSampleScreen(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Fixed group key. Keep it stable and distinct from other groups so composition can match
        // it.
        composerImpl.startRestartGroup(-1864177062);
        if (changed != 0 || !composerImpl.getSkipping()) {
            // The background uses the theme's accent primary surface color with a rectangle shape.
            // It is read from the composition local, so it follows the current theme.
            Modifier modifier = BackgroundKt.background_bw27NRU(Modifier$Companion.a, ((ComposeSwiftlyColor) composerImpl.consume(SwiftlyThemeKt.LocalComposeSwiftlyColor)).getAccentsPrimarySurface_0d7_KjU(), RectangleShapeKt.RectangleShape);
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyBannerImage, modifier, null, null, 0L, ComposableSingletons$SwiftlyBannerImageSampleScreenKt.content, composerImpl, 196614, 28);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a restart scope exists, it receives screen content built with the same changed
        // flags.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new BannerImageSampleContent(changed);
        }
    }
}

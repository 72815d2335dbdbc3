/*
 * Composable showing the banner image demo through SampleScreen; unlike the other sample screens
 * here, it first builds a modifier with accentsPrimarySurfaceBackground and passes it in along
 * with a lazy column of banner images.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.componentlibrary.demo.BannerImageSampleContent;

import com.caltano.platform.compose.componentlib.Component;

public abstract class SwiftlyBannerImageSampleScreenKt {
    public static final void SwiftlyBannerImageSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1864177062);
        if (changed != 0 || !composerImpl.getSkipping()) {
            // Built inside the composition, so it is computed only on the path that does not skip.
            Modifier modifier = SampleScreenKt.accentsPrimarySurfaceBackground(Modifier.Companion, composerImpl, 6);
            SampleScreenKt.SampleScreen(Component.SwiftlyBannerImage, modifier, null, null, 0L, ComposableSingletonsSwiftlyBannerImageSampleScreenKt.getBannerImageLazyColumn(), composerImpl, 196614, 28);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A returned scope keeps the restart object made from changed.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BannerImageSampleContent(changed));
        }
    }
}

/*
 * Shows the pips sample inside the shared SampleScreen frame, with getLazyColumnPipsPreview()
 * supplying the content. The body runs when i is nonzero or the composer cannot skip; otherwise
 * the group is skipped. After the group ends, a non-null scope gets a PipsOrMelroZoPreviewContent
 * built from i as its restart block.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.PipsOrMelroZoPreviewContent;

/**
 * Sample screen for Component.SwiftlyPips. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyPipsSampleScreenKt {
    public static final void SwiftlyPipsSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(-1467136654);
        if (i != 0 || !composer.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyPips, null, null, null, 0L, SwiftlyPipsSampleScreenKtKt.getLazyColumnPipsPreview(), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PipsOrMelroZoPreviewContent(i, 0));
        }
    }
}

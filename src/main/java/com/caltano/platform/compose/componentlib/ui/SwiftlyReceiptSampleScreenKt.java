package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ReceiptSampleContent;

/**
 * Sample screen for Component.SwiftlyReceipt. A nonzero i makes the body run even when the
 * composer could skip.
 */
public abstract class SwiftlyReceiptSampleScreenKt {
    public static final void SwiftlyReceiptSampleScreen(int i, Composer composer) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1620787334);
        // The body is skipped only for i of 0 while the composer allows skipping.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyReceipt, null, null, null, 0L, ComposableSingletons$SwiftlyReceiptSampleScreenKt.receiptSamples, startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        // The block built from i is attached only when endRestartGroup returns a scope.
        if (endRestartGroup != null) {
            endRestartGroup.d = new ReceiptSampleContent(i);
        }
    }
}

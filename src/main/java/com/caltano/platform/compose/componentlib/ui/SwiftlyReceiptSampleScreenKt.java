/*
 * Shows the Component.SwiftlyReceipt sample by passing the shared SampleScreen the content from
 * SwiftlyReceiptSampleScreenContentKt, wrapped in a Compose restart group that the runtime may
 * skip or rerun.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ReceiptSampleContent;

public abstract class SwiftlyReceiptSampleScreenKt {
    public static final void SwiftlyReceiptSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-1620787334);
        // Runs when i is nonzero or the composer cannot skip; otherwise skipToGroupEnd keeps what
        // was recorded before, and a ReceiptSampleContent holding i is registered afterwards if a
        // scope is returned.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyReceipt, null, null, null, 0L, SwiftlyReceiptSampleScreenContentKt.getReceiptSampleScreenContent(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ReceiptSampleContent(i));
        }
    }
}

/*
 * Draws the sample screen for Component.SwiftlyTextTable inside a restart group, giving
 * SampleScreen the text-table sample content. The body is skipped on a skipping pass when i is 0,
 * and afterwards a restart object holding i is registered.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.TextTableSampleScreenContent;

public abstract class SwiftlyTextTableSampleScreenKt {
    public static final void SwiftlyTextTableSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1635156070);
        // The body runs whenever i is nonzero or the composer is not skipping; otherwise the else
        // branch keeps the prior output.
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTextTable;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, ComposableSingletonsSwiftlyTextTableSampleScreenKt.getTextTableSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextTableSampleScreenContent(i));
        }
    }
}

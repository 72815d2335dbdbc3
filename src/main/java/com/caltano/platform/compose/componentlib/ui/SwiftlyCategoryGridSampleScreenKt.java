/*
 * Shows the category grid sample by passing SampleScreen the content lambda held once in
 * SwiftlyCategoryGridSampleScreenComposables, all inside one restart group. It then gives the
 * runtime a way to rerun just this function.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import kotlin.jvm.functions.Function2;

import app.componentlibrary.demo.GridOrMemberCardContent;

/**
 * Sample screen for Component.SwiftlyCategoryGrid. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyCategoryGridSampleScreenKt {
    public static final void SwiftlyCategoryGridSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(-1336822502);
        // With i at 0 and skipping allowed, SampleScreen is not called and the previous output
        // stays as it was.
        if (i != 0 || !composer.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyCategoryGrid, null, null, null, 0L, (Function2) SwiftlyCategoryGridSampleScreenComposables.screenContent, composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        // Both branches reach this call, so the group opened above is always closed. A null result
        // means no restart scope exists, and then no callback is registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The runtime invokes this object, built from i, when it needs to redo this group on
            // its own.
            endRestartGroup.updateScope(new GridOrMemberCardContent(i, 0));
        }
    }
}

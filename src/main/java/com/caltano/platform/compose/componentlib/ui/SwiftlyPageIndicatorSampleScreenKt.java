/*
 * Shows the page indicator sample inside the shared SampleScreen frame, wrapped in a restart
 * group. When the body runs, the frame gets the component and the content lambda held by
 * ComposableSingletonsSwiftlyPageIndicatorSampleScreenKt.INSTANCE; otherwise the group is skipped.
 * Afterwards a non-null scope gets a PageIndicatorSampleScreenContent built from i as its restart
 * block.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.PageIndicatorSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyPageIndicator. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyPageIndicatorSampleScreenKt {
    public static final void SwiftlyPageIndicatorSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(764471350);
        if (i != 0 || !composer.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyPageIndicator, null, null, null, 0L, ComposableSingletonsSwiftlyPageIndicatorSampleScreenKt.INSTANCE.getScreenContent(), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A null scope has nothing to restart, so no block is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PageIndicatorSampleScreenContent(i));
        }
    }
}

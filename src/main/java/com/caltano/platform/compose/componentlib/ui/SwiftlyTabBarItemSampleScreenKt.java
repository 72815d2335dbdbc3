/*
 * Renders the sample screen for Component.SwiftlyTabBarItem within a restart group, taking its
 * content from the INSTANCE getter of the tab-bar-item composables. It skips on a skipping pass
 * when i is 0, then registers a restart object holding i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TabBarItemSampleScreenRestart;

public abstract class SwiftlyTabBarItemSampleScreenKt {
    public static final void SwiftlyTabBarItemSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-167880798);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTabBarItem;
            // The content is read through the singleton's getter on each run of the body; it is
            // not read when the group is skipped.
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlyTabBarItemSampleScreenComposables.INSTANCE.getScreenContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TabBarItemSampleScreenRestart(i));
        }
    }
}

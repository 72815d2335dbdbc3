/*
 * Renders the sample screen for Component.SwiftlyShoppingListItem inside one restart group. The
 * component and its screen content go to SampleScreen unless the pass may be skipped. Afterwards a
 * ShoppingListItemSampleScreenRestart built from i is registered so the runtime can rerun this
 * call.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.ShoppingListItemSampleScreenRestart;

public abstract class SwiftlyShoppingListItemSampleScreenKt {
    public static final void SwiftlyShoppingListItemSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1744222674);
        // The body runs when i is nonzero or the composer is not skipping; with i == 0 on a
        // skipping pass, the earlier output is kept instead.
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyShoppingListItem;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlyShoppingListItemSampleComposables.INSTANCE.getScreenContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShoppingListItemSampleScreenRestart(i));
        }
    }
}

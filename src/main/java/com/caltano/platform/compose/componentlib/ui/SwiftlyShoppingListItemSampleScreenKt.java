package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.ShoppingListItemSampleScreenRestart;

public abstract class SwiftlyShoppingListItemSampleScreenKt {
    /**
     * Sample screen for the shopping list item. With no parameters, any non-zero i is the force
     * bit and overrides skipping.
     */
    public static final void SwiftlyShoppingListItemSampleScreen(final int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1744222674);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyShoppingListItem;
            // 196614 = 6 + 196608 marks the component and content static. 30 = 2 + 4 + 8 + 16
            // leaves parameters 1–4 at their defaults.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyShoppingListItemSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ShoppingListItemSampleScreenRestart(i);
        }
    }
}

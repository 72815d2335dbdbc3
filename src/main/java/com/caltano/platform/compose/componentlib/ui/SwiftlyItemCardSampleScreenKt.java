/*
 * Draws the Component.SwiftlyItemCard sample through the shared SampleScreen, taking the item-card
 * sample composable from its composable-singletons holder; the call sits in a Compose restart
 * group so it can be skipped or rerun.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ItemCardSampleScreenContent;

public abstract class SwiftlyItemCardSampleScreenKt {
    public static final void SwiftlyItemCardSampleScreen(int i, Composer composer) {
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(231893118);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyItemCard, null, null, null, 0L, ComposableSingletonsSwiftlyItemCardSampleScreenKt.INSTANCE.getItemCardSample(), startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs restarting; otherwise the
        // ItemCardSampleScreenContent built with i becomes the block that recomposes this screen.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ItemCardSampleScreenContent(i));
        }
    }
}

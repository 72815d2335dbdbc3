/*
 * Composable that shows the old shopping list item demo by handing its Component entry and a
 * sample list content to SampleScreen, leaving the remaining arguments null or zero.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.OldShoppingListItemSampleScreenContent;

import com.caltano.platform.compose.componentlib.Component;

public abstract class OldSwiftlyShoppingListItemSampleScreenKt {
    public static final void OldSwiftlyShoppingListItemSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1476807878);
        // Runs the body unless changed is 0 and the composer reports it may skip, in which case
        // the output from the last pass is kept.
        if (changed != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.OldSwiftlyShoppingListItem, null, null, null, 0L, SampleLazyColumnKt.getOldShoppingListItemSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OldShoppingListItemSampleScreenContent(changed));
        }
    }
}

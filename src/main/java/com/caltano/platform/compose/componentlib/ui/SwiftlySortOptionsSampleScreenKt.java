/*
 * Composes the sample screen for Component.SwiftlySortOptions, handing SampleScreen the
 * sort-options sample content. The work is wrapped in a restart group whose body is skipped when i
 * is 0 and the composer allows skipping. A restart object built from i is registered afterwards.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.compose.cashbackrow.CashbackRowPreviewLambda;

import com.caltano.platform.compose.componentlib.Component;

public abstract class SwiftlySortOptionsSampleScreenKt {
    public static final void SwiftlySortOptionsSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(807495930);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlySortOptions;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlySortOptionsSampleContentKt.getSortOptionsSampleContent(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Ending the group happens on both branches so it pairs with the start call above;
        // updateScope is called only when a non-null scope comes back.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CashbackRowPreviewLambda(i, 1));
        }
    }
}

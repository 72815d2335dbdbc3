/*
 * Preview entry point for the store-hours fake-state gallery. It opens a restart group and skips
 * the body when changed is 0 and the composer can skip. When endRestartGroup returns a scope, it
 * registers a rerun of itself.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystorehours;

import app.storehours.StoreHoursPreviewScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyStoreHoursPreviewKt {
    public static final void SwiftlyStoreHoursPreview(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(67683654);
        // The body only runs when changed is nonzero or the composer cannot skip; for example,
        // changed 0 during a skippable recomposition jumps straight to the group end.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeStoreHoursViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means no recomposition can target this group, so nothing is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StoreHoursPreviewScreen(changed, 0));
        }
    }
}

/*
 * Compose preview entry point that shows every product card fake through FakeViewStatePreview,
 * inside a restart group.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import swiftly.productcard.ProductCardPreviewContent;

public abstract class SwiftlyHProductCardPreviewKt {
    public static final void SwiftlyHProductCardPreview(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1598798799);
        // If the caller passes no changed flags and the composer is skipping, nothing here can
        // differ, so the whole group is skipped.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeHProductCardViewState(), composerImpl, 0);
        }
        // This is null when nothing in the group can trigger a re-run, and then no restart is
        // registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Lets the scope re-run this preview on recomposition.
            scope.updateScope(new ProductCardPreviewContent(changed));
        }
    }
}

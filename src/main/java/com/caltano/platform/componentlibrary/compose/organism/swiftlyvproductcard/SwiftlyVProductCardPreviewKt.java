/*
 * Preview entry that shows every product-card fake through FakeViewStatePreview inside a restart
 * group, so the composer can skip it or run it again.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard;

import app.productcard.ProductCardPreviewScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyVProductCardPreviewKt {
    public static final void SwiftlyVProductCardPreview(int i, Composer composer) {
        Composer $composer = composer;
        $composer.startRestartGroup(2126345983);
        // Only i equal to 0 with skipping allowed skips the body; a nonzero i always renders.
        if (i != 0 || !$composer.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeVProductCardViewState(), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A non-null scope gets ProductCardPreviewScreen with the same i as its update block; null
        // means nothing is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProductCardPreviewScreen(i));
        }
    }
}

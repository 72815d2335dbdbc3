/*
 * Preview entry point for the address card's fake-state gallery. It opens a restart group, skips
 * the body when changed is 0 and the composer can skip, and otherwise renders every fake address
 * card. When a scope comes back, it registers a lambda that reruns it.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyaddresscard;

import app.addresscard.SwiftlyAddressCardPreviewLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyAddressCardPreviewKt {
    public static final void SwiftlyAddressCardPreview(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1280785460);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeAddressCardViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means nothing in the body can trigger a recomposition, so no rerun is
        // registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwiftlyAddressCardPreviewLambda(changed));
        }
    }
}

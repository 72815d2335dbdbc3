/*
 * Runs the SwiftlyPrireTix preview by passing a new SwiftlyFakePrireTixViewState to
 * FakeViewStatePreview inside a restart group, and registers a restart lambda when the group
 * yields a scope.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.NarrativeOrFulfillmentContent;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyPrireTixPreviewKt {
    public static final void SwiftlyPrireTixPreview(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1944376871);
        // Skipping happens only when changedFlags is zero and the composer is in skipping mode.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakePrireTixViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // NarrativeOrFulfillmentContent receives changedFlags, so a restart reruns with the
            // same flags this call got.
            endRestartGroup.updateScope(new NarrativeOrFulfillmentContent(changedFlags, 1));
        }
    }
}

/*
 * Runs the directions button preview inside a restart group: it either skips or hands a new
 * SwiftlyFakeDirectionsButtonViewState to FakeViewStatePreview, which takes the fake's list of
 * states and renders them.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.directions.SwiftlyDirectionsButtonPreviewLambda;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyDirectionsButtonPreviewKt {
    public static final void SwiftlyDirectionsButtonPreview(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(191483662);
        // The preview is skipped only when the caller reports no changed inputs and the composer
        // allows skipping, so any nonzero changedFlags makes it run.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeDirectionsButtonViewState(), composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means there is nothing to restart, so the restart lambda is attached only
        // when a scope exists.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwiftlyDirectionsButtonPreviewLambda(changedFlags));
        }
    }
}
